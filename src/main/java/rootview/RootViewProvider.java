package rootview;

/** A view binding (its root view), under the name the screens' createRootView returns. */
public interface RootViewProvider extends common.RootViewProvider {
}
