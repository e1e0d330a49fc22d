/*
 * Drives the app from SplashActivity as far as it goes by itself: each activity is built, the main
 * looper idled, and the next started Intent built in turn until a screen starts nothing more. When
 * the base-URL system property is set, the brand client, the loyalty client and Firestore are all
 * pointed at that one server before the first activity is built. The last screen is then printed
 * as an indented tree of shown views and, if asked, drawn into a PNG file.
 */
package com.sydevan.me;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solmeno.common.preference.SolmeNoPrefManager;
import com.solmeno.data.remote.NetworkManager;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.onboarding.splash.SplashActivity;
import com.sydevan.me.util.AppUtils;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;

/**
 * Not a *Test: surefire skips it; StartApp runs it. Launches SplashActivity with the real App, follows
 * the activities the app starts, prints the last screen's view tree with its texts and writes a PNG.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScreenDump {
    /**
     * StartApp sets this to the server's base URL before running this class.
     */
    static final String BASE_URL_PROPERTY = "standin.baseUrl";

    @Test
    public void show() throws Exception {
        String baseUrl = System.getProperty(BASE_URL_PROPERTY);
        if (baseUrl != null) {
            // Without the property the app keeps its built-in host.
            PrefManager.getInstance().setBaseUrl(baseUrl);
            // The loyalty client takes its base URL from the header map App.onCreate hands it, before
            // this setting exists: hand the map again.
            SolmeNoPrefManager.INSTANCE.saveBaseUrl(baseUrl);
            NetworkManager.HeaderData.INSTANCE.setHeaderMap(AppUtils.buildSsoHeaders());
            // the order documents the checkout follows: the stand-in serves them as Firestore's emulator
            java.net.URI base = java.net.URI.create(baseUrl);
            // Host and port come from the same base URL, so one server also answers the Firestore
            // emulator calls.
            com.google.firebase.firestore.FirebaseFirestore.getInstance().useEmulator(base.getHost(), base.getPort());
        }
        Activity shown = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Two seconds of idling lets back-end answers and posted work arrive and start the next
        // activity.
        Waits.settle(2000);
        Intent next;
        // getNextStartedActivity consumes the recorded intent, so each start is followed once and
        // the loop ends at the first screen that started nothing while settling.
        while ((next = shadowOf(shown).getNextStartedActivity()) != null) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("=== " + shown.getClass().getSimpleName() + " started " + type.getSimpleName());
            // The intent is passed on so the new activity sees its extras.
            shown = Robolectric.buildActivity(type, next).setup().get();
            Waits.settle(2000);
        }
        View root = shown.getWindow().getDecorView();
        System.out.println("=== screen of " + shown.getClass().getName());
        dump(root, 0);
        String png = System.getProperty("screen.png");
        // Drawn only under NATIVE graphics mode, which StartApp selects unless a mode was given.
        if (png != null && ConfigurationRegistry.get(GraphicsMode.Mode.class) == GraphicsMode.Mode.NATIVE) {
            Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bmp));
            File f = new File(png);
            // The parent folders are created first, so the path must have a parent directory.
            f.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(f)) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("=== screenshot " + root.getWidth() + "x" + root.getHeight() + " -> " + f);
        }
    }

    private static void dump(View v, int depth) {
        // A hidden view is skipped with its whole subtree.
        if (!v.isShown()) return;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < depth; i++) sb.append("  ");
        sb.append(v.getClass().getSimpleName());
        // Ids with a zero top byte carry no package part and so no resource entry name; those are
        // not looked up.
        if (v.getId() != View.NO_ID && (v.getId() >>> 24) != 0) {
            try {
                sb.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (Exception ignored) {
                // an id without a name
            }
        }
        sb.append(" [").append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        // Text views also print their text, so the dump reads like the screen.
        if (v instanceof TextView) sb.append(" \"").append(((TextView) v).getText()).append('"');
        System.out.println(sb);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
        }
    }
}
