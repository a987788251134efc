package com.dalrovex.walletmanager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.MobileAds;

/**
 * The application. It notes when the app goes to the background (its last started activity
 * stops), so that screens can ask for the passcode when the user returns.
 */
public class AppEngine extends Application implements Application.ActivityLifecycleCallbacks {
    private int startedActivities = 0;
    private boolean wasInBackground = false;
    /**
     * True once the ads SDK has reported its initialization; until then screens treat ads as
     * unavailable.
     */
    private boolean mobileSDKInitialize = false;

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
        MobileAds.initialize(this, status -> mobileSDKInitialize = true);
    }

    public boolean isMobileSDKInitialize() {
        return mobileSDKInitialize;
    }

    public boolean wasInBackground() {
        return wasInBackground;
    }

    public void setWasInBackground(boolean wasInBackground) {
        this.wasInBackground = wasInBackground;
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        startedActivities++;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        startedActivities--;
        // A rotation stops and restarts the activity without leaving the app.
        if (startedActivities == 0 && !activity.isChangingConfigurations()) {
            wasInBackground = true;
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}
