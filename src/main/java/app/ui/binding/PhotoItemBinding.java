package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import core.BindingBase;

public abstract class PhotoItemBinding extends BindingBase
{
    public static final int NO_ID;

    public final View arrow;

    public final ImageView badge;

    public final View divider;

    public final ImageView icon;

    public final TextView subtitle;

    public final ImageView thumbnail;

    public final TextView title;

    static
    {
        NO_ID = 0;
    }

    /**
     * Arguments bind by position, whatever their names: root, title, thumbnail, arrow, divider,
     * icon, then the ImageView as badge and the TextView as subtitle.
     */
    public PhotoItemBinding(View view, TextView textView, ImageView imageView, View arrowView, View dividerView, ImageView iconView, ImageView subtitleView, TextView thumbnailView)
    {
        super(view);
        title = textView;
        thumbnail = imageView;
        arrow = arrowView;
        divider = dividerView;
        icon = iconView;
        badge = subtitleView;
        subtitle = thumbnailView;
    }
}
