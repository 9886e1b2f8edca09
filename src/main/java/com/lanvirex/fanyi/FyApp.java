package com.lanvirex.fanyi;

import android.app.Application;
import android.util.Log;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.database.SingletonComponentImpl;
import util.AppHolder;

/**
 * The Application: holds the Hilt singleton component (built on first use) and the global
 * application reference.
 */
public final class FyApp extends Application implements GeneratedComponentManagerHolder {

    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
            () -> new SingletonComponentImpl(new ApplicationContextModule(this)));

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppHolder.mApplication = this;
    }

    /**
     * Setup that must wait for the user's privacy consent; SplashActivity calls it before the
     * welcome flow, on the first start after agreeing and on every later start.
     */
    public final void initAfterPrivacy() {
        Log.i("apptrace", "initAfterPrivacy");
    }
}
