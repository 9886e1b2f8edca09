/*
 * Holds the views of one settings item so callers can reach them as fields; getRoot hands back the
 * item layout itself, which the other views are merged into.
 */
package itembinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.divider.MaterialDivider;
import com.gzd.md.settings.view.SettingsCommItemLayout;

/** Binding of a settings item's layout, merged into its SettingsCommItemLayout. */
public final class SettingsItemBinding implements ViewBinding {
    public final SettingsCommItemLayout root;
    public final AppCompatImageView ivMore;
    public final MaterialDivider divider;
    public final ImageView ivIcon;
    public final TextView tvContent;
    public final TextView tvMore;
    public final TextView tvTips;

    /**
     * Only stores the given views and neither inflates nor looks them up, so whoever builds the
     * binding supplies the views of that item.
     */
    public SettingsItemBinding(SettingsCommItemLayout root, AppCompatImageView ivMore, MaterialDivider divider,
            ImageView ivIcon, TextView tvContent, TextView tvMore, TextView tvTips) {
        this.root = root;
        this.ivMore = ivMore;
        this.divider = divider;
        this.ivIcon = ivIcon;
        this.tvContent = tvContent;
        this.tvMore = tvMore;
        this.tvTips = tvTips;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
