/*
 * Starts ContentAdController against a local ContentServer. It checks that the content SDK reports
 * itself initialized, that a CrashHandler becomes the default uncaught-exception handler, and that
 * settings served by the stub are picked up. The server URL goes into the "dp.content.url"
 * property before init. The finally block stops the server and clears the property whether or not
 * the asserts pass.
 */
package com.nordadex.contentad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.bytedance.sdk.dp.helper.CrashHandler;
import com.bytedance.sdk.dp.helper.MediaListUtils;
import com.bytedance.sdk.dp.server.ContentServer;
import com.bytedance.sdk.dp.setting.manager.SettingPresenter;
import com.nordadex.contentad.media.MediaServiceImpl;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ContentAdControllerTest {
    @Test
    public void startUpBringsUpContentSdkWithServerSettings() throws Exception {
        ContentServer server = ContentServer.start(0);
        System.setProperty("dp.content.url", server.url());
        try {
            ContentAdController.INSTANCE.init(ApplicationProvider.getApplicationContext(), "ad-app", "log-app");
            assertTrue(MediaServiceImpl.getInstance().isDPInited());
            assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
            String drawUrl = null;
            // Settings arrive asynchronously, so the draw URL is polled every 50 ms, up to 100
            // tries or about 5 seconds, and stays null if it never arrives.
            for (int i = 0; i < 100 && drawUrl == null; i++) {
                Thread.sleep(50);
                drawUrl = MediaListUtils.getPrimaryUrl("draw");
            }
            // The expected address is a fixed value taken from the served settings, not the stub's
            // own port.
            assertEquals("http://127.0.0.1:8091/feed", drawUrl);
            JSONObject[] latest = new JSONObject[1];
            // The one-element array lets the lambda store a value; because no wait follows, the
            // assert needs addListener to call the listener at once with the current config.
            SettingPresenter.getInstance().addListener(config -> latest[0] = config);
            assertNotNull(latest[0]);
        } finally {
            server.stop();
            System.clearProperty("dp.content.url");
        }
    }
}
