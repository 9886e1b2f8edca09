package rows;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.lanvirex.fy.main.R;

/**
 * An included row of the home screen. The header form is the photo panel: an overlay root
 * holding the sliding panel with the camera and photo options. The footer form is a hint row:
 * icon, title and subtitle. The fields of the other form stay null.
 */
public final class TextIconRowBinding implements ViewBinding
{
    public final View root;

    public final TextView cameraOption;

    public final ShapeLinearLayout panel;

    public final TextView photoOption;

    public final ImageView icon;

    public final TextView title;

    public final TextView subtitle;

    public TextIconRowBinding(FrameLayout root, TextView cameraOption, ShapeLinearLayout panel, TextView photoOption)
    {
        this.root = root;
        this.cameraOption = cameraOption;
        this.panel = panel;
        this.photoOption = photoOption;
        icon = null;
        title = null;
        subtitle = null;
    }

    public TextIconRowBinding(RelativeLayout root, ImageView icon, TextView title, TextView subtitle)
    {
        this.root = root;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        cameraOption = null;
        panel = null;
        photoOption = null;
    }

    // The home screen's names: the sliding panel, and its cancel row.
    public ShapeLinearLayout getCameraPanel()
    {
        return panel;
    }

    public View getPanelContainer()
    {
        return panel.findViewById(R.id.panel_cancel);
    }

    @Override
    public View getRoot()
    {
        return root;
    }
}
