package com.galvavan.live.auction.app.start;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.app.TabActivity;
import android.content.Intent;
import android.view.Window;
import android.widget.TabHost;
import android.widget.ViewAnimator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric replaces TabHost, its TabSpec, TabActivity and ActivityGroup with fakes that hold tab specs but show
 * no tab and start no tab activity, and ViewAnimator with one that runs no animation. On a device they are real;
 * these empty shadows put the framework's own code back.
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

    /** Robolectric's ViewAnimator only counts children; the real one shows them with its in and out animations. */
    @Implements(ViewAnimator.class)
    public static class RealViewAnimator extends ShadowViewGroup {
    }

    @Implements(LocalActivityManager.class)
    public static class HostLocalActivityManager {
        @RealObject private LocalActivityManager manager;
        private final Map<String, ActivityController<? extends Activity>> children = new LinkedHashMap<>();
        private String current;
        private final Set<String> paused = new HashSet<>();
        private boolean groupPaused = true; // until the group itself resumes

        @Implementation
        @SuppressWarnings("unchecked")
        protected Window startActivity(String id, Intent intent) throws ClassNotFoundException {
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
                if (groupPaused) paused.add(id);
                else c.resume();
                children.put(id, c);
            } else if ((intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
                c.newIntent(intent);
            }
            if (!id.equals(current)) {
                pauseCurrent(); // the shown activity gives way, as LocalActivityManager does
                if (!groupPaused && paused.remove(id)) c.resume();
            }
            current = id;
            return c.get().getWindow();
        }

        private void pauseCurrent() {
            if (current != null && children.containsKey(current) && paused.add(current)) children.get(current).pause();
        }

        /**
         * The group pauses and resumes with its own activity: so does the activity it shows, and one started while
         * the group is paused waits for the group's resume.
         */
        @Implementation
        protected void dispatchPause(boolean finishing) {
            groupPaused = true;
            pauseCurrent();
        }

        @Implementation
        protected void dispatchResume() {
            groupPaused = false;
            if (current != null && children.containsKey(current) && paused.remove(current)) children.get(current).resume();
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
            ActivityController<? extends Activity> c = children.remove(id);
            if (c == null) return null;
            if (finish) c.get().finish();
            if (!paused.remove(id)) c.pause();
            c.stop().destroy();
            if (id.equals(current)) current = null;
            return c.get().getWindow();
        }
    }
}
