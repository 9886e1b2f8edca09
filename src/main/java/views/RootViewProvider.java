package views;

import androidx.viewbinding.ViewBinding;

/** A view binding (its root view), under the name the chat adapter returns. */
public interface RootViewProvider extends ViewBinding {
}
