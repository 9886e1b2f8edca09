/*
 * Decides at launch whether the user must first accept the privacy terms before the app continues.
 * onCreate inflates a frame with a container, stores it in binding, and then calls initPrivacy.
 * When the stored privacy_agree flag is false, initPrivacy adds a privacy panel to that container
 * and hands it to a PrivacyAgreeUi. Otherwise onCreate calls showWelcome at once, which runs the
 * application's post-consent setup and launches a welcome coroutine on mainScope. goMain routes to
 * the main screen and closes this activity, and onDestroy cancels the scope so a pending welcome
 * coroutine ends with the screen.
 */
package com.lanvirex.fanyi.splash;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.h_2;

import androidx.viewbinding.ViewBindings;
import com.lanvirex.fanyi.FyApp;
import com.lanvirex.fy.main.feature.privacy.PrivacyAgreeWebView;
import com.hjq.shape.view.ShapeTextView;

import compat.CompatActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import databinding.PrivacyBinding;
import markers.ActivityMarker;
import privacy.PrivacyAgreeUi;
import router.RouterEntry;
import splashbinding.SplashBinding;
import util.PrefsHelper;
import welcome.ShowWelcomeCoroutine;
import welcome.SplashActivityCompanion;

@ActivityMarker
@SuppressLint("CustomSplashScreen")
public final class SplashActivity extends CompatActivity {

    /**
     * Main-thread coroutine scope created once per activity instance. showWelcome launches its
     * coroutine here, and onDestroy cancels it.
     */
    private final CoroutineScope mainScope;
    /**
     * Assigned in onCreate before initPrivacy runs; initPrivacy attaches its panel to this
     * binding's container and throws if the binding is still unset.
     */
    private SplashBinding binding;

    /**
     * Holds the consent controller only when initPrivacy built a panel; it stays null when the
     * user had already agreed.
     */
    private PrivacyAgreeUi privacyAgreeUi;

    public static final long DELAY_TIME = 200L;

    public static final SplashActivityCompanion Companion = new SplashActivityCompanion();

    public SplashActivity() {
        mainScope = CoroutineScopeKt.MainScope();
    }

    public final void goMain() {
        RouterEntry.build("gzd://fy/main").start(this);
        finish();
    }

    /**
     * Returns true only when a privacy panel was added; false means consent was already stored and
     * the caller should go straight to showWelcome.
     */
    private boolean initPrivacy() {
        SharedPreferences sp = PrefsHelper.get(this);
        boolean isAgreePrivacy = sp.getBoolean("privacy_agree", false);
        if (isAgreePrivacy) {
            return false;
        } else {
            // Inflated without a parent so the panel can be added to the splash container below;
            // each lookup first stores its id in missingId so a failure can name that view.
            View view = getLayoutInflater().inflate(2131427449, null, false);
            // 记录当前查找的视图 id，缺失时用于报错
            int missingId = 2131230788;
            ShapeTextView firstButton = ViewBindings.findChildViewById(view, 2131230788);
            if (firstButton != null) {
                missingId = 2131230789;
                ShapeTextView secondButton = ViewBindings.findChildViewById(view, 2131230789);
                if (secondButton != null) {
                    missingId = 2131230790;
                    // This child is only checked for presence and is not passed into
                    // PrivacyBinding.
                    if (ViewBindings.findChildViewById(view, 2131230790) != null) {
                        // The inflated root itself becomes the panel that is added to the splash
                        // container.
                        CoordinatorLayout root = (CoordinatorLayout) view;
                        missingId = 2131231278;
                        TextView textView = ViewBindings.findChildViewById(view, 2131231278);
                        if (textView != null) {
                            missingId = 2131231324;
                            PrivacyAgreeWebView webView = ViewBindings.findChildViewById(view,
                                    2131231324);
                            if (webView != null) {
                                PrivacyBinding binding = new PrivacyBinding(root, firstButton, secondButton,
                                        textView, webView);
                                SplashBinding splashBinding = this.binding;
                                // binding is null only if this runs before onCreate assigns it;
                                // the Kotlin helper always throws, so the throw null after it is
                                // never reached.
                                if (splashBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                splashBinding.container.addView(root);
                                // The controller receives this activity and the bound panel;
                                // nothing in this class acts on the user's choice directly.
                                privacyAgreeUi = new PrivacyAgreeUi(this, binding, new h_2(1, this));
                                return true;
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null; missingId still holds that view's id. For
            // example, a missing second button leaves the second id there, and the message carries
            // its resource name.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /**
     * The FyApp setup runs only when the application object is a FyApp. launch returns without
     * waiting for ShowWelcomeCoroutine, so the end log line does not mean the welcome work has
     * finished.
     */
    public void showWelcome() {
        Log.i("apptrace", "showWelcome=====start");
        if (getApplication() instanceof FyApp) {
            ((FyApp) getApplication()).initAfterPrivacy();
        }

        // 启动欢迎页协程
        BuildersKt.launch(mainScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowWelcomeCoroutine(this, null));
        Log.i("apptrace", "showWelcome=====end");
    }

    /**
     * Every finish, including the one in goMain, is followed by a fade-in/fade-out transition.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        // Builds the splash binding by hand: the inflated root must be a FrameLayout holding the
        // container child, or a NullPointerException names the missing view.
        View view = getLayoutInflater().inflate(2131427454, null, false);
        FrameLayout container = ViewBindings.findChildViewById(view, 2131230864);
        if (container == null) {
            String resourceName = view.getResources().getResourceName(2131230864);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        FrameLayout root = (FrameLayout) view;
        binding = new SplashBinding(root, container);
        setContentView(root);

        // binding must already be set here, because initPrivacy adds its panel to
        // binding.container; when no panel is needed, the welcome flow starts immediately.
        boolean isAdd = initPrivacy();
        if (!isAdd) showWelcome();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the kotlinx scope cancel: a scope whose context holds no Job cannot be cancelled
        // and is reported with an IllegalStateException; otherwise the job and its coroutines are
        // cancelled.
        CoroutineScope mainScope = this.mainScope;
        Job job = mainScope.getCoroutineContext().get(Job.Key);
        if (job == null) {
            throw new IllegalStateException(("Scope cannot be cancelled because it does not have a job: " + mainScope)
                    .toString());
        }
        job.cancel(null);
    }

}
