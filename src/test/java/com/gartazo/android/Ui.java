package com.gartazo.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.gartazo.stub.QuizServer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/** Drives the app under Robolectric as a user would: start it, wait, look, tap. Used by the tests and the start command. */
public final class Ui {
    private Ui() {}

    /** Starts the quiz and content server stand-ins on 127.0.0.1 and points the app at them. */
    public static void startServer() throws Exception {
        System.setProperty("idiom.api.base", QuizServer.start(0));
        System.setProperty("dp.content.url", com.bytedance.sdk.dp.server.ContentServer.start(0).url());
    }

    /**
     * Runs the main looper, letting network answers arrive, until [done] holds or [millis] pass; the app's clock goes
     * along with the wall clock, so it too moves [millis] on (a 10 s animation is still under way after a tap); frames
     * wait for it, where Robolectric would move the clock on by itself for each frame an animation asks for.
     */
    public static boolean settle(long millis, BooleanSupplier done) {
        ShadowChoreographer.setPaused(true);
        long start = System.currentTimeMillis();
        long ran = 0;
        do {
            long now = Math.min(System.currentTimeMillis() - start, millis);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - ran));
            ran = now;
            if (done.getAsBoolean()) return true;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (ran < millis);
        return false;
    }

    public static void settle(long millis) {
        settle(millis, () -> false);
    }

    /** Starts an activity with the launcher's intent and lets it settle. */
    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle(1500);
        return activity;
    }

    /** The activity the app started last, or [previous] when it started none. */
    public static Activity next(Activity previous) {
        Intent started = Shadows.shadowOf(previous).getNextStartedActivity();
        if (started == null) return previous;
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(started.getComponent().getClassName());
            return launch(type, started);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The window on top: the latest dialog that shows, else the activity's. */
    public static View top(Activity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
    }

    /** The text of every shown text view, in tree order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (!onScreen(v)) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) out.add(t.toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** The shown view under [root] with the id named [idName] or, failing that, showing exactly [idName] as text. */
    public static View find(View root, String idName) {
        int id = root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName());
        View byId = id == 0 ? null : findShown(root, v -> v.getId() == id);
        return byId != null ? byId : findShown(root, v -> v instanceof TextView && idName.equals(String.valueOf(((TextView) v).getText())));
    }

    /** Shown and not scrolled off the window, as a page of a pager off to the side is. */
    private static boolean onScreen(View v) {
        return v.isShown() && (v.getWidth() == 0 || v.getGlobalVisibleRect(new android.graphics.Rect()));
    }

    private static View findShown(View v, java.util.function.Predicate<View> p) {
        if (!v.isShown()) return null;
        if (p.test(v)) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = findShown(g.getChildAt(i), p);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Swipes the first pager on the top window to its next page, then lets the app settle. */
    public static void swipe(Activity activity) {
        androidx.viewpager2.widget.ViewPager2 pager = (androidx.viewpager2.widget.ViewPager2)
                findShown(top(activity), v -> v instanceof androidx.viewpager2.widget.ViewPager2);
        if (pager == null) throw new AssertionError("no pager to swipe in " + texts(top(activity)));
        pager.setCurrentItem(pager.getCurrentItem() + 1, false);
        settle(1500);
    }

    /** Taps the view found by [find] on the top window, then lets the app settle. */
    public static void tap(Activity activity, String idName) {
        View v = find(top(activity), idName);
        if (v == null) throw new AssertionError("nothing to tap: " + idName + " in " + texts(top(activity)));
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        settle(1500);
    }
}
