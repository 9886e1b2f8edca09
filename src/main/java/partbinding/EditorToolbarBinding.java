/*
 * Holds the camera part's views as final fields that the constructor only stores; getRoot returns
 * the RelativeLayout root.
 */
package partbinding;

import android.widget.RelativeLayout;

import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.view.ShapeTextView;

/**
 * The camera part of the photo screen: the preview and the shutter button.
 */
public final class EditorToolbarBinding implements ViewBinding {
    public final RelativeLayout root;
    public final ShapeFrameLayout editorFrame;
    public final ShapeTextView pickBtn;
    public final PreviewView previewView;

    public EditorToolbarBinding(RelativeLayout root, ShapeFrameLayout editorFrame, ShapeTextView pickBtn, PreviewView previewView) {
        this.root = root;
        this.editorFrame = editorFrame;
        this.pickBtn = pickBtn;
        this.previewView = previewView;
    }

    /**
     * Narrows the return type to RelativeLayout, so callers get the concrete layout without a
     * cast.
     */
    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
