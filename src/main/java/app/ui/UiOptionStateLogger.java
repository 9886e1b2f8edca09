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
        // The argument must be a core.UiOptionEvent, or the cast throws ClassCastException.
        core.UiOptionEvent uiOptionState = (core.UiOptionEvent) object;
        Logger.debug("uiOptionState: " + uiOptionState, "devtag");
        Object value = uiOptionState.previous;
        return kotlin.Unit.INSTANCE;
    }
}
