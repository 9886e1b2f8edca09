/*
 * Wraps a single FragmentContainerView, which is both the only view held and the root that getRoot
 * returns.
 */
package app.ui.binding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import common.RootViewProvider;

public class FragmentContainerBinding implements RootViewProvider
{
    public final FragmentContainerView container;

    public FragmentContainerBinding(FragmentContainerView frag)
    {
        container = frag;
    }

    @Override
    public final View getRoot()
    {
        return container;
    }
}
