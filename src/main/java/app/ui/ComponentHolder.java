package app.ui;

/**
 * Holds the component built for an owner once it exists; subclasses keep the owner.
 */
public abstract class ComponentHolder {
    public Object component;
}
