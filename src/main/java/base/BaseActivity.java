/*
 * Sets the order in which a screen comes up. Hilt injection runs when the context becomes
 * available. Then onCreate sets up the saved-state holder, the root binding and content view, the
 * subclass's window setup, an insets listener and the fragments. The component manager is created
 * lazily under a lock, and injection, the saved-state holder and the view-model factory all use
 * it. The loading overlay controller is built on its first use.
 */
package base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.W_2;
import androidx.viewbinding.ViewBinding;

import com.lanvirex.fy.main.feature.poto.presentation.JaldeLixActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import effect.ShimmerController;
import geometry.EdgeInsets;
import kotlin.Lazy;
import kotlin.LazyKt;
import shimmer.ShimmerHost;

import app.database.ActivityComponentImpl;

/**
 * Base of the app's screens: sets up the root view from createRootView, the window, the insets
 * listener and the fragments, in that order; hosts the Hilt activity component (the Hilt bases
 * of FyMainActivity, kind 0, and JaldeLixActivity, kind 1, in one class) and the loading overlay.
 */
public abstract class BaseActivity extends AppCompatActivity implements GeneratedComponentManagerHolder, ShimmerHost {
    /**
     * Only 1 causes inject() to do anything, and then it injects into JaldeLixActivity.
     */
    private final int hostKind;
    /**
     * volatile, and paired with componentManagerLock, for the double-checked creation in
     * componentManager().
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Keeps inject() from running twice if the context-available callback fires again.
     */
    private boolean injected = false;
    private SavedStateHandleHolder savedStateHandleHolder;
    private ViewBinding binding;
    /**
     * Built on the first showLoading or hideLoading, and both cast its value to ShimmerController.
     */
    private final Lazy<Object> shimmerController = LazyKt.lazy(new W_2(3, this));

    public BaseActivity(int hostKind) {
        this.hostKind = hostKind;
        // Injection runs before onCreate, so injected fields are set when initFragments reads them.
        addOnContextAvailableListener(context -> inject());
    }

    public abstract void initWindow();

    public abstract void initFragments();

    public abstract ViewBinding createRootView();

    /** Receives the system bar insets of the root view; by default they become its padding. */
    public void onInsetsChanged(EdgeInsets insets) {
        // setPadding replaces any padding the layout gave the root.
        binding.getRoot().setPadding(insets.left, insets.top, insets.right, insets.bottom);
    }

    public ViewBinding getBinding() {
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before createRootView and initFragments, which may request view models through the
        // Hilt factory.
        initSavedStateHandleHolder();
        binding = createRootView();
        setContentView(binding.getRoot());
        // After setContentView: the window's insets controller needs the decor view.
        initWindow();
        // Each inset dispatch recomputes the padding from the system bars; for example, a 24px
        // status bar becomes a top padding of 24. The insets are returned unconsumed so child
        // views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), (view, windowInsets) -> {
            onInsetsChanged(new EdgeInsets(windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())));
            return windowInsets;
        });
        // Last, so fragments attach to a root that is already the content view.
        initFragments();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The holder is null when the application is not a GeneratedComponentManager, because
        // initSavedStateHandleHolder then skips it.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public void showLoading(String message) {
        ((ShimmerController) shimmerController.getValue()).show(message);
    }

    @Override
    public void hideLoading() {
        ((ShimmerController) shimmerController.getValue()).hide();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // The first check skips the lock once the manager exists. The second check, inside the
        // lock, stops two threads from both creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt view models get their injected dependencies.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    private void initSavedStateHandleHolder() {
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // Only an invalid holder receives this activity's default creation extras; a valid one
            // is left as it is.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            // Kind 0 injects nothing here. With kind 1, the cast fails for any subclass other than
            // JaldeLixActivity.
            if (hostKind == 1) {
                ((ActivityComponentImpl) generatedComponent()).injectJaldeLixActivity((JaldeLixActivity) this);
            }
        }
    }
}
