/*
 * Links one activity to the app-wide singleton component and to the retained component that
 * outlives the activity's configuration changes. It injects JaldeLixActivity's repository from the
 * singleton's provider and gives Hilt a view model factory whose only key is HomeVM. Its builders
 * make fragment components that point back at this activity component. The retained component's
 * builder makes this object first, and fragment components are then built from it.
 */
package app.database;

import android.app.Activity;

import java.util.Collections;

import androidx.fragment.app.Fragment;

import com.lanvirex.fy.main.feature.poto.presentation.JaldeLixActivity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import repository.ConversationRepository;

/** The Hilt component of one activity (FyMainActivity or JaldeLixActivity), written by hand. */
public final class ActivityComponentImpl implements ActivityComponent, GeneratedComponent,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, DefaultViewModelFactories.ActivityEntryPoint {

    public final SingletonComponentImpl singletonComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    public final Activity activity;

    public ActivityComponentImpl(SingletonComponentImpl singletonComponent,
            ActivityRetainedComponentImpl activityRetainedComponent, Activity activity) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activity = activity;
    }

    /** The field injection of JaldeLixActivity: its repository. */
    public void injectJaldeLixActivity(JaldeLixActivity jaldeLixActivity) {
        // The cast is needed because the singleton's providers are typed Provider<Object>.
        // DoubleCheck memoizes the provider, so every activity component built from the same
        // singleton component gets the same repository.
        jaldeLixActivity.transRepository = (ConversationRepository) singletonComponent.conversationRepositoryProvider.get();
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // The key set names HomeVM as the only Hilt view model. A new ViewModelComponentBuilder is
        // made on each call to supply its provider; the merge id 0 is ignored by that builder.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                Collections.singleton(ViewModelComponentBuilder.HOME_VM_KEY),
                new ViewModelComponentBuilder(singletonComponent, activityRetainedComponent, 0));
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilder() {
            // Null until fragment(...) is called, so Hilt must call that before build(), or the
            // fragment component holds null.
            private Fragment fragment;

            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                this.fragment = fragment;
                return this;
            }

            @Override
            public FragmentComponentImpl build() {
                // The qualified this passes this activity component, so the fragment component
                // reaches the same view model factory and singleton.
                return new FragmentComponentImpl(ActivityComponentImpl.this, fragment);
            }
        };
    }
}
