package com.galvavan.live.auction.app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/**
 * Job 12: sign up from Settings, confirm with the code the sign-in service sends, and come back signed in; with a
 * user pool that confirms accounts at sign-up, the app signs in at once and thanks the person on its verification screen.
 */
public class SignUpJobTest extends HostTest {
    /** The last code the sign-in stand-in sent (it logs it under its tag). */
    static String sentCode() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("AWSCognitoAuthPlugin");
        String msg = logs.get(logs.size() - 1).msg;
        return msg.substring(msg.length() - 6);
    }

    /** Asserts that the screen shows the text, once the app has had up to 5 s to answer. */
    static void sees(Host host, String text) {
        for (int i = 0; i < 25 && !host.screen().contains(text); i++) host.pass(200);
        String screen = host.screen();
        assertTrue(screen, screen.contains(text));
    }

    /** Signs up a new account from the Settings tab and confirms it: the person is then signed in. */
    static void signUp(Host host, String email, String password) {
        host.tap("Settings").tap("Sign up").type("etSignUpName", "Ann Reader").type("etSignUpEmail", email)
                .type("etSignUpPassword", password).tap("btnSignUp").waitFor("etSignUpConfirmationCode", 5000);
        host.type("etSignUpConfirmationCode", sentCode()).tap("btnSignUpConfirmation");
        sees(host, "Sign out");
    }

    @Test
    public void signsUpAndConfirmsTheCode() {
        Host host = startToTabs();
        host.tap("Settings").tap("Sign up").tap("btnSignUp");
        sees(host, "#tvSignUpGeneralError");
        host.type("etSignUpName", "Ann Reader").type("etSignUpEmail", "ann@example.com")
                .type("etSignUpPassword", "Secret123!").tap("btnSignUp");
        sees(host, "Confirm your email");
        host.type("etSignUpConfirmationCode", "12345").tap("btnSignUpConfirmation");
        sees(host, "Please enter the 6-digit code.");
        String code = sentCode();
        host.type("etSignUpConfirmationCode", code.equals("000000") ? "000001" : "000000").tap("btnSignUpConfirmation");
        sees(host, "Invalid verification code provided");
        host.waitFor("OK", 5000).tap("OK").type("etSignUpConfirmationCode", code).tap("btnSignUpConfirmation");
        sees(host, "Sign out");
        assertEquals("MainActivity", host.top().getClass().getSimpleName());
        assertFalse(host.screen().contains("#btnSignUp"));
    }

    @Test
    public void anAccountConfirmedAtSignUpIsThankedByEmail() {
        System.setProperty("cognito.autoConfirmSignUp", "true");
        try {
            Host host = startToTabs();
            host.tap("Settings").tap("Sign up").type("etSignUpName", "Bo Reader").type("etSignUpEmail", "bo@example.com")
                    .type("etSignUpPassword", "Secret123!").tap("btnSignUp");
            sees(host, "Thank you for signing up! Please check bo@example.com");
            host.tap("btnSignUpVerificationSendAgain");
            sees(host, "Sign out");
            assertEquals("MainActivity", host.top().getClass().getSimpleName());
        } finally {
            System.clearProperty("cognito.autoConfirmSignUp");
        }
    }
}
