/*
 * The root of the application's Hilt graph. It holds the application context module and three
 * memoized providers. Every retained, activity and fragment component reaches the database,
 * coroutine scope and repository through it. The providers are created in the constructor, but the
 * objects behind them are built only on the first get().
 */
package app.database;

import java.util.Collections;
import java.util.Set;

import javax.inject.Provider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

/**
 * The application's Hilt singleton component, written by hand in place of the generated one. The
 * database, its coroutine scope and the repository are built once, by DatabaseProvider.
 */
public final class SingletonComponentImpl implements SingletonComponent, GeneratedComponent,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {

    public final ApplicationContextModule applicationContextModule;
    /**
     * Typed Provider<Object>, so callers cast the result, as ActivityComponentImpl and
     * ViewModelComponentBuilder do for the repository.
     */
    public final Provider<Object> fyDataBaseProvider;
    public final Provider<Object> coroutineScopeProvider;
    public final Provider<Object> conversationRepositoryProvider;

    public SingletonComponentImpl(ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
        // DoubleCheck.provider makes the first get() build the object and every later call return
        // that same instance. The int picks what that DatabaseProvider builds: 1 the database, 2
        // the scope, 0 the repository, matching the field it is stored in. Because building is
        // lazy, the order of these three lines does not matter, as long as all three are set
        // before any get().
        this.fyDataBaseProvider = DoubleCheck.provider(new DatabaseProvider(this, 1));
        this.coroutineScopeProvider = DoubleCheck.provider(new DatabaseProvider(this, 2));
        this.conversationRepositoryProvider = DoubleCheck.provider(new DatabaseProvider(this, 0));
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        // An empty set means no module contributes a value for this flag.
        return Collections.emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                // The holder is ignored; ActivityRetainedComponentImpl takes no saved state.
                return this;
            }

            @Override
            public ActivityRetainedComponentImpl build() {
                // Each build gives a fresh retained component bound to this singleton.
                return new ActivityRetainedComponentImpl(SingletonComponentImpl.this);
            }
        };
    }
}
