package com.gartazo.android;

import android.app.Application;
import androidx.core.app.NotificationManagerCompat;
import com.gartazo.android.utils.ADNHelper;
import com.gartazo.android.utils.AdConfigKt;
import com.gartazo.android.utils.NotificationHelper;
import com.gartazo.android.utils.SoundManager;
import com.nordadex.contentad.ContentAdController;

/**
 * The application: holds the user's OAID and starts the app-wide parts (the content SDK, sounds, the ad networks' share, the notification).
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
        ContentAdController.INSTANCE.init(this, AdConfigKt.getTtKey(), AdConfigKt.getProductId());
        SoundManager.INSTANCE.initialize(this);
        ADNHelper.INSTANCE.loadGromorePrecent();
        NotificationManagerCompat.from(this).notify(1, NotificationHelper.INSTANCE.buildNotification(this));
    }
}
