package com.sydevan.me;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import standin.StandInServer;

/**
 * The start: the back-end stand-in on the loopback address, then the app's launcher activity under
 * Robolectric, outside surefire. mvn -q test-compile exec:exec@start (-Dstandin.port=N fixes the port)
 */
public final class StartApp {
    public static void main(String[] args) throws Exception {
        try (StandInServer server = StandInServer.start(Integer.getInteger("standin.port", 0))) {
            System.setProperty(ScreenDump.BASE_URL_PROPERTY, server.baseUrl());
            System.out.println("=== stand-in back end at " + server.baseUrl());
            if (System.getProperty("robolectric.graphicsMode") == null) {
                System.setProperty("robolectric.graphicsMode", "NATIVE");
            }
            Result r = JUnitCore.runClasses(ScreenDump.class);
            for (Failure f : r.getFailures()) {
                System.out.println(f.getTrace());
            }
            System.out.println(r.wasSuccessful() ? "=== start: OK" : "=== start: FAILED");
            System.exit(r.wasSuccessful() ? 0 : 1);
        }
    }
}
