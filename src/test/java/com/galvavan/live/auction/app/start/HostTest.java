package com.galvavan.live.auction.app.start;

import backend.BackendServer;
import java.io.File;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Base of the job tests: the host's set-up of the start command, the back-end replacement, and the walk to the tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {HostApplication.class, HostWidgets.RealTabHost.class, HostWidgets.RealTabSpec.class,
        HostWidgets.RealViewAnimator.class, HostWidgets.RealTabActivity.class, HostWidgets.RealActivityGroup.class,
        HostWidgets.HostLocalActivityManager.class, HostWidgets.HostInstrumentation.class})
public abstract class HostTest {
    protected BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start(BackendServer.PORT);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Starts the app as the start command does and walks past consent and what's new to the tab bar. */
    protected Host startToTabs() {
        Host host = new Host(new File("target/start-test")).start();
        host.waitFor("Accept", 10000).tap("Accept").waitFor("Continue", 10000).tap("Continue").waitFor("main_tab_txt", 10000);
        return host;
    }
}
