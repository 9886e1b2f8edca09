package e3;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/** Hilt's DefaultViewModelFactories.FragmentEntryPoint under the name the app reads it by. */
public interface b_2 extends DefaultViewModelFactories.FragmentEntryPoint {
}
