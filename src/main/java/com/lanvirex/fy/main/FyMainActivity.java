/*
 * Hosts the main screen and is the target of the route declared in @Router. The overrides supply
 * the pieces the base activity works with. createRootView inflates a single FragmentContainerView
 * as the root binding, and initWindow sets system-bar styling, bar colours and a Back callback.
 * initFragments puts a HomeFragment into the container, and onInsetsChanged only logs the insets
 * it receives.
 */
package com.lanvirex.fy.main;

import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.WindowInsetsController;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.h_2;

import com.didi.drouter.annotation.Router;

import base.BaseActivity;
import databinding.MainActivityBinding;
import geometry.EdgeInsets;
import insets.InsetsHelper;
import kotlin.jvm.internal.Intrinsics;
import rootview.RootViewProvider;
import app.ui.HomeFragment;

@Router(scheme = "gzd", host = "fy", path = "/main")
public final class FyMainActivity extends BaseActivity {

    public FyMainActivity() {
        super(0);
    }

    @Override
    public final void initWindow() {
        // From Android 11 on, the insets controller is configured through InsetsHelper; older
        // versions fall back to the light-status-bar UI flag. Both branches set the same status
        // bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController inputCtrl = getWindow().getInsetsController();
            if (inputCtrl != null) {
                InsetsHelper.configure(inputCtrl);
            }
            getWindow().setStatusBarColor(getColor(2131034641));
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(getColor(2131034641));
        }
        // 设置导航栏颜色
        getWindow().setNavigationBarColor(getColor(2131034642));
        OnBackPressedDispatcher dispatcher = getOnBackPressedDispatcher();
        Intrinsics.checkNotNullExpressionValue(dispatcher, "<get-onBackPressedDispatcher>(...)");
        // The callback is bound to this activity's lifecycle and enabled from the start, so it
        // handles Back only while the activity is at least started and is removed when it is
        // destroyed.
        OnBackPressedDispatcherKt.addCallback(dispatcher, this, true, new h_2(2, this));
    }

    @Override
    public final void initFragments() {
        // 添加HomeFragment作为第一个界面
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace rather than add, so running this again leaves one HomeFragment in the container
        // instead of stacking a second one.
        fragmentTransaction.replace(R.id.fragmentContainerView, new HomeFragment())
                .commit();
    }

    @Override
    public final void onInsetsChanged(EdgeInsets insets) {
        Log.i("apptrace", "Insets===" + insets);
    }

    @Override
    public final RootViewProvider createRootView() {
        View view = getLayoutInflater().inflate(2131427375, null, false);
        // The inflated root must itself be the FragmentContainerView; the cast fails for any other
        // root type.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        FragmentContainerView containerView = (FragmentContainerView) view;
        return new MainActivityBinding(containerView);
    }

}
