package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import com.lanvirex.fy.main.feature.poto.presentation.widget.CropImageView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

import common.RootViewProvider;
import rows.TextIconRowBinding;
import rows.ToggleRowBinding;

/**
 * Plain holder with no lookup or null checks, so each field is exactly what the caller passed.
 */
public final class CropScreenBinding implements RootViewProvider
{
    public final ShapeTextView cancelButton;

    public final CropImageView cropView;

    public final AppBarListBinding appBar;

    public final ShapeTextView confirmButton;

    public final TextIconRowBinding editorToolbar;

    public final ToggleRowBinding footer;

    public final ShapeTextView rotateButton;

    public final RelativeLayout root;

    public final ShapeLinearLayout toolbar;

    /**
     * Arguments bind by position: root, toolbar, editorToolbar, cropView, appBar, cancelButton,
     * footer, confirmButton, rotateButton. The three ShapeTextView buttons share a type, so
     * swapping them still compiles.
     */
    public CropScreenBinding(RelativeLayout root, ShapeLinearLayout shapeLinearLayout, TextIconRowBinding textIconRowBinding, CropImageView cropImageView, AppBarListBinding appBarListBinding, ShapeTextView shapeTextView, ToggleRowBinding toggleRowBinding, ShapeTextView confirmTextView, ShapeTextView rotateTextView)
    {
        this.root = root;
        toolbar = shapeLinearLayout;
        editorToolbar = textIconRowBinding;
        cropView = cropImageView;
        appBar = appBarListBinding;
        cancelButton = shapeTextView;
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
