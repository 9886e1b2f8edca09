/*
 * Builds a holder for a layout whose RelativeLayout root contains an AppBarLayout and a
 * RecyclerView. The static bind method finds the app bar under the root, then nine fixed children
 * inside the app bar, and packs those into an ImageViewHolder. Only then does it find the
 * RecyclerView under the root. It returns a binding only when every lookup succeeds; the first
 * missing view stops the walk with a NullPointerException naming that view's resource, so later
 * views are never checked. All fields are final, and getRoot hands back the root layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;

import common.RootViewProvider;

public final class AppBarListBinding implements RootViewProvider
{
    /**
     * Wraps the AppBarLayout and the nine children that bind found inside it; getPanel returns
     * this same object.
     */
    public final ImageViewHolder appBar;

    /**
     * The list found directly under the root view, not inside the app bar.
     */
    public final RecyclerView rv;

    public final RelativeLayout root;

    /**
     * Stores the three views exactly as given, with no null checks; bind only calls this after all
     * three lookups succeed, but a direct call gets no such check.
     */
    public AppBarListBinding(RelativeLayout root, ImageViewHolder imageViewBinding, RecyclerView recyclerView)
    {
        this.root = root;
        appBar = imageViewBinding;
        rv = recyclerView;
    }

    /**
     * Each lookup sits inside the success branch of the one before it, so the order of the checks
     * is the order in which a missing view is reported. The casts to RelativeLayout and
     * AppBarLayout run only after every view is found, and throw ClassCastException if the layout
     * uses other types.
     */
    public static AppBarListBinding bind(View rootView)
    {
        // id starts as the app bar's resource id; if the app bar is missing, the final throw uses
        // it to name the missing view.
        int id = 0x7f080126;
        View appbarId = ViewBindings.findChildViewById(rootView, id);
        if (appbarId != null)
        {
            // Each local like this holds the same literal that the next line passes to the lookup,
            // but only the local feeds the error message. A changed id must be changed in both
            // places, or the message names a different view.
            int imageviewTextviewTitle = 0x7f0800e4;
            // Children are searched under the app bar, not the root, so a view with the same id
            // elsewhere in the root is not picked up.
            TextView titleText = ViewBindings.findChildViewById(appbarId, 0x7f0800e4);
            if (titleText != null)
            {
                int imageviewImageviewIconBack = 0x7f0800e5;
                ImageView backIcon = ViewBindings.findChildViewById(appbarId, 0x7f0800e5);
                if (backIcon != null)
                {
                    int imageviewLinearlayoutIcon = 0x7f0800e6;
                    LinearLayout iconLayout = ViewBindings.findChildViewById(appbarId, 0x7f0800e6);
                    if (iconLayout != null)
                    {
                        int imageviewImageviewId = 0x7f0801da;
                        ImageView idImage = ViewBindings.findChildViewById(appbarId, 0x7f0801da);
                        if (idImage != null)
                        {
                            int imageviewImageviewArrow = 0x7f080208;
                            ImageView arrowImage = ViewBindings.findChildViewById(appbarId, 0x7f080208);
                            if (arrowImage != null)
                            {
                                int imageviewTextviewSubtitle = 0x7f08022f;
                                TextView subtitleText = ViewBindings.findChildViewById(appbarId, 0x7f08022f);
                                if (subtitleText != null)
                                {
                                    int imageviewImageviewT = 0x7f080230;
                                    ImageView trailingImage = ViewBindings.findChildViewById(appbarId, 0x7f080230);
                                    if (trailingImage != null)
                                    {
                                        int imageviewDivider = 0x7f080231;
                                        LinearLayout dividerLayout = ViewBindings.findChildViewById(appbarId, 0x7f080231);
                                        if (dividerLayout != null)
                                        {
                                            int imageviewActionIcon = 0x7f08024f;
                                            ImageView actionIcon = ViewBindings.findChildViewById(appbarId, 0x7f08024f);
                                            if (actionIcon != null)
                                            {
                                                // Reached only after all nine app bar children were
                                                // found; their order here is the order the
                                                // ImageViewHolder constructor receives them in.
                                                ImageViewHolder appBarBinding = new ImageViewHolder((AppBarLayout)appbarId, titleText, backIcon, iconLayout, idImage, arrowImage, subtitleText, trailingImage, dividerLayout, actionIcon);
                                                int recyclerviewimageViewList = 0x7f0801c1;
                                                // The list is searched under rootView rather than
                                                // the app bar, and only after the whole app bar has
                                                // been bound.
                                                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, 0x7f0801c1);
                                                if (recyclerView != null)
                                                {
                                                    // The only successful exit from bind.
                                                    return new AppBarListBinding((RelativeLayout)rootView, appBarBinding, recyclerView);
                                                }
                                                else
                                                {
                                                    // Points id at the list's resource just before
                                                    // naming it; this branch throws, so the new value
                                                    // never reaches the final throw.
                                                    id = recyclerviewimageViewList;
                                                    String resourceName = rootView.getResources().getResourceName(id);
                                                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                }
                                            }
                                            else
                                            {
                                                // From here outward, each else branch reports the
                                                // child that its matching if failed to find, in the
                                                // reverse order of the lookups.
                                                String resourceName = appbarId.getResources().getResourceName(imageviewActionIcon);
                                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                            }
                                        }
                                        else
                                        {
                                            String resourceName = appbarId.getResources().getResourceName(imageviewDivider);
                                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                        }
                                    }
                                    else
                                    {
                                        String resourceName = appbarId.getResources().getResourceName(imageviewImageviewT);
                                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                    }
                                }
                                else
                                {
                                    String resourceName = appbarId.getResources().getResourceName(imageviewTextviewSubtitle);
                                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                }
                            }
                            else
                            {
                                String resourceName = appbarId.getResources().getResourceName(imageviewImageviewArrow);
                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                            }
                        }
                        else
                        {
                            String resourceName = appbarId.getResources().getResourceName(imageviewImageviewId);
                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                        }
                    }
                    else
                    {
                        String resourceName = appbarId.getResources().getResourceName(imageviewLinearlayoutIcon);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                }
                else
                {
                    String resourceName = appbarId.getResources().getResourceName(imageviewImageviewIconBack);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            }
            else
            {
                String resourceName = appbarId.getResources().getResourceName(imageviewTextviewTitle);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

        }
        // Reached only when the app bar itself is missing, because every path inside the if either
        // returns or throws; id still holds the app bar's id here.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // The home screen's name for the language bar.
    public final ImageViewHolder getPanel()
    {
        return appBar;
    }

    @Override
    public final View getRoot()
    {
        // Returns the RelativeLayout passed to the constructor, which in bind is rootView.
        return root;
    }
}
