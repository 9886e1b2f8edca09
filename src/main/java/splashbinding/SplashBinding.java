package splashbinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/** Binding of the splash layout: the root and the container the consent view is added to. */
public final class SplashBinding implements ViewBinding {
    public final FrameLayout root;
    public final FrameLayout container;

    public SplashBinding(FrameLayout root, FrameLayout container) {
        this.root = root;
        this.container = container;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
