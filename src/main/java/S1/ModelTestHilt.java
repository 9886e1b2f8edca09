package S1;

/** A field-injected object of HomeFragment; its presence shows that injection ran. */
public final class ModelTestHilt {
    /** mergeId: the id R8 gave this class among the classes it merged; one kind is left. */
    public ModelTestHilt(int mergeId) {
    }
}
