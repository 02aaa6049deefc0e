/*
 * Covers ExtraActivity, where the "isMedia" extra chooses the content. With false it hosts the
 * app's VideoFragment and a red packet that fills in steps; with true it hosts the SDK's
 * DrawFragment feed. The red-packet tests set their own oaid and read the server's hb_money after
 * each claim. The feed tests drive the SDK views by resource name and check likes, follows,
 * comments and sharing through the counts and names shown. fill waits up to 30 seconds for the
 * step counter to read "3/3", after which the red packet can be opened.
 */
package com.nordadex.contentad

import android.content.Intent
import android.widget.TextView
import com.bytedance.sdk.dp.core.follow.FollowManager
import com.bytedance.sdk.dp.host.act.DPAuthor2Activity
import com.bytedance.sdk.dp.host.vod.DPPlayerView
import com.gartazo.android.IdiomApp
import com.gartazo.android.Ui
import com.gartazo.android.activity.VideoWithdrawActivity
import com.gartazo.android.api.DictionaryApi
import com.gartazo.android.fragment.VideoFragment
import com.nordadex.contentad.media.DrawFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The short-video screen: the app's media page with its timed red packet, or the content SDK's draw feed. */
@RunWith(RobolectricTestRunner::class)
class ExtraActivityTest {
    private fun open(isMedia: Boolean): ExtraActivity =
        Ui.launch(ExtraActivity::class.java, Intent(IdiomApp.instance, ExtraActivity::class.java).putExtra("isMedia", isMedia))

    /**
     * Builds a new service on each call and reads hb_money for the current oaid.
     */
    private fun hbMoney() = runBlocking { DictionaryApi.createService().getUserInfo(IdiomApp.instance.OAID).data.hb_money }

    /**
     * as? yields null when the view is missing or is not a TextView, so the wait keeps going.
     */
    private fun fill(page: ExtraActivity) =
        assertTrue(Ui.settle(30000) { (Ui.find(Ui.top(page), "step_text") as? TextView)?.text == "3/3" })

    @Test
    fun redPacketFillsIsClaimedOrDoubledAndWithdrawnFromTheMediaPage() {
        IdiomApp.instance.OAID = "video-redpack"
        val page = open(false)
        assertTrue(page.supportFragmentManager.fragments.any { it is VideoFragment })
        assertTrue("0.0元" in Ui.texts(Ui.top(page)))

        fill(page)
        Ui.tap(page, "redpack_button")
        // A plain claim shows +100 and brings hb_money to 0.1.
        assertTrue("+100" in Ui.texts(Ui.top(page)))
        Ui.tap(page, "claim_button")
        assertTrue("+100" in Ui.texts(Ui.top(page)))
        assertEquals(0.1f, hbMoney())
        Ui.tap(page, "confirm_button")

        fill(page)
        Ui.tap(page, "redpack_button")
        // A doubled claim shows +200 and adds 0.2, so 0.1 becomes 0.3, which the page then shows.
        Ui.tap(page, "double_button")
        assertTrue("+200" in Ui.texts(Ui.top(page)))
        assertEquals(0.3f, hbMoney())
        Ui.tap(page, "confirm_button")
        assertTrue("0.3元" in Ui.texts(Ui.top(page)))

        // The withdraw page receives the current 0.3 as its "money" extra.
        Ui.tap(page, "withdraw_button")
        val withdraw = Ui.next(page)
        assertTrue(withdraw is VideoWithdrawActivity)
        assertEquals(0.3f, withdraw.intent.getFloatExtra("money", 0f))
    }

    @Test
    fun drawFeedPlaysLikesFollowsPausesAndSwipes() {
        val page = open(true)
        assertTrue(page.supportFragmentManager.fragments.any { it is DrawFragment })
        // Waits up to 10 seconds for the first post's author, then up to 5 seconds for its player
        // to start.
        assertTrue(Ui.settle(10000) { "@Lena" in Ui.texts(Ui.top(page)) })
        assertTrue(Ui.texts(Ui.top(page)).containsAll(listOf("A quiet start to the day.", "8", "120")))
        val player = Ui.find(Ui.top(page), "ttdp_draw_item_player") as DPPlayerView
        assertTrue(Ui.settle(5000) { player.isPlaying })

        // Tapping the like-animation layer toggles playback: the first tap pauses and shows the
        // play icon, and the second tap resumes.
        Ui.tap(page, "ttdp_draw_item_like_anim_layout")
        assertFalse(player.isPlaying)
        assertTrue(Ui.find(Ui.top(page), "ttdp_draw_item_play") != null)
        Ui.tap(page, "ttdp_draw_item_like_anim_layout")
        assertTrue(player.isPlaying)

        // The like button raises the shown count from 120 to 121.
        Ui.tap(page, "ttdp_draw_item_like_button")
        assertTrue("121" in Ui.texts(Ui.top(page)))

        // A swipe brings up the second post and stops the first player; following author 502
        // removes the follow button.
        Ui.swipe(page)
        assertTrue(Ui.texts(Ui.top(page)).containsAll(listOf("@Tom", "Ten minutes, one pot.", "3", "@Kitchen beat")))
        assertFalse(player.isPlaying)
        Ui.tap(page, "ttdp_draw_item_follow")
        assertTrue(FollowManager.getInstance().isFollowing(502))
        assertNull(Ui.find(Ui.top(page), "ttdp_draw_item_follow"))

        // Share starts a system chooser, read back from the shadow's next started activity.
        Ui.tap(page, "ttdp_draw_item_share_icon")
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(page).nextStartedActivity.action)
    }

    @Test
    fun drawFeedCommentCountFollowsAPostAndTheAuthorPageOpens() {
        val page = open(true)
        assertTrue(Ui.settle(10000) { "@Lena" in Ui.texts(Ui.top(page)) })
        // The comment icon opens the fragment tagged "dp_draw_comment_tag"; sending a comment
        // raises the count from 8 to 9.
        Ui.tap(page, "ttdp_draw_item_comment_icon")
        assertTrue(page.supportFragmentManager.findFragmentByTag("dp_draw_comment_tag") != null)
        Ui.tap(page, "fl_comment")
        (Ui.find(Ui.top(page), "ttdp_comment_input_text") as TextView).text = "Lovely light"
        Ui.tap(page, "ttdp_comment_input_send")
        assertTrue(Ui.settle(5000) { "9" in Ui.texts(Ui.top(page)) })

        // Tapping the author name opens the author page.
        Ui.tap(page, "ttdp_draw_item_name")
        assertTrue(Ui.next(page) is DPAuthor2Activity)
    }

    @Test
    fun aClaimedRedPacketDoesNotOpenAgainBeforeItFillsAgain() {
        IdiomApp.instance.OAID = "video-redpack-once"
        val page = open(false)
        fill(page)
        Ui.tap(page, "redpack_button")
        // Both buttons are clicked directly, with no settle in between, so the second tap lands
        // before the claim finishes; the missing claim_button shows the packet did not open again.
        Ui.find(Ui.top(page), "claim_button").performClick()
        Ui.find(page.window.decorView, "redpack_button").performClick() // before the success dialog arrives
        assertNull(Ui.find(Ui.top(page), "claim_button"))
    }
}
