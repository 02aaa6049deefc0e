package com.gartazo.android;

import android.app.Application;
import com.gartazo.android.utils.SoundManager;

/**
 * The application: holds the user's OAID and starts the app-wide parts (sounds, the notification).
 * Kotlin callers read it as {@code IdiomApp.instance}, {@code IdiomApp.instance()} or {@code IdiomApp.getInstance()}.
 */
public class IdiomApp extends Application {
    public static IdiomApp instance;

    public String OAID = "";

    public static IdiomApp instance() {
        return instance;
    }

    public static IdiomApp getInstance() {
        return instance;
    }

    public String getOAID() {
        return OAID;
    }

    public void setOAID(String oaid) {
        OAID = oaid;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SoundManager.INSTANCE.initialize(this);
    }
}
