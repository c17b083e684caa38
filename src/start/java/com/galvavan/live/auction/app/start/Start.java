package com.galvavan.live.auction.app.start;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.List;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/**
 * The start command (see the README): starts the back-end replacement on loopback, lets Robolectric launch the
 * manifest's launcher activity in the app's Application as Android would, prints the first screen that waits for
 * the user and writes its PNG, then runs the steps read from standard input, printing the screen after each.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {HostApplication.class, HostWidgets.RealTabHost.class, HostWidgets.RealTabSpec.class,
        HostWidgets.RealViewAnimator.class, HostWidgets.RealTabActivity.class, HostWidgets.RealActivityGroup.class,
        HostWidgets.HostLocalActivityManager.class, HostWidgets.HostInstrumentation.class})
public class Start {
    public static void main(String[] args) throws Exception {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        backend.BackendServer.start(backend.BackendServer.PORT);
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure f : result.getFailures()) System.err.println(f.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        // -Dqualifiers=w411dp-h891dp: another screen than Robolectric's default 320x470dp (as a job test's @Config does)
        if (System.getProperty("qualifiers") != null) RuntimeEnvironment.setQualifiers(System.getProperty("qualifiers"));
        Host host = new Host(new File("target/start")).start();
        show(host);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.trim().isEmpty()) continue;
            System.out.println("> " + line.trim());
            try {
                host.run(line);
            } catch (IllegalArgumentException e) {
                System.out.println("! " + e.getMessage());
            }
            show(host);
        }
    }

    private static int logged;

    private static void show(Host host) throws Exception {
        // what the sign-in stand-in sends a person (sign-up and password reset codes)
        List<ShadowLog.LogItem> codes = ShadowLog.getLogsForTag("AWSCognitoAuthPlugin");
        for (; logged < codes.size(); logged++) System.out.println("[sent: " + codes.get(logged).msg + "]");
        System.out.print(host.screen());
        System.out.println("[png: " + host.png() + "]");
    }
}
