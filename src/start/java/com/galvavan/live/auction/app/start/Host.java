package com.galvavan.live.auction.app.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.MediaStore;
import android.service.notification.StatusBarNotification;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.core.content.FileProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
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
    private final List<String[]> contacts = new ArrayList<>(); // the phone's address book: name, number
    private Activity asker;
    private Intent asked;
    private final File out;
    private int shots;
    private int toasts;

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
        phone(app);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        launch(launch, -1, null);
        settle(3000);
        return this;
    }

    /** What a phone has beside the app: an address book (with the contacts that {@link #contact} adds) and an SMS app. */
    private void phone(Application app) {
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                MatrixCursor c = new MatrixCursor(projection);
                for (int i = 0; i < contacts.size(); i++) {
                    Object[] row = new Object[projection.length];
                    for (int col = 0; col < projection.length; col++) {
                        switch (projection[col]) {
                            case Phone.CONTACT_ID: row[col] = i + 1; break;
                            case Phone.DISPLAY_NAME: row[col] = contacts.get(i)[0]; break;
                            case Phone.NUMBER: row[col] = contacts.get(i)[1]; break;
                            case Phone.TYPE: row[col] = Phone.TYPE_MOBILE; break;
                            default: row[col] = null;
                        }
                    }
                    c.addRow(row);
                }
                return c;
            }
            @Override public String getType(Uri uri) { return null; }
            @Override public Uri insert(Uri uri, ContentValues values) { return null; }
            @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
            @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        });
        ComponentName sms = new ComponentName("org.example.sms", "org.example.sms.Compose");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
        filter.addDataScheme("smsto");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(sms);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(sms, filter);
    }

    /** Adds a contact (a mobile number) to the phone's address book, kept in order of name as the phone lists it. */
    public Host contact(String name, String number) {
        contacts.add(new String[] {name, number});
        contacts.sort((a, b) -> a[0].compareToIgnoreCase(b[0]));
        return this;
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    /** Intents for other apps (browser, SMS, share) that the app started, in order: action, data and extras. */
    public List<String> external() {
        return external;
    }

    /** The dialog last shown of those still showing (a progress dialog shown and hidden over it leaves it on top). */
    private Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) if (shown.get(i).isShowing()) return shown.get(i);
        return null;
    }

    /** The popup window (a popup menu's list, a drop-down) showing over the screen, if any. */
    private PopupWindow popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p != null && p.isShowing() && p.getContentView() != null ? p : null;
    }

    private View root() {
        PopupWindow p = popup();
        if (p != null) return p.getContentView().getRootView();
        Dialog d = dialog();
        if (d != null && d.getWindow() != null) return d.getWindow().getDecorView();
        Activity a = top();
        return a == null ? null : a.getWindow().getDecorView();
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent, int requestCode, Activity requester) {
        String name = intent.getComponent() == null ? null : intent.getComponent().getClassName();
        Class<? extends Activity> type = null;
        try {
            if (name != null) type = (Class<? extends Activity>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            type = null;
        }
        if (type == null) {
            String what = describe(intent);
            external.add(what);
            if (requestCode >= 0) {
                asker = requester;
                asked = intent;
            }
            System.out.println("[started outside the app: " + what + "]");
            return;
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && clearTop(type, intent)) return;
        Activity below = top();
        if (below != null) stack.get(stack.size() - 1).controller.pause();
        ActivityController<? extends Activity> c = Robolectric.buildActivity(type, intent).setup();
        c.get().onEnterAnimationComplete(); // the window manager's word once the window has come in
        stack.add(new Record(c, intent, requestCode));
        if (below != null) stack.get(stack.size() - 2).controller.stop();
    }

    /** An intent for another app as it reads: action, data, MIME type and extras (an intent among them in full). */
    private static String describe(Intent intent) {
        StringBuilder b = new StringBuilder(intent.getAction() + " " + intent.getDataString());
        if (intent.getType() != null) b.append(' ').append(intent.getType());
        Bundle extras = intent.getExtras();
        if (extras == null) return b.toString();
        b.append(" {");
        String comma = "";
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            b.append(comma).append(key).append('=').append(value instanceof Intent ? "[" + describe((Intent) value) + "]"
                    : value instanceof Object[] ? Arrays.toString((Object[]) value) : value);
            comma = ", ";
        }
        return b.append('}').toString();
    }

    /**
     * CLEAR_TOP for an activity already in the stack: those above it finish; with SINGLE_TOP it gets the intent in
     * onNewIntent (and is true), otherwise it finishes too and a new one starts.
     */
    private boolean clearTop(Class<? extends Activity> type, Intent intent) {
        int at = stack.size() - 1;
        while (at >= 0 && stack.get(at).controller.get().getClass() != type) at--;
        if (at < 0) return false;
        boolean wasTop = at == stack.size() - 1;
        for (boolean resumed = true; stack.size() > at + 1; resumed = false) {
            Record r = stack.remove(stack.size() - 1);
            r.controller.get().finish();
            if (resumed) r.controller.pause().stop();
            r.controller.destroy();
        }
        ActivityController<? extends Activity> c = stack.get(at).controller;
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) == 0) {
            c.get().finish();
            return false;
        }
        if (wasTop) c.pause().newIntent(intent).resume();
        else c.restart().newIntent(intent).resume();
        return true;
    }

    /** Starts what the app asked for and pops what finished; true when the stack changed. */
    private boolean step() {
        boolean changed = false;
        Application app = RuntimeEnvironment.getApplication();
        Intent next;
        while ((next = shadowOf(app).peekNextStartedActivity()) != null) {
            int requestCode = -1;
            Activity requester = null;
            for (int i = stack.size() - 1; i >= 0 && requester == null; i--) { // the list is shared: top asks first
                Record r = stack.get(i);
                ShadowActivity s = shadowOf(r.controller.get());
                ShadowActivity.IntentForResult fr = s.peekNextStartedActivityForResult();
                if (fr != null && fr.intent == next) {
                    s.getNextStartedActivityForResult();
                    requestCode = fr.requestCode;
                    requester = r.controller.get();
                }
            }
            if (shadowOf(app).peekNextStartedActivity() == next) shadowOf(app).getNextStartedActivity();
            launch(next, requestCode, requester);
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

    /**
     * Lets up to {@code millis} of app time pass (and real time for the network), stopping once it is quiet: no
     * activity came or went for a second of app time and of real time (a loaded machine answers slowly).
     */
    public void settle(long millis) {
        int quiet = 0;
        long changed = System.currentTimeMillis();
        for (long t = 0; t < millis && (quiet < 10 || System.currentTimeMillis() - changed < 1000); t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            draw();
            sleep(30);
            if (step()) {
                quiet = 0;
                changed = System.currentTimeMillis();
            } else {
                quiet++;
            }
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

    /** The view and its descendants, only those shown ({@code visibleOnly}) or all. */
    private static void collect(View v, List<View> into, boolean visibleOnly) {
        if (visibleOnly && v.getVisibility() != View.VISIBLE) return;
        into.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), into, visibleOnly);
        }
    }

    private List<View> views() {
        List<View> all = new ArrayList<>();
        View root = root();
        if (root != null) collect(root, all, true);
        return all;
    }

    /** The visible text of the screen (the dialog on top, if any), one view a line. */
    public String screen() {
        StringBuilder b = new StringBuilder();
        Activity a = top();
        b.append("== ").append(a == null ? "(no activity)" : a.getClass().getSimpleName())
                .append(dialog() != null ? " + dialog" : "").append(popup() != null ? " + popup" : "").append('\n');
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            b.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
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

    /** The view itself or its nearest ancestor that takes a tap, or null. */
    private static View clickable(View v) {
        View c = v;
        while (!c.isClickable() && c.getParent() instanceof View) c = (View) c.getParent();
        return c.isClickable() ? c : null;
    }

    /** The view, once it shows: a person waits for a screen still loading (network answers come in real time). */
    private View await(String what) {
        View v = find(what);
        for (int i = 0; v == null && i < 30; i++) {
            settle(1000);
            v = find(what);
        }
        return v;
    }

    /** Taps a view as a finger does: only one that shows, is enabled and lies (once scrolled to) on the screen. */
    public Host tap(String what) {
        View v = await(what);
        if (v == null) throw new IllegalArgumentException("no view shows \"" + what + "\" on " + screen());
        for (View c = v; !c.isClickable() && c.getParent() instanceof View; c = (View) c.getParent()) {
            if (c.getParent() instanceof AdapterView) { // a row of a list (a popup menu's entry): the list's item click
                AdapterView<?> list = (AdapterView<?>) c.getParent();
                reach(what, c);
                int at = list.getPositionForView(c);
                list.performItemClick(c, at, list.getItemIdAtPosition(at));
                settle(3000);
                return this;
            }
        }
        View c = clickable(v), target = c != null ? c : v;
        reach(what, target);
        target.performClick();
        settle(3000);
        return this;
    }

    /** Scrolls the view into sight where something scrolls; fails, saying why, where a finger cannot touch it. */
    private void reach(String what, View v) {
        if (v.getRootView().isLayoutRequested()) settle(100); // a window not laid out yet: its first frame comes
        String why = !v.isShown() ? "is hidden" : !v.isEnabled() ? "is disabled"
                : v.getWidth() == 0 || v.getHeight() == 0 ? "has no size" : null;
        if (why == null && !v.getGlobalVisibleRect(new Rect())) {
            v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
            settle(200);
            if (!v.getGlobalVisibleRect(new Rect())) why = "lies off the screen";
        }
        if (why != null) throw new IllegalArgumentException("\"" + what + "\" cannot be tapped: it " + why);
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
        if (popup() != null) popup().dismiss();
        else if (d != null) d.onBackPressed();
        else if (top() != null) top().onBackPressed();
        settle(3000);
        return this;
    }

    /** Turns the phone: the top activity is made again from its saved state, as a configuration change does. */
    public Host rotate() {
        // The new window's first frame must come at once, as the controller wants: frames advance the clock meanwhile.
        ShadowChoreographer.setPaused(false);
        try {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); // the frame already asked for
            stack.get(stack.size() - 1).controller.recreate();
        } finally {
            ShadowChoreographer.setPaused(true);
        }
        settle(3000);
        return this;
    }

    /** Lets app time pass until a view shows {@code what} (text or id name), for up to {@code millis}. */
    public Host waitFor(String what, long millis) {
        for (long t = 0; t < millis && find(what) == null; t += 200) settle(200);
        return this;
    }

    /** Hands the app the result of the outside activity it last started for a result (a picker, the camera). */
    public Host answer(int resultCode, Intent data) throws IOException {
        if (asker == null) throw new IllegalArgumentException("no outside activity waits to answer");
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(asked.getAction()) && data != null && data.getData() != null) {
            data = photo(data.getData());
        }
        shadowOf(asker).receiveResult(asked, resultCode, data);
        asker = null;
        settle(3000);
        return this;
    }

    /**
     * The camera's answer with the photo at {@code taken}, as a real camera gives it: the photo written where the app
     * asked, or else only a thumbnail in the result.
     */
    private Intent photo(Uri taken) throws IOException {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Uri output = asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (InputStream in = resolver.openInputStream(taken)) {
            if (output == null) {
                Bitmap photo = BitmapFactory.decodeStream(in);
                return new Intent().putExtra("data",
                        Bitmap.createScaledBitmap(photo, 160, Math.max(1, 160 * photo.getHeight() / photo.getWidth()), true));
            }
            // the file behind the provider's Uri: a descriptor opened through it can't be closed on this JVM
            Object paths = ReflectionHelpers.callStaticMethod(FileProvider.class, "getPathStrategy",
                    ClassParameter.from(Context.class, RuntimeEnvironment.getApplication()),
                    ClassParameter.from(String.class, output.getAuthority()));
            File file = ReflectionHelpers.callInstanceMethod(paths, "getFileForUri", ClassParameter.from(Uri.class, output));
            try (OutputStream out = new FileOutputStream(file)) {
                in.transferTo(out);
            }
        }
        return null;
    }

    /** Allows the permissions the activity on top last asked for, as a person does in the system's dialog. */
    public Host allow() {
        ShadowActivity.PermissionsRequest request = shadowOf(top()).getLastRequestedPermission();
        if (request == null) throw new IllegalArgumentException("no permission was asked for");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length]; // all PERMISSION_GRANTED (0)
        Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES",
                request.requestedPermissions).putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", granted);
        asker = null;
        ReflectionHelpers.callInstanceMethod(Activity.class, top(), "dispatchRequestPermissionsResult",
                ClassParameter.from(int.class, request.requestCode), ClassParameter.from(Intent.class, answer));
        settle(3000);
        return this;
    }

    /** Pulls the list on screen down and lets go, as a person refreshes it: its refresh listener runs. */
    public Host refresh() {
        for (View v : views()) {
            if (v instanceof SwipeRefreshLayout) {
                ((SwipeRefreshLayout) v).setRefreshing(true);
                SwipeRefreshLayout.OnRefreshListener l = ReflectionHelpers.getField(v, "mListener");
                if (l != null) l.onRefresh();
                settle(3000);
                return this;
            }
        }
        throw new IllegalArgumentException("nothing on screen refreshes");
    }

    public Host pass(long millis) {
        settle(millis);
        return this;
    }

    /** Delivers a Firebase message with these data items to the manifest's messaging service, as Firebase does. */
    @SuppressWarnings("unchecked")
    public Host push(Map<String, String> data) throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        String name = app.getPackageManager().queryIntentServices(event, 0).get(0).serviceInfo.name;
        FirebaseMessagingService service = Robolectric
                .buildService((Class<? extends FirebaseMessagingService>) Class.forName(name)).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("host@fcm.googleapis.com").setData(data).build());
        settle(1000);
        return this;
    }

    /** Taps the newest notification: its content intent is sent, as the status bar does. */
    public Host openNotification() throws PendingIntent.CanceledException {
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        StatusBarNotification newest = null;
        for (StatusBarNotification n : shadowOf(manager).getActiveNotifications()) {
            if (newest == null || n.getPostTime() >= newest.getPostTime()) newest = n;
        }
        if (newest == null) throw new IllegalArgumentException("no notification");
        newest.getNotification().contentIntent.send();
        settle(3000);
        return this;
    }

    /**
     * Calls what a page hands to its bridge: the method of the object that a WebView of the app registered under
     * {@code name} (addJavascriptInterface), with one text argument, on a thread of its own as the WebView does.
     */
    public Host bridge(String name, String method, String argument) throws Exception {
        Object bridge = null;
        for (Record r : stack) {
            List<View> all = new ArrayList<>();
            collect(r.controller.get().getWindow().getDecorView(), all, false);
            for (View v : all) {
                if (v instanceof WebView && bridge == null) bridge = shadowOf((WebView) v).getJavascriptInterface(name);
            }
        }
        if (bridge == null) throw new IllegalArgumentException("no page bridge \"" + name + "\"");
        Method m = bridge.getClass().getMethod(method, String.class);
        if (!m.isAnnotationPresent(JavascriptInterface.class)) throw new IllegalArgumentException(method);
        Object target = bridge;
        Exception[] failed = new Exception[1];
        Thread thread = new Thread(() -> {
            try {
                m.invoke(target, argument);
            } catch (Exception e) {
                failed[0] = e;
            }
        }, "JavaBridge");
        thread.start();
        thread.join();
        if (failed[0] != null) throw failed[0];
        settle(3000);
        return this;
    }

    /**
     * Runs one step line: {@code tap X}, {@code type X = text}, {@code swipe X up|down}, {@code back}, {@code refresh}, {@code wait MILLIS},
     * {@code allow} (the permissions asked for), {@code answer URI} (the outside activity's result: OK with that Uri; the camera's is the photo there),
     * {@code push KEY=VALUE ...} (a Firebase message), {@code notification} (tap the newest one),
     * {@code bridge NAME.METHOD TEXT} (what a page hands to its bridge), {@code contact NAME NUMBER} (a contact on the phone).
     */
    public Host run(String line) throws Exception {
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
            case "rotate":
                return rotate();
            case "refresh":
                return refresh();
            case "answer":
                return answer(Activity.RESULT_OK, new Intent().setData(android.net.Uri.parse(rest)));
            case "allow":
                return allow();
            case "wait":
                return pass(Long.parseLong(rest));
            case "push":
                Map<String, String> data = new LinkedHashMap<>();
                for (String item : rest.split("\\s+")) {
                    data.put(item.substring(0, item.indexOf('=')), item.substring(item.indexOf('=') + 1));
                }
                return push(data);
            case "notification":
                return openNotification();
            case "contact":
                return contact(rest.substring(0, rest.lastIndexOf(' ')).trim(), rest.substring(rest.lastIndexOf(' ') + 1));
            case "bridge":
                String call = rest.split("\\s+", 2)[0];
                return bridge(call.substring(0, call.indexOf('.')), call.substring(call.indexOf('.') + 1),
                        rest.substring(call.length()).trim());
            default:
                throw new IllegalArgumentException("steps: tap X | type X = text | swipe X up|down | back | rotate | refresh | wait MILLIS | allow | answer URI"
                        + " | push KEY=VALUE ... | notification | bridge NAME.METHOD TEXT | contact NAME NUMBER");
        }
    }
}
