package com.app.ridertrackinglibrary;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches the served Firebase Analytics where the app hands it an event: records the name and
 * Bundle, then lets the real logEvent run. A test uses it with
 * {@code @Config(shadows = LoggedAnalytics.class, instrumentedPackages = "com.google.firebase.analytics")}.
 */
@Implements(FirebaseAnalytics.class)
public class LoggedAnalytics {

    public static final List<String> NAMES = new ArrayList<>();
    public static final List<Bundle> BUNDLES = new ArrayList<>();

    @RealObject
    private FirebaseAnalytics real;

    @Implementation
    protected void logEvent(String name, Bundle params) {
        synchronized (NAMES) {
            NAMES.add(name);
            BUNDLES.add(params);
        }
        reflector(Real.class, real).logEvent(name, params);
    }

    @ForType(FirebaseAnalytics.class)
    interface Real {
        @Direct
        void logEvent(String name, Bundle params);
    }
}
