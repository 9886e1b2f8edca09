package app.ui;

import e2.Logger;

public final class UiOptionStateLogger extends v3.h_2 implements u3.l_2 {
    /**
     * It holds no state, so one shared instance serves every caller.
     */
    public static final UiOptionStateLogger INSTANCE = new UiOptionStateLogger(1);

    public UiOptionStateLogger(int arity) {
        super(arity);
    }

    @Override
    public final Object j(Object object) {
        // The argument must be a kotlin.Pair, or the cast throws ClassCastException.
        kotlin.Pair uiOptionState = (kotlin.Pair) object;
        Logger.debug("uiOptionState: " + uiOptionState, "devtag");
        Object value = uiOptionState.getFirst();
        return kotlin.Unit.INSTANCE;
    }
}
