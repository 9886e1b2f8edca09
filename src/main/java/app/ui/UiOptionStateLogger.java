/*
 * A shared function that logs each UI option event it receives and returns Unit.
 */
package app.ui;

import e2.Logger;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UiOptionStateLogger extends Lambda<Object> implements Function1<Object, Object> {
    /**
     * One instance serves all callers, since the function keeps no state.
     */
    public static final UiOptionStateLogger INSTANCE = new UiOptionStateLogger(1);

    public UiOptionStateLogger(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object object) {
        // The argument must be a core.UiOptionEvent, or the cast throws ClassCastException.
        core.UiOptionEvent uiOptionState = (core.UiOptionEvent) object;
        Logger.debug("uiOptionState: " + uiOptionState, "devtag");
        // Reading previous dereferences the event, so a null argument throws NullPointerException
        // after logging.
        Object value = uiOptionState.previous;
        return kotlin.Unit.INSTANCE;
    }
}
