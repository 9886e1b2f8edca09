/*
 * Connects a view-model fragment to Hilt. It lazily builds a FragmentComponentManager and wraps
 * the fragment's context and layout inflater in its component context. It supplies a ViewModel
 * factory that builds HomeVM through Hilt components, and injects the fragment when it attaches.
 * Both onAttach overloads create the component context before injectFragment runs, and injection
 * runs at most once per instance. Only a HomeFragment works below this class, because injection
 * casts this to HomeFragment.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import java.util.Collections;
import java.util.Set;

import core.BindingBase;
import app.database.ViewModelComponentBuilder;
import fragment.BaseVMFragment;
import app.database.ActivityComponentImpl;
import app.database.ActivityRetainedComponentImpl;
import app.database.FragmentComponentImpl;
import app.database.SingletonComponentImpl;

public abstract class HiltFragment<VDB extends BindingBase, VM extends ViewModel> extends BaseVMFragment<VDB, VM> implements GeneratedComponentManager<Object> {
    /**
     * volatile lets the double-checked creation in generatedComponent publish a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Created once by ensureComponentContext and reused afterwards; onAttach compares its base
     * activity with each new one.
     */
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public boolean injected = false;


    @Override
    public final Object generatedComponent() {
        // The unsynchronized test keeps the common path lock-free, and the second test under the
        // lock stops two threads from both creating a manager.
        if (this.componentManager == null) {
            Object lock = this.componentManagerLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null while the fragment has no base context unless disableGetContextFix is set;
        // otherwise it hands out the component wrapper, creating it on first use.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            ((SingletonComponentImpl) EntryPointAccessors.fromApplication(super.getContext(), FragmentGetContextFix.FragmentGetContextFixEntryPoint.class)).getClass();
            // At most one @DisableFragmentGetContextFix value may be bound; none means the fix is disabled
            Set<Boolean> set = Collections.emptySet();
            // The set here is empty, so size is 0, the at-most-one test passes and the else branch
            // sets disableGetContextFix to true.
            int size = set.size();
            int atMostOne = (size <= 1 ? 1 : 0) | 0;
            if (atMostOne == 0) {
                throw new IllegalStateException("Cannot bind the flag @DisableFragmentGetContextFix more than once.");
            }
            if (!set.isEmpty()) {
                disableGetContextFix = set.iterator().next().booleanValue();
            } else {
                disableGetContextFix = true;
            }
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        // The entry point gives the activity component, whose singleton and retained components
        // feed the ViewModel component builder; each getClass() call only throws if its value is
        // null.
        ActivityComponentImpl activityComponent = ((FragmentComponentImpl) EntryPoints.get(this, DefaultViewModelFactories.FragmentEntryPoint.class)).activityComponent;
        activityComponent.getClass();
        Set<String> viewModelKeys = Collections.singleton("com.lanvirex.fy.main.feature.home.presentation.mvi.HomeVM");
        ActivityRetainedComponentImpl activityRetainedComponent = activityComponent.activityRetainedComponent;
        SingletonComponentImpl singletonComponent = activityComponent.singletonComponent;
        ViewModelComponentBuilder componentBuilder = new ViewModelComponentBuilder(singletonComponent, activityRetainedComponent, 0);
        defaultFactory.getClass();
        // HiltViewModelFactory builds through the Hilt builder only ViewModels whose class name is
        // in the key set, here just HomeVM; any other class goes to the default factory.
        return new HiltViewModelFactory(viewModelKeys, defaultFactory, componentBuilder);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater in a wrapped context gives the views this fragment inflates the
        // Hilt component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean sameActivity;
        super.onAttach(activity);
        Context context = this.componentContext;
        if (context == null) {
            sameActivity = true;
        } else {
            // Unwraps ContextWrapper layers until an Activity or a plain context remains, then
            // compares it with the new activity; attaching to another activity throws, since the
            // cached wrapper still points at the old one.
            Context baseContext = context;
            while (true) {
                if (!(baseContext instanceof ContextWrapper) || (baseContext instanceof Activity)) {
                    break;
                }
                baseContext = ((ContextWrapper) baseContext).getBaseContext();
            }
            sameActivity = baseContext == activity;
        }
        if (sameActivity) {
            ensureComponentContext();
            injectFragment();
        } else {
            throw new IllegalStateException("onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectFragment();
    }

    public final void injectFragment() {
        if (!this.injected) {
            // The flag is set before anything else, so a second attach through either overload
            // skips this block; ClickHandler's from-language branch needs modelTestHilt assigned
            // here.
            this.injected = true;
            HomeFragmentInjector injector = (HomeFragmentInjector) generatedComponent();
            HomeFragment homeFragment = (HomeFragment) this;
            ((FragmentComponentImpl) injector).getClass();
            homeFragment.modelTestHilt = new ModelTestHilt(5);
        }
    }
}
