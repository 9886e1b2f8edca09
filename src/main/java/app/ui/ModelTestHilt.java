package app.ui;

/** A field-injected object of HomeFragment; its presence shows that injection ran. */
public final class ModelTestHilt {
    /** mergeId is not used. */
    public ModelTestHilt(int mergeId) {
    }
}
