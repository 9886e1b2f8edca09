/*
 * Concrete binding for a text row. Ids map to slots 2 to 9, and the constructor keeps three of
 * those slots in TextRowBinding plus slot 1 as mboundView1. One pending pass then gives
 * mboundView1 a background from a fixed color string the first time executeBindings runs.
 */
package app.ui.binding;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

public final class TextRowDetailBinding extends TextRowBinding
{
    // Maps view ids to their slot in the bindings array.
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final LinearLayout mboundView1;

    static
    {
        // The id table matches PhotoItemDetailBinding's except for one extra id at slot 4, which
        // shifts every later id by one. For example, 0x7f0800e7 is slot 4 there and slot 5 here.
        SparseIntArray ids = new SparseIntArray();
        sViewsWithIds = ids;
        ids.put(0x7f080118, 2);
        ids.put(0x7f0800f5, 3);
        ids.put(0x7f08023b, 4);
        ids.put(0x7f0800e7, 5);
        ids.put(0x7f0801ed, 6);
        ids.put(0x7f080232, 7);
        ids.put(0x7f0801ee, 8);
        ids.put(0x7f0801ba, 9);
    }

    public TextRowDetailBinding(View view)
    {
        SparseIntArray ids = sViewsWithIds;
        Object[] objs = new Object[10];
        mapBindings(view, objs, ids, true);
        TextView titleView = (TextView)objs[5];
        // Only cast to check the view types; these views are not kept.
        ImageView thumbnailView = (ImageView)objs[3];
        View arrowView = (View)objs[2];
        View dividerView = (View)objs[9];
        ImageView iconView = (ImageView)objs[6];
        ImageView badgeView = (ImageView)objs[8];
        // Only slots 5, 7 and 4 are kept, as title, subtitle and icon.
        super(view, titleView, (TextView)objs[7], (ImageView)objs[4]);
        mDirtyFlags = -1L;
        ((LinearLayout)objs[0]).setTag(null);
        mboundView1 = (LinearLayout)objs[1];
        // Slot 1 must hold a non-null LinearLayout, or this line throws.
        mboundView1.setTag(null);
        view.setTag(0x7f08009f, this);
        synchronized (this)
        {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings()
    {
        long flags;
        synchronized (this)
        {
            // Copying and clearing the flags together under the lock keeps any bit set afterwards
            // for the next pass.
            flags = mDirtyFlags;
            mDirtyFlags = 0x0L;
        }
        // Within this class only the constructor sets bit 0, so the background is applied on the
        // first pass and skipped on passes that start with no bits set.
        if ((0x1L & flags) != 0x0L)
            ViewBindingAdapter.setBackground(mboundView1, Converters.convertColorToDrawable(Color.parseColor("#1AFFFFFF")));
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mDirtyFlags != 0x0L)
                return true;
            return false;
        }
    }
}
