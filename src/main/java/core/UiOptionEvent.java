package core;

import ui.UiOptionState;

/** A change of the home screen's UI state: the state before and the state after. */
public final class UiOptionEvent {
    public final UiOptionState previous;
    public final UiOptionState current;

    public UiOptionEvent(UiOptionState previous, UiOptionState current) {
        this.previous = previous;
        this.current = current;
    }

    @Override
    public String toString() {
        return "UiOptionEvent(previous=" + previous + ", current=" + current + ")";
    }
}
