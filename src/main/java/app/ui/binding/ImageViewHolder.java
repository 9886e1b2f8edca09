package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

/**
 * The language bar (an AppBarLayout): from and to language labels with their arrows and
 * containers, the swap button between them, and the settings and user icons.
 */
public final class ImageViewHolder implements ViewBinding
{
    public final AppBarLayout root;

    public final TextView fromText;

    public final ImageView fromArrow;

    public final LinearLayout fromContainer;

    public final ImageView settingsIv;

    public final ImageView swapBtn;

    public final TextView toText;

    public final ImageView toArrow;

    public final LinearLayout toContainer;

    public final ImageView userIv;

    public ImageViewHolder(AppBarLayout root, TextView fromText, ImageView fromArrow, LinearLayout fromContainer, ImageView settingsIv, ImageView swapBtn, TextView toText, ImageView toArrow, LinearLayout toContainer, ImageView userIv)
    {
        this.root = root;
        this.fromText = fromText;
        this.fromArrow = fromArrow;
        this.fromContainer = fromContainer;
        this.settingsIv = settingsIv;
        this.swapBtn = swapBtn;
        this.toText = toText;
        this.toArrow = toArrow;
        this.toContainer = toContainer;
        this.userIv = userIv;
    }

    // The home screen's names: the from/to containers are its language buttons, the settings icon
    // its close button.
    public LinearLayout getFromLangBtn()
    {
        return fromContainer;
    }

    public LinearLayout getToLangBtn()
    {
        return toContainer;
    }

    public ImageView getCloseBtn()
    {
        return settingsIv;
    }

    @Override
    public View getRoot()
    {
        return root;
    }
}
