/*
 * Checks the draw feed's comment panel against a local ContentServer. It fetches the feed through
 * FeedApi and picks one item by group id. It then adds the panel fragment to a bare activity and
 * reads the panel's web view, its title and its input dialog. A post that goes through shows up as
 * a PlaybackPosition event, which the EventCenter listener stores in the shared counts list. The
 * test then opens a reply page through the page's JS bridge and backs out of both pages. The
 * server address travels in the dp.content.url system property, which the finally block clears
 * again along with stopping the server.
 */
package com.bytedance.sdk.dp.proguard.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.bytedance.sdk.dp.config.DrawItem;
import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.internal.base.BaseModel;
import com.bytedance.sdk.dp.internal.callback.ApiCallback;
import com.bytedance.sdk.dp.internal.event.EventListener;
import com.bytedance.sdk.dp.internal.event.EventCenter;
import com.bytedance.sdk.dp.internal.jsbridge.JsBridge;
import com.bytedance.sdk.dp.internal.net.FeedApi;
import com.bytedance.sdk.dp.proguard.data.PlaybackPosition;
import com.bytedance.sdk.dp.server.ContentServer;
import com.bytedance.sdk.dp.setting.model.DrawPageData;
import com.bytedance.sdk.dp.utils.InnerManager;
import com.gartazo.android.Ui;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The draw feed's comment panel on the content stand-in: its comments, a new one, an empty one, a reply page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DrawCommentPageFragmentTest {
    /**
     * Filled only by the listener registered in the test; each entry carries a group id and the
     * comment count after a post, so an empty list means no post has gone through yet.
     */
    private final List<PlaybackPosition> counts = new ArrayList<>();

    @Test
    public void panelShowsCommentsPostsOneAndOpensReplies() throws Exception {
        ContentServer server = ContentServer.start(0);
        System.setProperty("dp.content.url", server.url());
        InnerManager.setContext(ApplicationProvider.getApplicationContext());
        // The listener stays on the EventCenter singleton and ignores every event that is not a
        // PlaybackPosition.
        EventCenter.getInstance().register(new EventListener() {
            @Override
            public void onEvent(BaseModel model) {
                if (model instanceof PlaybackPosition) {
                    counts.add((PlaybackPosition) model);
                }
            }
        });
        try {
            DrawItem item = feedItem(1001);
            // The server's feed starts item 1001 at 8 comments; every count and title check below
            // builds on this: 8 before the post, 9 after it.
            assertEquals(8, item.getCommentCount());
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

            // The panel's count comes from the feed item, which is where the "8条评论" title is taken
            // from.
            DrawCommentPageFragment panel = DrawCommentPageFragment.newInstance(
                    true, item.getCommentCount(), null, item.getGroupId(), "draw", null).setDrawItem(item);
            // The tag used here is the one the last check looks up to confirm the panel has gone.
            activity.getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, panel.getFragment(), "dp_draw_comment_tag").commitAllowingStateLoss();
            // Ui.settle runs the main looper for 500 ms so the fragment builds its view and starts
            // loading its page.
            Ui.settle(500);
            View root = panel.getFragment().getView();
            WebView web = root.findViewById(R.id.ttdp_draw_comment_web);
            String page = shadowOf(web).getLastLoadedUrl();
            // The web view loads the server's /comment page for this group, so get() can fetch the
            // same HTML directly and check its contents.
            assertTrue(page, page.startsWith(server.url() + "/comment?group_id=1001"));
            assertTrue(get(page).contains("So calm, love the light here."));
            assertEquals("8条评论", title(root));

            // An empty post must raise no event and leave the title at 8.
            post(root, "");
            Ui.settle(500);
            assertTrue(counts.isEmpty());
            assertEquals("8条评论", title(root));

            // The text holds markup so escaping can be checked. The JavaScript handed to the web
            // view carries it with "</" written as "<\/", and the server's HTML shows it as
            // entities.
            post(root, "Lovely <b>morning</b>");
            // The post is a network round trip, so the test waits up to 5 s for the event; its
            // count is 9, one more than the feed's 8.
            assertTrue(Ui.settle(5000, () -> !counts.isEmpty()));
            assertEquals(1001L, counts.get(0).groupId);
            assertEquals(9, counts.get(0).commentCount);
            assertEquals("9条评论", title(root));
            assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("Lovely <b>morning<\\/b>"));
            String html = get(page);
            assertTrue(html.contains("Lovely &lt;b&gt;morning&lt;/b&gt;"));
            // A fresh feed fetch also reports 9, so the server kept the new count rather than only
            // the panel showing it.
            assertEquals(9, feedItem(1001).getCommentCount());

            // The reply link is found in the HTML by its data-count="2" attribute; group 1 is the
            // reply page URL, later compared with what the reply web view loads.
            Matcher reply = Pattern.compile("data-url=\"([^\"]+)\" data-count=\"2\"").matcher(html);
            assertTrue(reply.find());
            // The page's script talks to the app through the JsBridge registered as "DPBridge";
            // sending jumpToPage with pageName replyDetail here does what a tap on the reply link
            // in the page would.
            JsBridge bridge = (JsBridge) shadowOf(web).getJavascriptInterface("DPBridge");
            bridge.postMessage(new JSONObject().put("func", "jumpToPage").put("params", new JSONObject()
                    .put("pageName", "replyDetail").put("url", reply.group(1))
                    .put("pageMeta", new JSONObject().put("replyCount", 2))).toString());
            Ui.settle(500);
            // The reply page is a second fragment under its own tag; its "2条回复" title matches the
            // replyCount of 2 sent in pageMeta.
            Fragment replies = activity.getSupportFragmentManager().findFragmentByTag("dp_draw_comment2_tag");
            WebView replyWeb = replies.getView().findViewById(R.id.ttdp_draw_comment_web);
            assertEquals(reply.group(1), shadowOf(replyWeb).getLastLoadedUrl());
            assertTrue(get(reply.group(1)).contains("Same river every morning!"));
            assertEquals("2条回复", title(replies.getView()));

            // The first back press closes only the reply page and returns false; the second closes
            // the panel and returns true, leaving neither tag in the fragment manager.
            assertFalse(panel.onBackPressed());
            Ui.settle(1000);
            assertNull(activity.getSupportFragmentManager().findFragmentByTag("dp_draw_comment2_tag"));
            assertTrue(panel.onBackPressed());
            Ui.settle(1000);
            assertNull(activity.getSupportFragmentManager().findFragmentByTag("dp_draw_comment_tag"));
        } finally {
            // Stopping the server and clearing the property keep later tests from being pointed at
            // an address that no longer answers.
            server.stop();
            System.clearProperty("dp.content.url");
        }
    }

    /**
     * Fetches the first 20 "draw" items from offset 0 and returns the one with groupId. Errors are
     * ignored, so a failed fetch shows up as the 5 s wait running out and assertTrue failing.
     */
    private static DrawItem feedItem(long groupId) {
        final List<DrawItem> items = new ArrayList<>();
        FeedApi.getInstance().fetchFeed("draw", 0, 20, new ApiCallback<DrawPageData>() {
            @Override
            public void onSuccess(DrawPageData data) {
                items.addAll(data.getDataList());
            }

            @Override
            public void onError(int code, String message, DrawPageData data) {
            }
        });
        assertTrue(Ui.settle(5000, () -> !items.isEmpty()));
        for (DrawItem item : items) {
            if (item.getGroupId() == groupId) {
                return item;
            }
        }
        // A feed without that group id fails the test with the id as its message.
        throw new AssertionError(groupId);
    }

    /**
     * Opens the input dialog through fl_comment, then fills and sends it; the dialog is taken as
     * the latest one shown, so it must be the one this click opened.
     */
    private static void post(View root, String text) {
        root.findViewById(R.id.fl_comment).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.ttdp_comment_input_text)).setText(text);
        input.findViewById(R.id.ttdp_comment_input_send).performClick();
    }

    private static String title(View root) {
        return ((TextView) root.findViewById(R.id.ttdp_draw_comment_title)).getText().toString();
    }

    /**
     * The "\\A" delimiter matches only at the start of input, so next() returns the whole UTF-8
     * body as one token; an empty body would make next() throw NoSuchElementException.
     */
    private static String get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream(); Scanner scanner = new Scanner(in, StandardCharsets.UTF_8.name())) {
            return scanner.useDelimiter("\\A").next();
        }
    }
}
