/*
 * Drives the author page against a local ContentServer. One test opens the page of a fetched feed
 * item's author, checks the header and the works grid, then follows, unfollows and blocks through
 * taps. The other test closes the page while its works are still being asked for.
 */
package com.bytedance.sdk.dp.host.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.bytedance.sdk.dp.config.DrawItem;
import com.bytedance.sdk.dp.core.model.Author;
import com.bytedance.sdk.dp.internal.callback.ApiCallback;
import com.bytedance.sdk.dp.internal.net.FeedApi;
import com.bytedance.sdk.dp.proguard.author.ParamsBuilder;
import com.bytedance.sdk.dp.server.ContentServer;
import com.bytedance.sdk.dp.setting.model.DrawPageData;
import com.bytedance.sdk.dp.utils.InnerManager;
import com.gartazo.android.Ui;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DPAuthor2ActivityTest {
    private ContentServer server;
    private Application app;

    @Before
    public void startServer() throws Exception {
        server = ContentServer.start(0);
        System.setProperty("dp.content.url", server.url());
        app = ApplicationProvider.getApplicationContext();
        InnerManager.setContext(app);
    }

    @After
    public void stopServer() {
        server.stop();
        // Cleared so a later test class does not see this server's stale address.
        System.clearProperty("dp.content.url");
    }

    @Test
    public void authorPageShowsHeaderAndWorksThenFollowsUnfollowsAndBlocks() throws Exception {
        List<DrawItem> feed = new ArrayList<>();
        // Errors from the feed call are ignored, so a failed fetch shows up as the assertTrue
        // below failing.
        FeedApi.getInstance().fetchFeed("", 0, 20, new ApiCallback<DrawPageData>() {
            @Override
            public void onSuccess(DrawPageData data) {
                feed.addAll(data.getDataList());
            }

            @Override
            public void onError(int code, String message, DrawPageData data) {
            }
        });
        assertTrue(Ui.settle(5000, () -> !feed.isEmpty()));
        DrawItem item = feed.get(0);

        // start records the launch intent on the shadow application, and getNextStartedActivity
        // takes it back so the page can be built from it.
        DPAuthor2Activity.start(item, item.getAuthor(), "hotsoon_video", "draw", ParamsBuilder.create().setTabType(1), new HashMap<>());
        DPAuthor2Activity page = Ui.launch(DPAuthor2Activity.class, shadowOf(app).getNextStartedActivity());
        // Its result is not asserted; if the two works never arrive, the titles check below fails
        // instead.
        Ui.settle(5000, () -> works(page).size() == 2);
        View root = page.getWindow().getDecorView();
        assertTrue(Ui.texts(root).contains("Lena"));
        assertEquals("[Morning walk by the river, Evening by the bridge]", works(page).toString());
        // The header's count text must read 2, which matches the two titles in the grid.
        assertTrue(Ui.texts(root).contains("作品 2"));

        Ui.tap(page, "ttdp_author2_header_btn_follow");
        // The first tap must turn the button to 已关注. A second tap must offer 不再关注, which turns it
        // back to +关注.
        assertEquals("已关注", text(page, "ttdp_author2_header_btn_follow"));
        Ui.tap(page, "ttdp_author2_header_btn_follow");
        Ui.tap(page, "不再关注");
        assertEquals("+关注", text(page, "ttdp_author2_header_btn_follow"));

        Ui.tap(page, "ttdp_author2_title_menu");
        Ui.tap(page, "拉黑");
        Ui.tap(page, "ttdp_author_follow_no");
        // Blocking from the title menu must leave the grid holding only the text 已拉黑该作者.
        assertEquals("[已拉黑该作者]", works(page).toString());
    }

    @Test
    public void authorPageClosedBeforeItsWorksArriveDropsThem() throws Exception {
        // An author built from an id alone, with no feed item.
        DPAuthor2Activity.start(null, Author.from(new JSONObject("{\"id\": 501}")), "hotsoon_video", "draw", ParamsBuilder.create().setTabType(1), new HashMap<>());
        // Created and started only, never resumed.
        ActivityController<DPAuthor2Activity> page = Robolectric.buildActivity(DPAuthor2Activity.class, shadowOf(app).getNextStartedActivity()).create().start();
        // The page asks for the works as it shows and is closed before the answer arrives.
        long end = System.currentTimeMillis() + 5000;
        // Runs one task at a time, so the loop stops as soon as a fragment is attached rather than
        // draining the queue, which could also deliver the works.
        while (page.get().getSupportFragmentManager().getFragments().isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // No assertion follows: the test fails only if an exception escapes destroy or the call
        // after it.
        page.destroy();
        Ui.settle(2000);
    }

    private static String text(DPAuthor2Activity page, String id) {
        return ((TextView) Ui.find(page.getWindow().getDecorView(), id)).getText().toString();
    }

    /**
     * Collects the text of every TextView under the works grid in depth-first child order. With
     * one text per work item this is the list of titles, which ArrayList.toString prints as [a,
     * b].
     */
    private static List<String> works(DPAuthor2Activity page) {
        View grid = Ui.find(page.getWindow().getDecorView(), "ttdp_author2_recycler");
        List<String> titles = new ArrayList<>();
        collect(grid, titles);
        return titles;
    }

    private static void collect(View view, List<String> out) {
        // Views that are neither a TextView nor a group, such as images, add nothing.
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
