/*
 * Checks that PlayerNetworkClient hands back a successful play request as JSON and a failed one as
 * an Error that carries the HTTP status, against a local ContentServer.
 */
package com.bytedance.sdk.dp.core.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.bytedance.sdk.dp.server.ContentServer;
import com.ss.ttvideoengine.utils.Error;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlayerNetworkClientTest {
    /**
     * Turns the callback into a blocking call: the callback completes the future with its two
     * values, and get throws a TimeoutException if none arrive within 10 seconds.
     */
    private static Object[] fetch(String url) throws Exception {
        CompletableFuture<Object[]> answer = new CompletableFuture<>();
        new PlayerNetworkClient().startTask(url, null, null, 0, (json, error) -> answer.complete(new Object[]{json, error}));
        return answer.get(10, TimeUnit.SECONDS);
    }

    @Test
    public void playInfoComesBackAsJsonAndAnHttpFailureAsAnErrorWithItsStatus() throws Exception {
        ContentServer server = ContentServer.start(0);
        try {
            Object[] play = fetch(server.url() + "/play?video_id=v1001");
            assertNull(play[1]);
            assertEquals("v1001", ((JSONObject) play[0]).getJSONObject("data").getString("video_id"));

            // A path the server does not serve must yield error code -9994, with the status 404 in
            // internalCode.
            Error error = (Error) fetch(server.url() + "/nothing")[1];
            assertEquals(-9994, error.code);
            assertEquals(404, error.internalCode);
        } finally {
            server.stop();
        }
    }
}
