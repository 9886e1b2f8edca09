/*
 * Concrete data-binding class for the list screen. After mapBindings fills a seven-slot array from
 * the inflated view, the constructor turns the slots into child bindings and passes them to
 * ListScreenBinding. For slots 1 to 4, an empty slot yields a null binding. A filled slot must
 * contain every required child, or construction fails with a NullPointerException naming the
 * missing resource. The app bar slot is delegated to AppBarListBinding.bind, while the others are
 * unpacked inline. The dirty flags are guarded by the instance lock, and executeBindings only
 * clears them, applying nothing to the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;

import editor.EditorToolbarBinding;
import rows.TextIconRowBinding;

public final class ListScreenContentBinding extends ListScreenBinding
{
    // Maps view ids to their slot in the bindings array.
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit set of pending bindings, where nonzero means a pass is pending; the methods below read
     * and write it under this object's lock.
     */
    public long mDirtyFlags;

    /**
     * Slot 0 is absent from this map, and the constructor reads it as the root RelativeLayout. For
     * example, a view with id 0x7f080125 lands in slot 1, which becomes the app bar binding.
     */
    static
    {
        SparseIntArray ids = new SparseIntArray();
        sViewsWithIds = ids;
        ids.put(0x7f080125, 1);
        ids.put(0x7f080127, 2);
        ids.put(0x7f080124, 3);
        ids.put(0x7f080123, 4);
        ids.put(0x7f080207, 5);
        ids.put(0x7f080095, 6);
    }

    public ListScreenContentBinding(View view)
    {
        SparseIntArray ids = sViewsWithIds;
        // Seven slots: slot 0 for the root plus the six mapped ids.
        Object[] objs = new Object[7];
        mapBindings(view, objs, ids, true);
        // Slot 6 is passed on as found, with no null check, just as slot 5 is below.
        RecyclerView recycler = (RecyclerView)objs[6];
        TextIconRowBinding textIconRowBinding;
        // Slot 4 becomes the header; its root is cast to FrameLayout, so a different layout type
        // throws ClassCastException.
        if (objs[4] != null)
        {
            View headerRoot = (View)objs[4];

            // The local repeats the literal used on the next line and only feeds the error
            // message, so the two must stay equal.
            int texticonrowTextviewTitleid = 0x7f08007e;
            TextView titleView = ViewBindings.findChildViewById(headerRoot, 0x7f08007e);
            if (titleView != null)
            {
                int texticonrowLinearlayoutIcon = 0x7f080190;
                ShapeLinearLayout iconLayout = ViewBindings.findChildViewById(headerRoot, 0x7f080190);
                if (iconLayout != null)
                {
                    int texticonrowTextviewSubtitleid = 0x7f080218;
                    TextView subtitleView = ViewBindings.findChildViewById(headerRoot, 0x7f080218);
                    if (subtitleView != null)
                    {
                        // All three children were found: title, icon layout and subtitle are
                        // passed in that order.
                        textIconRowBinding = new TextIconRowBinding((FrameLayout)headerRoot, titleView, iconLayout, subtitleView);
                    }
                    else
                    {
                        String resourceName = headerRoot.getResources().getResourceName(texticonrowTextviewSubtitleid);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                }
                else
                {
                    String resourceName = headerRoot.getResources().getResourceName(texticonrowLinearlayoutIcon);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            }
            else
            {
                String resourceName = headerRoot.getResources().getResourceName(texticonrowTextviewTitleid);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        else
        {
            // With no header, the header field stays null and getMask throws NullPointerException
            // if called.
            textIconRowBinding = null;
        }
        EditorToolbarBinding editorToolbarBinding;
        // Slot 3 becomes the editor toolbar. Its five required children are checked in the order
        // back button, input field, title, action button, more button, and the first missing one
        // is reported.
        if (objs[3] != null)
        {
            View toolbarRoot = (View)objs[3];

            int editorToolbarBackButton = 0x7f08006f;
            ShapeImageView backButton = ViewBindings.findChildViewById(toolbarRoot, 0x7f08006f);
            if (backButton != null)
            {
                int editorToolbarInputId = 0x7f08010a;
                ShapeEditText inputField = ViewBindings.findChildViewById(toolbarRoot, 0x7f08010a);
                if (inputField != null)
                {
                    int editorToolbarTitle = 0x7f080243;
                    TextView titleText = ViewBindings.findChildViewById(toolbarRoot, 0x7f080243);
                    if (titleText != null)
                    {
                        int editorToolbarActionButton = 0x7f08025a;
                        ShapeTextView actionButton = ViewBindings.findChildViewById(toolbarRoot, 0x7f08025a);
                        if (actionButton != null)
                        {
                            int editorToolbarMoreButton = 0x7f08025b;
                            ShapeImageView moreButton = ViewBindings.findChildViewById(toolbarRoot, 0x7f08025b);
                            if (moreButton != null)
                            {
                                // The toolbar root must be a ShapeLinearLayout for this cast to
                                // succeed.
                                editorToolbarBinding = new EditorToolbarBinding((ShapeLinearLayout)toolbarRoot, backButton, inputField, titleText, actionButton, moreButton);
                            }
                            else
                            {
                                String resourceName = toolbarRoot.getResources().getResourceName(editorToolbarMoreButton);
                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                            }
                        }
                        else
                        {
                            String resourceName = toolbarRoot.getResources().getResourceName(editorToolbarActionButton);
                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                        }
                    }
                    else
                    {
                        String resourceName = toolbarRoot.getResources().getResourceName(editorToolbarTitle);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                }
                else
                {
                    String resourceName = toolbarRoot.getResources().getResourceName(editorToolbarInputId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            }
            else
            {
                String resourceName = toolbarRoot.getResources().getResourceName(editorToolbarBackButton);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        else
        {
            editorToolbarBinding = null;
        }

        AppBarListBinding appBarListBinding;
        // Slot 1 goes to AppBarListBinding.bind, which requires a RelativeLayout root holding an
        // app bar and a list, and throws on the first missing view.
        if (objs[1] != null)
        {
            appBarListBinding = AppBarListBinding.bind((View)objs[1]);
        }
        else
        {
            appBarListBinding = null;
        }

        TextIconRowBinding footerBinding;
        // Slot 2 becomes the footer. It is also a TextIconRowBinding, but it is built from a
        // RelativeLayout root with an ImageView first and two TextViews, unlike the header's
        // FrameLayout root with a TextView first.
        if (objs[2] != null)
        {
            View footerRoot = (View)objs[2];

            int texticonrow2LinearlayoutIconid = 0x7f080110;
            ImageView footerIcon = ViewBindings.findChildViewById(footerRoot, 0x7f080110);
            if (footerIcon != null)
            {
                int texticonrow2TextviewTitle = 0x7f0801af;
                TextView footerTitle = ViewBindings.findChildViewById(footerRoot, 0x7f0801af);
                if (footerTitle != null)
                {
                    int texticonrow2Texticonrow3Id = 0x7f0801b0;
                    TextView footerSubtitle = ViewBindings.findChildViewById(footerRoot, 0x7f0801b0);
                    if (footerSubtitle != null)
                    {
                        footerBinding = new TextIconRowBinding((RelativeLayout)footerRoot, footerIcon, footerTitle, footerSubtitle);
                    }
                    else
                    {
                        String resourceName = footerRoot.getResources().getResourceName(texticonrow2Texticonrow3Id);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                }
                else
                {
                    String resourceName = footerRoot.getResources().getResourceName(texticonrow2TextviewTitle);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            }
            else
            {
                String resourceName = footerRoot.getResources().getResourceName(texticonrow2LinearlayoutIconid);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        else
        {
            footerBinding = null;
        }

        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout)objs[5];
        // The argument order matches ListScreenBinding's positional binding: root view, list,
        // header, toolbar, app bar, footer, refresh layout.
        super(view, recycler, textIconRowBinding, editorToolbarBinding, appBarListBinding, footerBinding, swipeRefreshLayout);
        // The -1 written here is replaced by 1 below before the constructor returns, so afterwards
        // only bit 0 is pending.
        mDirtyFlags = -1L;
        ((RelativeLayout)objs[0]).setTag(null);
        // Stores this binding on the root view under that tag key, so view.getTag with the same
        // key returns it.
        view.setTag(0x7f08009f, this);
        synchronized (this)
        {
            // The pending bit is set under the lock before requestRebind is called, so the flag is
            // already visible when the rebind is requested.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings()
    {
        synchronized (this)
        {
            // Nothing is written to any view; clearing the bits is the whole pass, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (this)
        {
            // For example, the flags are 1 right after the constructor, so this returns true, and
            // they are 0 after executeBindings, so it returns false.
            if (mDirtyFlags != 0x0L)
                return true;
            return false;
        }
    }
}
