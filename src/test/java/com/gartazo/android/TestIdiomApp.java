package com.gartazo.android;

import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Robolectric starts this in place of IdiomApp (the Test prefix): its media player knows no sound file, so
 * every file is declared a short one before the app loads its sounds.
 */
public class TestIdiomApp extends IdiomApp {
    @Override
    public void onCreate() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        super.onCreate();
    }
}
