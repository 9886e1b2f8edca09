package databinding;

import androidx.fragment.app.FragmentContainerView;

import app.ui.binding.FragmentContainerBinding;
import rootview.RootViewProvider;

/** The main screen's binding (its FragmentContainerView root) under the name FyMainActivity builds it by. */
public final class MainActivityBinding extends FragmentContainerBinding implements RootViewProvider {
    public MainActivityBinding(FragmentContainerView frag) {
        super(frag);
    }
}
