package com.gartazo.android;

import com.bytedance.sdk.dp.utils.InnerManager;
import java.lang.reflect.Field;

import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Robolectric starts this in place of IdiomApp (the Test prefix): its media player knows no sound file, so
 * every file is declared a short one before the app loads its sounds; and the server stand-ins are up before the
 * app asks them for anything (the content SDK reads its settings at start-up). Robolectric keeps static fields from
 * test to test but makes a new application for each: the content SDK keeps the first context it is given, so the
 * last test's is let go.
 */
public class TestIdiomApp extends IdiomApp {
    @Override
    public void onCreate() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(1000, 0);
            // At the end of a looping sound the shadow restarts it, which schedules the next end, and then its handler
            // schedules that end once more: the pending ends would double every second. Keep only the handler's.
            info.scheduleEventAtOffset(1000, (mp, smp) -> {
                if (mp.isLooping()) smp.getHandler().removeMessages(ShadowMediaPlayer.MEDIA_EVENT);
            });
            return info;
        });
        try {
            Ui.startServer();
            Field context = InnerManager.class.getDeclaredField("context");
            context.setAccessible(true);
            context.set(null, null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
