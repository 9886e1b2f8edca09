/*
 * Hilt's view model factory calls the two setters, then build(), then reads the built component's
 * maps. Both setters return this without storing anything, and build() makes a component that
 * holds only the singleton. The map has one entry, keyed by HomeVM's full class name, whose
 * provider makes a new HomeVM with the shared repository each time it is called.
 */
package app.database;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.lanvirex.fy.main.feature.home.presentation.mvi.HomeVM;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

import repository.ConversationRepository;

/**
 * Builds the Hilt view model component, written by hand: its only view model is HomeVM, made with
 * the singleton repository.
 */
public final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    /**
     * Must equal HomeVM's fully qualified class name, since Hilt looks view models up by that
     * name. ActivityComponentImpl puts this same string in its key set.
     */
    public static final String HOME_VM_KEY = "com.lanvirex.fy.main.feature.home.presentation.mvi.HomeVM";

    public final SingletonComponentImpl singletonComponent;
    /**
     * Stored by the constructor but never handed to the built component.
     */
    public final ActivityRetainedComponentImpl activityRetainedComponent;

    /** mergeId is not used. */
    public ViewModelComponentBuilder(SingletonComponentImpl singletonComponent,
            ActivityRetainedComponentImpl activityRetainedComponent, int mergeId) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        // HomeVM takes no SavedStateHandle.
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        // HomeVM registers nothing on its lifecycle.
        return this;
    }

    @Override
    public ViewModelComponent build() {
        // A new component is made on each build; the retained component and anything given to the
        // setters are not passed on.
        return new ViewModelComponentImpl(singletonComponent);
    }

    /** The view model component: the map HiltViewModelFactory reads. */
    public static final class ViewModelComponentImpl implements ViewModelComponent, GeneratedComponent,
            HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        private final SingletonComponentImpl singletonComponent;

        ViewModelComponentImpl(SingletonComponentImpl singletonComponent) {
            this.singletonComponent = singletonComponent;
        }

        @Override
        public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            // Each get() makes a new HomeVM; only the repository inside it is shared, because the
            // singleton's provider memoizes it.
            Provider<ViewModel> homeVM = () -> new HomeVM(
                    (ConversationRepository) singletonComponent.conversationRepositoryProvider.get());
            // Rebuilt on each call as an immutable single-entry map.
            return Collections.singletonMap(HOME_VM_KEY, homeVM);
        }

        @Override
        public Map<String, Object> getHiltViewModelAssistedMap() {
            // Empty because HomeVM uses no assisted injection.
            return Collections.emptyMap();
        }
    }
}
