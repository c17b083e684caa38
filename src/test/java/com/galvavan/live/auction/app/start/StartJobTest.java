/*
 * Starts the app as Android would, from a fresh Host over the target/start-test directory, and
 * checks three start paths. The normal one passes consent and What's New to a tab bar with five
 * tabs. A server build newer than the app's opens the update screen, whose button sends out a
 * store link. When the backend is stopped, the splash offers a retry, which goes on to the tabs
 * once the backend runs again.
 */
package com.galvavan.live.auction.app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.widget.TextView;
import backend.BackendServer;
import java.io.File;
import org.junit.Test;

/** Job 1: the app starts as Android starts it and, past consent and what's new, shows the tab bar. */
public class StartJobTest extends HostTest {
    @Test
    public void startsThroughConsentAndWhatsNewToTheTabBar() {
        // Each start waits up to 10 s for the consent button, since the splash must first reach
        // the backend.
        Host host = new Host(new File("target/start-test")).start().waitFor("Accept", 10000);
        assertTrue(host.screen().contains("(Accept)"));
        host.tap("Accept").waitFor("Continue", 10000);
        assertEquals("WhatIsNew", host.top().getClass().getSimpleName());
        host.tap("Continue").waitFor("main_tab_txt", 10000);
        String screen = host.screen();
        assertEquals("MainActivity", host.top().getClass().getSimpleName());
        // Each tab label must appear tagged with main_tab_txt, so a missing or renamed tab fails
        // on its own name.
        for (String tab : new String[] {"Home", "Auctions", "My LiveArt", "News", "Settings"}) {
            assertTrue(tab, screen.contains(tab + "  #main_tab_txt"));
        }
    }

    @Test
    public void aNewerBuildOnTheServerOpensTheUpdateScreen() {
        // The property makes the backend report version 1. It is cleared in finally so that later
        // tests see the normal version even when this one fails.
        System.setProperty("backend.appVersion", "1");   // the seed's version code is the app's own, 0
        try {
            Host host = new Host(new File("target/start-test")).start().waitFor("Accept", 10000);
            host.tap("Accept").waitFor("btnUpdateUpdateNow", 10000);
            assertEquals("UpdateActivity", host.top().getClass().getSimpleName());
            assertEquals(Color.WHITE, ((TextView) host.find("btnUpdateUpdateNow")).getCurrentTextColor()); // light on the dark button
            host.tap("Update now");
            // Update now leaves the app; the test checks the market link among the intents
            // host.external() collected.
            assertTrue(host.external().toString(), host.external().toString().contains("market://details?id=com.galvavan.live.auction.app"));
        } finally {
            System.clearProperty("backend.appVersion");
        }
    }

    @Test
    public void noConnectionOffersARetryThatGoesOnToTheTabBar() throws Exception {
        // With the backend stopped, the start after consent stays on Splash and shows Try again.
        backend.stop();
        Host host = new Host(new File("target/start-test")).start().waitFor("Accept", 10000);
        host.tap("Accept").waitFor("Try again", 10000);
        assertEquals("Splash", host.top().getClass().getSimpleName());
        // The backend restarts on the same port, so the app's retry reaches it; the new server is
        // kept in the shared backend field.
        backend = BackendServer.start(BackendServer.PORT);
        host.tap("Try again").waitFor("Continue", 10000).tap("Continue").waitFor("main_tab_txt", 10000);
        assertEquals("MainActivity", host.top().getClass().getSimpleName());
    }
}
