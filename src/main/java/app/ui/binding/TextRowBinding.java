/*
 * Abstract base for a text row that holds an icon, a title and a subtitle, all assigned once by
 * the constructor; NO_ID is fixed at 0.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import core.BindingBase;

public abstract class TextRowBinding extends BindingBase
{
    public static final int NO_ID;

    public final ImageView icon;

    public final TextView title;

    public final TextView subtitle;

    static
    {
        NO_ID = 0;
    }

    /**
     * Arguments bind by position: root view, title, subtitle, icon.
     */
    public TextRowBinding(View view, TextView textView, TextView subtitleView, ImageView iconView)
    {
        super(view);
        title = textView;
        subtitle = subtitleView;
        icon = iconView;
    }
}
