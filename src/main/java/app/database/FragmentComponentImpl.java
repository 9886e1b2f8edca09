/*
 * Links one fragment to its activity component. It borrows the activity's view model factory and
 * injects HomeFragment's ModelTestHilt field.
 */
package app.database;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import app.ui.ModelTestHilt;
import app.ui.HomeFragment;
import app.ui.HomeFragmentInjector;

/** The Hilt component of one fragment (HomeFragment), written by hand. */
public final class FragmentComponentImpl implements FragmentComponent, GeneratedComponent,
        DefaultViewModelFactories.FragmentEntryPoint, HomeFragmentInjector {

    public final ActivityComponentImpl activityComponent;
    public final Fragment fragment;

    public FragmentComponentImpl(ActivityComponentImpl activityComponent, Fragment fragment) {
        this.activityComponent = activityComponent;
        this.fragment = fragment;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Delegating means the fragment resolves HomeVM through the same key set and factory as
        // its activity.
        return activityComponent.getHiltInternalFactoryFactory();
    }

    @Override
    public void injectHomeFragment(HomeFragment homeFragment) {
        // Each injection makes a new ModelTestHilt, so fragments never share one.
        homeFragment.modelTestHilt = new ModelTestHilt(5);
    }
}
