package app.common;

import android.os.Bundle;

import com.sydevan.me.App;

/**
 * The app's analytics events (Firebase Analytics): the user's country, the steps of the sign-in
 * and of the delete-account form.
 */
public final class AnalyticsEvents {

    private AnalyticsEvents() {
    }

    public static void setCountry(String country) {
        if (App.firebaseAnalytics != null) {
            App.firebaseAnalytics.setUserProperty("country", country);
        }
    }

    /** One sign-in step: the screen, the step, the action, the country, the user type, the outcome and a detail. */
    public static void logLoginEvent(String screen, String category, String action, String country,
                                     String userType, String status, String detail) {
        if (App.firebaseAnalytics == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("EventCategory", category);
        bundle.putString("EventAction", action);
        bundle.putString("EventLabel", screen);
        bundle.putString("country", country);
        bundle.putString("userType", userType);
        bundle.putString("status", status);
        bundle.putString("detail", detail);
        App.firebaseAnalytics.logEvent("Login", bundle);
    }

    /** One step of the delete-account form: the form, the action, the picked key areas and the feedback. */
    public static void logDeleteAccountEvent(String screen, String action, String keyAreas, String feedback) {
        if (App.firebaseAnalytics == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("EventLabel", screen);
        bundle.putString("EventAction", action);
        bundle.putString("keyAreas", keyAreas);
        bundle.putString("feedback", feedback);
        App.firebaseAnalytics.logEvent("DeleteAccount", bundle);
    }

    public static void setLanguage(String language) {
        if (App.firebaseAnalytics != null) {
            App.firebaseAnalytics.setUserProperty("language", language);
        }
    }
}
