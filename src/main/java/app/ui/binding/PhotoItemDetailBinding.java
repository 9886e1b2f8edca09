/*
 * Concrete binding for a photo item. The constructor maps ids to slots 2 to 8, hands seven of them
 * to PhotoItemBinding, keeps slot 1 as mboundView1, and marks one pending pass. executeBindings
 * copies and clears the dirty bits under the lock. If bit 0 was set, it then gives mboundView1 a
 * background parsed from a fixed color string; a later call with no bits set changes nothing.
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

public final class PhotoItemDetailBinding extends PhotoItemBinding
{
    // Maps view ids to their slot in the bindings array.
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final LinearLayout mboundView1;

    static
    {
        SparseIntArray ids = new SparseIntArray();
        sViewsWithIds = ids;
        ids.put(0x7f080118, 2);
        ids.put(0x7f0800f5, 3);
        ids.put(0x7f0800e7, 4);
        ids.put(0x7f0801ed, 5);
        ids.put(0x7f080232, 6);
        ids.put(0x7f0801ee, 7);
        ids.put(0x7f0801ba, 8);
    }

    public PhotoItemDetailBinding(View view)
    {
        SparseIntArray ids = sViewsWithIds;
        Object[] objs = new Object[9];
        mapBindings(view, objs, ids, true);
        // Slot order differs from argument order. For example, title is slot 4 and rightHolder is slot
        // 8.
        super(view, (TextView)objs[4], (ImageView)objs[3], (View)objs[2], (View)objs[8], (ImageView)objs[5], (ImageView)objs[7], (TextView)objs[6]);
        mDirtyFlags = -1L;
        ((LinearLayout)objs[0]).setTag(null);
        // Slot 1 is not in the id map, and it is cast and then dereferenced, so it must hold a
        // non-null LinearLayout or construction throws.
        mboundView1 = (LinearLayout)objs[1];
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
            // Copying and clearing the flags in one locked step means a bit set after this point
            // survives for the next pass; the view work below runs outside the lock.
            flags = mDirtyFlags;
            mDirtyFlags = 0x0L;
        }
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
