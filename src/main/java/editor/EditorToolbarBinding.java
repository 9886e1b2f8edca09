package editor;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;

/**
 * The home input bar: camera button, text input, send button, hold-to-talk button and the
 * voice/text mode icon.
 */
public final class EditorToolbarBinding implements ViewBinding
{
    public final ShapeLinearLayout root;

    public final ShapeImageView cameraBtn;

    public final ShapeEditText inputEdt;

    public final TextView sendBtn;

    public final ShapeTextView voiceBtn;

    public final ShapeImageView modeIcon;

    public EditorToolbarBinding(ShapeLinearLayout root, ShapeImageView cameraBtn, ShapeEditText inputEdt, TextView sendBtn, ShapeTextView voiceBtn, ShapeImageView modeIcon)
    {
        this.root = root;
        this.cameraBtn = cameraBtn;
        this.inputEdt = inputEdt;
        this.sendBtn = sendBtn;
        this.voiceBtn = voiceBtn;
        this.modeIcon = modeIcon;
    }

    // The home screen's name for the mode icon (the voice/text toggle).
    public ShapeImageView getImageBtn()
    {
        return modeIcon;
    }

    @Override
    public View getRoot()
    {
        return root;
    }
}
