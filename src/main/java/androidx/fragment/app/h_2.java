package androidx.fragment.app;

import com.lanvirex.fanyi.splash.SplashActivity;
import com.lanvirex.fy.main.FyMainActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import func.ValueHandler;
import util.PrefsHelper;

/**
 * Two one-argument lambdas of the app's screens in one class; kind selects the body.
 * Kind 1, SplashActivity's consent callback: agree (true) saves privacy_agree and runs the
 * welcome flow, decline (false) closes the splash screen. Kind 2, FyMainActivity's back callback:
 * a back press finishes the main screen.
 */
public final class h_2 extends Lambda<Unit> implements ValueHandler {
    public final int kind;
    public final Object owner;

    public h_2(int kind, Object owner) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Unit invoke(Object value) {
        switch (kind) {
            case 1: {
                SplashActivity activity = (SplashActivity) owner;
                if ((Boolean) value) {
                    PrefsHelper.get(activity).edit().putBoolean("privacy_agree", true).apply();
                    activity.showWelcome();
                } else {
                    activity.finish();
                }
                break;
            }
            default: {
                // Kind 2: value is the OnBackPressedCallback that received the press.
                ((FyMainActivity) owner).finish();
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
