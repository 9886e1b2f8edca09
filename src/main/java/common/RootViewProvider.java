package common;

import androidx.viewbinding.ViewBinding;

/** A view binding (its root view), under the name the binding classes implement. */
public interface RootViewProvider extends ViewBinding {
}
