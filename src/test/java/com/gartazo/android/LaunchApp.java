/*
 * Runs the app under Robolectric from a list of actions, keeping its own stack of activity
 * controllers in the place of the system's back stack. start() pauses and stops the current top
 * and pushes the new activity. follow() opens what the top activity started for a result and pops
 * the ones that finished, handing their results down the stack. act() turns one action string into
 * Ui calls on the top activity. After each action follow() runs before show(), so the printed text
 * belongs to whatever ends up on top; a failing action is printed and the run goes on.
 */
package com.gartazo.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.Deque;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * Not a test (no Test suffix): the body of the start command. Boots the app (TestIdiomApp starts the server
 * stand-ins first) from the manifest's launcher, then performs the actions in -Dapp.actions (comma separated:
 * tap:ID_OR_TEXT, type:ID=TEXT, back, wait:MS, open:CLASS[?KEY=true|false], swipe), printing the screen's text
 * after each. Writes screen-N.png where native graphics loads (see LaunchAppNative).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {
    /**
     * The head of the deque is the activity in front. Each entry keeps the intent and request code
     * it was started with, so that a result can be returned when it finishes.
     */
    private final Deque<Entry> stack = new ArrayDeque<>();
    private int shots;

    private static final class Entry {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        /**
         * -1 marks an activity started without a result; follow() hands results back only for
         * codes >= 0.
         */
        final int requestCode;

        Entry(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    @Test
    public void launch() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        // The first activity gets -1 because nothing waits for its result.
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), -1);
        follow();
        show("start");
        // With no property set, "".split(",") yields one empty entry, which the isBlank check
        // skips, as it skips the gap in "a,,b".
        for (String action : System.getProperty("app.actions", "").split(",")) {
            if (action.isBlank()) continue;
            try {
                act(action.trim());
            } catch (AssertionError | IllegalArgumentException e) {
                System.out.println("  (" + e.getMessage() + ")");
            }
            follow();
            show(action.trim());
        }
    }

    /**
     * peek() gives null on an empty stack, so callers check isEmpty() before calling this.
     */
    private Activity top() {
        return stack.peek().controller.get();
    }

    private void start(Intent intent, int requestCode) throws ClassNotFoundException {
        // The intent must name a component; follow() keeps intents without one away from here.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // The covered activity is paused and stopped, as the system does when another activity
        // comes in front.
        if (!stack.isEmpty()) stack.peek().controller.pause().stop();
        // setup() takes the new activity through create, start and resume before the settle.
        stack.push(new Entry(Robolectric.buildActivity(type, intent).setup(), intent, requestCode));
        Ui.settle(1500);
    }

    /** Opens what the top activity started and closes what finished, handing results back, until it is still. */
    private void follow() throws ClassNotFoundException {
        // Capped at 20 steps, so activities that keep starting or finishing each other cannot hold
        // the run forever.
        for (int i = 0; i < 20; i++) {
            ShadowActivity shadow = shadowOf(top());
            ShadowActivity.IntentForResult forResult = shadow.getNextStartedActivityForResult();
            // An intent with no component is for the system to resolve, so it is only printed. The
            // next loop pass reads the following started activity, if any.
            if (forResult != null && forResult.intent.getComponent() == null) {
                System.out.println("  (the app asks the system: " + forResult.intent.getAction() + ")");
            } else if (forResult != null) {
                start(forResult.intent, forResult.requestCode);
            } else if (top().isFinishing()) {
                Entry done = stack.pop();
                done.controller.pause().stop().destroy();
                // Popping the last activity means the app has closed; show() reports that.
                if (stack.isEmpty()) return;
                // Only activities started for a result hand one back: the code and data the
                // finished activity set, delivered under the intent it was started with.
                if (done.requestCode >= 0) {
                    ShadowActivity finished = shadowOf(done.controller.get());
                    shadowOf(top()).receiveResult(done.intent, finished.getResultCode(), finished.getResultIntent());
                }
                // The uncovered activity is started and resumed again before the loop looks at it.
                stack.peek().controller.start().resume();
                Ui.settle(1500);
            } else {
                return;
            }
        }
    }

    private void act(String action) throws ClassNotFoundException {
        // Once the app has closed, every action is a no-op.
        if (stack.isEmpty()) return;
        if (action.equals("back")) {
            top().onBackPressed();
            Ui.settle(1500);
        } else if (action.startsWith("wait:")) {
            Ui.settle(Long.parseLong(action.substring(5)));
        } else if (action.startsWith("tap:")) {
            Ui.tap(top(), action.substring(4));
        } else if (action.startsWith("type:")) {
            // Splitting at the first '=' only lets the text contain '=': "type:content_edit=a=b"
            // sets "a=b" in the view found by that id name or text.
            String[] kv = action.substring(5).split("=", 2);
            ((TextView) Ui.find(Ui.top(top()), kv[0])).setText(kv[1]);
            Ui.settle(300);
        } else if (action.startsWith("open:")) {
            // "open:Foo?flag=true" splits into ["Foo", "flag", "true"], so a boolean extra is
            // added only when there are exactly three parts; "open:Foo" gives one part and no
            // extra.
            String[] target = action.substring(5).split("[?=]");
            Intent intent = new Intent().setClassName(top(), target[0]);
            if (target.length == 3) intent.putExtra(target[1], Boolean.parseBoolean(target[2]));
            start(intent, -1);
        } else if (action.equals("swipe")) {
            Ui.swipe(top());
        } else {
            throw new IllegalArgumentException("unknown action: " + action);
        }
    }

    /**
     * Prints the top activity's name and every shown text on its top window, which is a showing
     * dialog if there is one.
     */
    private void show(String after) throws Exception {
        System.out.println("== after " + after + ": "
                + (stack.isEmpty() ? "the app has closed" : top().getClass().getSimpleName()));
        if (stack.isEmpty()) return;
        View root = Ui.top(top());
        for (String t : Ui.texts(root)) System.out.println("  " + t);
        if (screenshots()) {
            // A view that is not laid out has width or height 0, and createBitmap rejects a size
            // of 0, hence the minimum of 1.
            Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bmp));
            // Files are numbered from 0 in the order taken and go under app.out, which defaults to
            // target/run.
            File out = new File(System.getProperty("app.out", "target/run"), "screen-" + (shots++) + ".png");
            out.getParentFile().mkdirs();
            try (FileOutputStream os = new FileOutputStream(out)) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
            System.out.println("  (screenshot " + out + ")");
        }
    }

    /**
     * Off here; a subclass returns true to have each screen drawn to a PNG.
     */
    protected boolean screenshots() {
        return false;
    }
}
