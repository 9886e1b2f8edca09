/*
 * Holds the views of a screen built around a crop image view: a RelativeLayout root, an action
 * layout, three ShapeTextView buttons and nested bindings for the app bar, editor toolbar and
 * footer. Every field is final and set only by the constructor, which stores each argument without
 * checks; getRoot returns the root layout.
 */
package databinding;

import android.view.View;
import android.widget.RelativeLayout;

import com.lanvirex.fy.main.feature.poto.presentation.widget.CropImageView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

import rootview.RootViewProvider;

import app.ui.binding.AppBarListBinding;
import partbinding.EditorToolbarBinding;
import partbinding.FooterBinding;

public final class PicTransBinding implements RootViewProvider
{
    public final ShapeTextView cancelButton;

    public final CropImageView cropImageView;

    public final AppBarListBinding appBar;

    public final ShapeTextView confirmButton;

    public final EditorToolbarBinding editorToolbar;

    public final FooterBinding footer;

    public final ShapeTextView rotateButton;

    public final RelativeLayout root;

    public final ShapeLinearLayout actionLayout;

    /**
     * Arguments bind by position: root, actionLayout, editorToolbar, cropImageView, appBar, cancelButton,
     * footer, confirmButton, rotateButton. The three ShapeTextView buttons share a type, so
     * swapping them still compiles.
     */
    public PicTransBinding(RelativeLayout root, ShapeLinearLayout shapeLinearLayout, EditorToolbarBinding textIconRowBinding, CropImageView cropImageView, AppBarListBinding appBarListBinding, ShapeTextView shapeTextView, FooterBinding toggleRowBinding, ShapeTextView confirmTextView, ShapeTextView rotateTextView)
    {
        this.root = root;
        actionLayout = shapeLinearLayout;
        // The parameter named textIconRowBinding is typed EditorToolbarBinding; its type, not its
        // name, is why it fills editorToolbar.
        editorToolbar = textIconRowBinding;
        this.cropImageView = cropImageView;
        appBar = appBarListBinding;
        cancelButton = shapeTextView;
        // Likewise, toggleRowBinding is a FooterBinding and fills footer.
        footer = toggleRowBinding;
        confirmButton = confirmTextView;
        rotateButton = rotateTextView;
    }

    @Override
    public final View getRoot()
    {
        return root;
    }
}
