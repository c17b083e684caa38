package com.galvavan.live.auction.app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import backend.BackendServer;
import java.io.File;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 1: the app starts as Android starts it and, past consent and what's new, shows the tab bar. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {HostApplication.class, HostWidgets.RealTabHost.class, HostWidgets.RealTabSpec.class,
        HostWidgets.RealTabActivity.class, HostWidgets.RealActivityGroup.class,
        HostWidgets.HostLocalActivityManager.class})
public class StartJobTest {
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start(BackendServer.PORT);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void startsThroughConsentAndWhatsNewToTheTabBar() {
        Host host = new Host(new File("target/start-test")).start();
        assertTrue(host.screen().contains("(Accept)"));
        host.tap("Accept");
        assertEquals("WhatIsNew", host.top().getClass().getSimpleName());
        host.tap("Continue");
        String screen = host.screen();
        assertEquals("MainActivity", host.top().getClass().getSimpleName());
        for (String tab : new String[] {"Home", "Auctions", "My LiveArt", "News", "Settings"}) {
            assertTrue(tab, screen.contains(tab + "  #main_tab_txt"));
        }
    }
}
