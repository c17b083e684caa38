package com.galvavan.live.auction.app.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The part of Android's host that Robolectric leaves out: an activity stack. It launches the manifest's launcher
 * activity, starts each activity the app asks for (delivering results back), pops finished ones, lets time pass,
 * and lets a person (or a test) act on the screen: tap a view by its text or id, type into a view, press back.
 */
public class Host {
    private static class Record {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final int requestCode;

        Record(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    private final List<Record> stack = new ArrayList<>();
    private final List<String> external = new ArrayList<>();
    private final File out;
    private int shots;

    public Host(File out) {
        this.out = out;
    }

    /** Launches the manifest's launcher activity, as Android does, and lets it run on. */
    public Host start() {
        // Frames come as a 60 Hz display sends them, as app time passes (an animation that never ends, such as a
        // list scroller waiting for a list that cannot move, then costs a frame each 16 ms, not a tight loop).
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        launch(launch, -1);
        settle(3000);
        return this;
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    /** Intents for other apps (browser, SMS, share) that the app started, in order. */
    public List<String> external() {
        return external;
    }

    private Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    private View root() {
        Dialog d = dialog();
        if (d != null && d.getWindow() != null) return d.getWindow().getDecorView();
        Activity a = top();
        return a == null ? null : a.getWindow().getDecorView();
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent, int requestCode) {
        String name = intent.getComponent() == null ? null : intent.getComponent().getClassName();
        Class<? extends Activity> type = null;
        try {
            if (name != null) type = (Class<? extends Activity>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            type = null;
        }
        if (type == null) {
            external.add(intent.getAction() + " " + intent.getDataString());
            System.out.println("[started outside the app: " + intent + "]");
            return;
        }
        Activity below = top();
        if (below != null) stack.get(stack.size() - 1).controller.pause();
        ActivityController<? extends Activity> c = Robolectric.buildActivity(type, intent).setup();
        stack.add(new Record(c, intent, requestCode));
        if (below != null) stack.get(stack.size() - 2).controller.stop();
    }

    /** Starts what the app asked for and pops what finished; true when the stack changed. */
    private boolean step() {
        boolean changed = false;
        Application app = RuntimeEnvironment.getApplication();
        Intent next;
        while ((next = shadowOf(app).peekNextStartedActivity()) != null) {
            int requestCode = -1;
            for (Record r : new ArrayList<>(stack)) {
                ShadowActivity s = shadowOf(r.controller.get());
                ShadowActivity.IntentForResult fr = s.peekNextStartedActivityForResult();
                if (fr != null && fr.intent == next) {
                    s.getNextStartedActivityForResult();
                    requestCode = fr.requestCode;
                }
            }
            if (shadowOf(app).peekNextStartedActivity() == next) shadowOf(app).getNextStartedActivity();
            launch(next, requestCode);
            changed = true;
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Record r = stack.get(i);
            Activity a = r.controller.get();
            if (!a.isFinishing() && !a.isDestroyed()) continue;
            boolean wasTop = i == stack.size() - 1;
            stack.remove(i);
            if (wasTop) r.controller.pause().stop();
            if (!a.isDestroyed()) r.controller.destroy();
            if (i > 0 && r.requestCode >= 0) {
                Activity starter = HostWidgets.HostInstrumentation.starterOf(r.intent);
                if (starter != null && starter.getParent() != null) {
                    // an embedded activity asked: its group hands the result to it
                    ReflectionHelpers.callInstanceMethod(Activity.class, starter, "onActivityResult",
                            ClassParameter.from(int.class, r.requestCode),
                            ClassParameter.from(int.class, shadowOf(a).getResultCode()),
                            ClassParameter.from(Intent.class, shadowOf(a).getResultIntent()));
                } else {
                    shadowOf(stack.get(i - 1).controller.get())
                            .receiveResult(r.intent, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
                }
            }
            if (wasTop && i > 0) stack.get(i - 1).controller.restart().resume();
            changed = true;
        }
        return changed;
    }

    /** Lets up to {@code millis} of app time pass (and real time for the network), stopping once it is quiet. */
    public void settle(long millis) {
        int quiet = 0;
        for (long t = 0; t < millis && quiet < 10; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            draw();
            sleep(30);
            quiet = step() ? 0 : quiet + 1;
        }
        shadowOf(Looper.getMainLooper()).idle();
        step();
    }

    private Bitmap frame;

    /** Draws the window on top as the display would, so that view animations run on and end (their listeners fire). */
    private void draw() {
        View root = root();
        if (root == null || root.getWidth() == 0 || root.getHeight() == 0) return;
        if (frame == null || frame.getWidth() != root.getWidth() || frame.getHeight() != root.getHeight()) {
            frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Object attachInfo = ReflectionHelpers.getField(root, "mAttachInfo");
        if (attachInfo != null) ReflectionHelpers.setField(attachInfo, "mDrawingTime", SystemClock.uptimeMillis());
        root.draw(new Canvas(frame));
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static String idName(View v) {
        if (v.getId() == View.NO_ID || v.getId() < 0x01000000) return null;
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static void collect(View v, List<View> into) {
        if (v.getVisibility() != View.VISIBLE) return;
        into.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), into);
        }
    }

    private List<View> views() {
        List<View> all = new ArrayList<>();
        View root = root();
        if (root != null) collect(root, all);
        return all;
    }

    /** The visible text of the screen (the dialog on top, if any), one view a line. */
    public String screen() {
        StringBuilder b = new StringBuilder();
        Activity a = top();
        b.append("== ").append(a == null ? "(no activity)" : a.getClass().getSimpleName())
                .append(dialog() != null ? " + dialog" : "").append('\n');
        for (View v : views()) {
            String id = idName(v);
            if (v instanceof TextView) {
                TextView t = (TextView) v;
                CharSequence text = t.getText();
                if (v instanceof EditText) {
                    b.append(id == null ? "" : "#" + id).append(" [").append(text)
                            .append("] hint: ").append(t.getHint()).append('\n');
                } else if (text != null && text.length() > 0) {
                    b.append(v.isClickable() ? "(" + text + ")" : text.toString())
                            .append(id == null ? "" : "  #" + id).append('\n');
                }
            } else if (v.isClickable() && id != null) {
                b.append("(#").append(id).append(")\n");
            }
        }
        return b.toString();
    }

    /** Draws the window on top into a PNG file and returns it. */
    public File png() throws IOException {
        View root = root();
        if (root == null) return null;
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getResources().getDisplayMetrics().widthPixels,
                        View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getResources().getDisplayMetrics().heightPixels,
                        View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        out.mkdirs();
        File f = new File(out, String.format("screen-%02d.png", ++shots));
        try (FileOutputStream s = new FileOutputStream(f)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, s);
        }
        return f;
    }

    /** Finds a visible view by its id name or by its text (exact first, then contained). */
    public View find(String what) {
        List<View> all = views();
        for (View v : all) if (what.equals(idName(v))) return v;
        View exact = null;
        for (View v : all) {
            if (v instanceof TextView && what.equalsIgnoreCase(String.valueOf(((TextView) v).getText()).trim())) {
                if (clickable(v) != null) return v;
                if (exact == null) exact = v;
            }
        }
        if (exact != null) return exact;
        for (View v : all) {
            if (v instanceof TextView && String.valueOf(((TextView) v).getText()).contains(what)) return v;
            if (v instanceof TextView && what.equals(String.valueOf(((TextView) v).getHint()))) return v;
        }
        return null;
    }

    /** Finds a view as {@link #find} does, waiting (app and real time) while the screen is still coming, as a person would. */
    private View await(String what) {
        View v = find(what);
        for (int i = 0; v == null && i < 20; i++) {
            settle(1000);
            sleep(200);
            v = find(what);
        }
        return v;
    }

    /** The view itself or its nearest ancestor that takes a tap, or null. */
    private static View clickable(View v) {
        View c = v;
        while (!c.isClickable() && c.getParent() instanceof View) c = (View) c.getParent();
        return c.isClickable() ? c : null;
    }

    public Host tap(String what) {
        View v = await(what);
        if (v == null) throw new IllegalArgumentException("no view shows \"" + what + "\"");
        View c = clickable(v);
        (c != null ? c : v).performClick();
        settle(3000);
        return this;
    }

    public Host type(String what, String text) {
        View v = await(what);
        if (!(v instanceof TextView)) throw new IllegalArgumentException("no text field \"" + what + "\"");
        v.requestFocus();
        ((TextView) v).setText(text);
        settle(1000);
        return this;
    }

    /** Drags a finger from near one edge of a view (by text or id name) up or down over most of the screen, as a person scrolls or pulls a list. */
    public Host swipe(String what, boolean up) {
        View v = await(what);
        if (v == null) throw new IllegalArgumentException("no view shows \"" + what + "\"");
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() * (up ? 0.9f : 0.1f);
        float dy = (up ? -0.6f : 0.6f) * v.getResources().getDisplayMetrics().heightPixels;
        View root = v.getRootView();
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 11; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN
                    : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(t, t + i * 20L, action, x,
                    y + dy * Math.min(i, 10) / 10f, 0);
            root.dispatchTouchEvent(e);
            e.recycle();
        }
        settle(3000);
        return this;
    }

    public Host back() {
        Dialog d = dialog();
        if (d != null) d.onBackPressed();
        else if (top() != null) top().onBackPressed();
        settle(3000);
        return this;
    }

    public Host pass(long millis) {
        settle(millis);
        return this;
    }

    /** Runs one step line: {@code tap X}, {@code type X = text}, {@code swipe X up|down}, {@code back}, {@code wait MILLIS}. */
    public Host run(String line) {
        String l = line.trim();
        if (l.isEmpty() || l.startsWith("#")) return this;
        String rest = l.indexOf(' ') < 0 ? "" : l.substring(l.indexOf(' ') + 1).trim();
        switch (l.split(" ")[0]) {
            case "tap":
                return tap(rest);
            case "type":
                int eq = rest.indexOf('=');
                return type(rest.substring(0, eq).trim(), rest.substring(eq + 1).trim());
            case "swipe":
                int sp = rest.lastIndexOf(' ');
                return swipe(rest.substring(0, sp).trim(), rest.substring(sp + 1).equals("up"));
            case "back":
                return back();
            case "wait":
                return pass(Long.parseLong(rest));
            default:
                throw new IllegalArgumentException("steps: tap X | type X = text | swipe X up|down | back | wait MILLIS");
        }
    }
}
