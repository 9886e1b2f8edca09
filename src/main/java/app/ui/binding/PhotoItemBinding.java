package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import core.BindingBase;

public abstract class PhotoItemBinding extends BindingBase
{
    public static final int NO_ID;

    public final View leftHolder;

    public final ImageView arrow;

    public final View rightHolder;

    public final ImageView icon;

    public final TextView subtitle;

    public final ImageView headerIv;

    public final TextView title;

    static
    {
        NO_ID = 0;
    }

    /**
     * Arguments bind by position, whatever their names: root, title, headerIv, leftHolder,
     * rightHolder, icon, then the ImageView as arrow and the TextView as subtitle.
     */
    public PhotoItemBinding(View view, TextView textView, ImageView imageView, View arrowView, View dividerView, ImageView iconView, ImageView subtitleView, TextView thumbnailView)
    {
        super(view);
        title = textView;
        headerIv = imageView;
        leftHolder = arrowView;
        rightHolder = dividerView;
        icon = iconView;
        arrow = subtitleView;
        subtitle = thumbnailView;
    }
}
