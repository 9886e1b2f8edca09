package androidx.activity;

import kotlin.jvm.functions.Function1;

/** A back callback that runs a function of itself on each back press (activity-ktx's addCallback lambda). */
public final class I_2 extends OnBackPressedCallback {
    private final Function1<? super OnBackPressedCallback, ?> onBackPressed;

    public I_2(Function1<? super OnBackPressedCallback, ?> onBackPressed, boolean enabled) {
        super(enabled);
        this.onBackPressed = onBackPressed;
    }

    @Override
    public void handleOnBackPressed() {
        onBackPressed.invoke(this);
    }
}
