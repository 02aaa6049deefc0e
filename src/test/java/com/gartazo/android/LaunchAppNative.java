package com.gartazo.android;

import org.robolectric.annotation.GraphicsMode;

/** The start command with real pixels: native graphics, which Robolectric's runtime has on x86_64 Linux only. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchAppNative extends LaunchApp {
    @Override
    protected boolean screenshots() {
        return true;
    }
}
