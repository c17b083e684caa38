package com.galvavan.live.auction.app.start;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.Instrumentation;
import android.app.LocalActivityManager;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.view.Window;
import android.widget.TabHost;
import android.widget.ViewAnimator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric replaces TabHost, its TabSpec, TabActivity, ActivityGroup and ViewAnimator with fakes that hold tab specs but show
 * no tab and start no tab activity. On a device they are real; these empty shadows put the framework's own code back.
 * A LocalActivityManager starts its embedded activities through ActivityThread.startActivityNow, which Robolectric
 * cannot run: the host builds them itself and hands their windows to the group.
 */
public final class HostWidgets {
    private HostWidgets() {
    }

    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }

    @Implements(TabActivity.class)
    public static class RealTabActivity extends ShadowActivity {
    }

    @Implements(ActivityGroup.class)
    public static class RealActivityGroup extends ShadowActivity {
    }

    /** Robolectric's ViewAnimator switches children without their in/out animations, whose end the app waits on. */
    @Implements(ViewAnimator.class)
    public static class RealViewAnimator extends ShadowViewGroup {
    }

    /**
     * Remembers which activity started each intent: an embedded one starts through its parent, and on a device its
     * result goes back to it (the group hands it on), not to the parent.
     */
    @Implements(Instrumentation.class)
    public static class HostInstrumentation extends ShadowInstrumentation {
        private static final Map<Intent, Activity> STARTERS = new WeakHashMap<>();

        static Activity starterOf(Intent intent) {
            return STARTERS.get(intent);
        }

        @Implementation
        @Override
        protected Instrumentation.ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token,
                Activity target, Intent intent, int requestCode, Bundle options) {
            if (target != null) STARTERS.put(intent, target);
            return super.execStartActivity(who, contextThread, token, target, intent, requestCode, options);
        }
    }

    @Implements(LocalActivityManager.class)
    public static class HostLocalActivityManager {
        @RealObject private LocalActivityManager manager;
        private final Map<String, ActivityController<? extends Activity>> children = new LinkedHashMap<>();
        private final Map<String, Integer> states = new LinkedHashMap<>(); // 1 stopped, 2 paused, 3 resumed
        private String current;
        private int group = 2; // the group's own state: what it starts before it resumes waits for its resume

        /** Moves an embedded activity towards a state (1 stopped, 2 paused, 3 resumed), as the group's own does. */
        private void moveTo(String id, int state) {
            ActivityController<? extends Activity> c = children.get(id);
            int now = states.getOrDefault(id, 2);
            if (c == null || now == state) return;
            if (now == 3) c.pause();
            if (now >= 2 && state == 1) c.stop();
            if (now == 1 && state >= 2) c.restart();
            if (state == 3) c.resume();
            states.put(id, state);
        }

        /** The group's own pause, stop and resume reach its embedded activities (the one on show resumes). */
        @Implementation
        protected void dispatchPause(boolean finishing) {
            group = 2;
            for (String id : children.keySet()) if (states.getOrDefault(id, 3) == 3) moveTo(id, 2);
        }

        @Implementation
        protected void dispatchStop() {
            group = 1;
            for (String id : children.keySet()) moveTo(id, 1);
        }

        @Implementation
        protected void dispatchResume() {
            group = 3;
            if (current != null) moveTo(current, 3);
        }

        @Implementation
        @SuppressWarnings("unchecked")
        protected Window startActivity(String id, Intent intent) throws ClassNotFoundException {
            if (current != null && !current.equals(id) && states.get(current) == 3) moveTo(current, 2); // gives way
            ActivityController<? extends Activity> c = children.get(id);
            if (c == null) {
                Class<? extends Activity> type =
                        (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
                c = Robolectric.buildActivity(type, intent);
                Activity parent = ReflectionHelpers.getField(manager, "mParent");
                Shadows.shadowOf(c.get()).setParent(parent); // getParent() already answers in onCreate
                c.create();
                ReflectionHelpers.setField(c.get(), "mParent", parent);
                c.start().postCreate(null);
                children.put(id, c);
                states.put(id, 2);
            } else if ((intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
                c.newIntent(intent);
            }
            moveTo(id, group);
            current = id;
            return c.get().getWindow();
        }

        @Implementation
        protected Activity getActivity(String id) {
            ActivityController<? extends Activity> c = children.get(id);
            return c == null ? null : c.get();
        }

        @Implementation
        protected Activity getCurrentActivity() {
            return current == null ? null : getActivity(current);
        }

        @Implementation
        protected String getCurrentId() {
            return current;
        }

        @Implementation
        protected Window destroyActivity(String id, boolean finish) {
            ActivityController<? extends Activity> c = children.get(id);
            if (c == null) return null;
            if (finish) c.get().finish();
            moveTo(id, 1);
            children.remove(id);
            states.remove(id);
            c.destroy();
            if (id.equals(current)) current = null;
            return c.get().getWindow();
        }

        /** The group's own destroy reaches every embedded activity. */
        @Implementation
        protected void dispatchDestroy(boolean finishing) {
            while (!children.isEmpty()) destroyActivity(children.keySet().iterator().next(), finishing);
        }

        @Implementation
        protected void removeAllActivities() {
            dispatchDestroy(true);
        }
    }
}
