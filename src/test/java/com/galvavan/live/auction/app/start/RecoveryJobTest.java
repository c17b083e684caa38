/*
 * Drives the password-recovery flow end to end on the app: it signs up an account, signs out, asks
 * for a reset code, gets a wrong code refused, then resets with the real code and signs in with
 * the new password. It reuses SignUpJobTest's signUp, sentCode and sees helpers.
 */
package com.galvavan.live.auction.app.start;

import static com.galvavan.live.auction.app.start.SignUpJobTest.sees;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Job 13: a person who forgot the password resets it with the code sent and signs in with the new one. */
public class RecoveryJobTest extends HostTest {
    @Test
    public void resetsThePasswordWithTheCodeAndSignsIn() {
        Host host = startToTabs();
        SignUpJobTest.signUp(host, "cy@example.com", "Secret123!");
        // Tapping the recovery button with the e-mail still empty must show a field error before
        // any code is requested.
        host.tap("Sign out").tap("Sign in").tap("Forgot password?").tap("btnRecoveryPassword");
        sees(host, "#textinput_error");
        host.type("etRecoveryPasswordEmail", "cy@example.com").tap("btnRecoveryPassword")
                .waitFor("etRecoveryConfirmationCode", 5000);
        String code = SignUpJobTest.sentCode();
        // The wrong code always differs from the sent one: if the sent code is "000000" it types
        // "000001", otherwise "000000".
        host.type("etRecoveryConfirmationCode", code.equals("000000") ? "000001" : "000000")
                .type("etRecoveryConfirmationPassword", "Newpass123!").tap("btnRecoveryConfirmation");
        sees(host, "Invalid verification code provided");
        // The error dialog has to be dismissed before the real code can be typed into the same
        // field.
        host.waitFor("OK", 5000).tap("OK").type("etRecoveryConfirmationCode", code).tap("btnRecoveryConfirmation");
        // A second dialog confirms the reset, and dismissing it leads to the sign-in form checked
        // next.
        host.waitFor("OK", 5000).tap("OK");
        sees(host, "#etSignInEmail");
        host.type("etSignInEmail", "cy@example.com").type("etSignInPassword", "Newpass123!").tap("btnSignIn");
        sees(host, "Sign out");
        assertEquals("MainActivity", host.top().getClass().getSimpleName());
    }
}
