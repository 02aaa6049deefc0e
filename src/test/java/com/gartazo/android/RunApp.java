package com.gartazo.android;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** The start command: Robolectric boots only through its JUnit runner, so this runs LaunchApp once. */
public final class RunApp {
    public static void main(String[] args) {
        boolean nativeGraphics = "amd64".equals(System.getProperty("os.arch")) && System.getProperty("os.name").startsWith("Linux");
        Result r = new JUnitCore().run(nativeGraphics ? LaunchAppNative.class : LaunchApp.class);
        for (Failure f : r.getFailures()) System.err.println(f.getTrace());
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
