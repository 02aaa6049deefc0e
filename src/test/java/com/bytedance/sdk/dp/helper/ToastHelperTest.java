/*
 * Checks that a second simple toast of equal priority replaces the one on screen instead of
 * waiting behind it.
 */
package com.bytedance.sdk.dp.helper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.bytedance.sdk.dp.dpsdk_live.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ToastHelperTest {
    /**
     * Reads the tip text from the custom view that ToastHelper puts in the toast.
     */
    private static String tip(Toast toast) {
        return ((TextView) toast.getView().findViewById(R.id.ttdp_toast_tip)).getText().toString();
    }

    @Test
    public void aLaterToastOfEqualPriorityCutsTheShownOneShort() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ToastHelper.showSimpleToast(activity, "first");
        // Runs the posted work on the main looper so the toast is really shown before it is
        // inspected.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("first", tip(ShadowToast.getLatestToast()));

        ToastHelper.showSimpleToast(activity, "second");
        shadowOf(Looper.getMainLooper()).idle();
        // A count of two means both were shown, and the latest is the second, so it did not queue
        // behind the first.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("second", tip(ShadowToast.getLatestToast()));
    }
}
