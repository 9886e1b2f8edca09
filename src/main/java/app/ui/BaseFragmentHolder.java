/*
 * Ties a ComponentHolder to its HomeFragment; the component starts out null.
 */
package app.ui;


public final class BaseFragmentHolder extends ComponentHolder {
    public final HomeFragment owner;

    public BaseFragmentHolder(HomeFragment owner) {
        this.owner = owner;
        this.component = null;
    }
}
