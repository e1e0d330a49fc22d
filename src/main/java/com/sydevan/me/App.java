package com.sydevan.me;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.app.ridertrackinglibrary.di.RiderTrackingModuleKt;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.solmeno.data.remote.NetworkManager;
import com.sydevan.me.data.db.DbHelper;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.util.AppUtils;

import java.lang.ref.WeakReference;

import app.common.DeviceInfo;
import app.common.ServiceLocator;

/**
 * The application: keeps the app context and the activity in front, which screens and helpers use
 * for resources and dialogs, and sets up analytics and the databases.
 */
public class App extends Application implements Application.ActivityLifecycleCallbacks {

    public static FirebaseAnalytics firebaseAnalytics;

    private static App instance;

    private static WeakReference<Activity> activeActivity = new WeakReference<>(null);

    public static Context getAppContext() {
        return instance;
    }

    /** The activity in front, or the application while none is. */
    public static Context getActiveContext() {
        Activity activity = activeActivity.get();
        return activity != null && !activity.isFinishing() ? activity : instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        activeActivity = new WeakReference<>(null);
        registerActivityLifecycleCallbacks(this);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        DbHelper.init(this);
        PrefManager.getInstance().init(this);
        ServiceLocator.getInstance().getDatabaseHolder().init(this);
        // The loyalty sign-on client reads its base URL and headers from this map; its device id
        // (and the salt key, once the config holds one) go to its preferences first.
        AppUtils.saveDeviceIdAndSaltKey(DeviceInfo.getDeviceId(this));
        NetworkManager.HeaderData.INSTANCE.setHeaderMap(AppUtils.buildSsoHeaders());
        // Koin: the order-tracking sheets' view models.
        RiderTrackingModuleKt.startRiderTracking(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activeActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        activeActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activeActivity.get() == activity) {
            activeActivity = new WeakReference<>(null);
        }
    }
}
