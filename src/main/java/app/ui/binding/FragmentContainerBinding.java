package app.ui.binding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;

/**
 * The container view itself is the root. No layout wraps it.
 */
public final class FragmentContainerBinding implements ViewBinding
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
