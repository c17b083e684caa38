/*
 * Signs in twice in one test: first by e-mail, with an empty form and a wrong password refused
 * along the way, then through the Google button, after signing out each time.
 */
package com.galvavan.live.auction.app.start;

import static com.galvavan.live.auction.app.start.SignUpJobTest.sees;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Job 11: sign in by e-mail, then through a social button, from Settings (one test: the app keeps statics). */
public class SignInJobTest extends HostTest {
    @Test
    public void signsInByEmailAndWithGoogle() {
        Host host = startToTabs();
        SignUpJobTest.signUp(host, "bo@example.com", "Secret123!");
        host.tap("Sign out");
        sees(host, "(Sign in)  #btnSignIn");
        // The first tap opens the sign-in screen, and the second submits the form empty, which
        // must raise the general error.
        host.tap("Sign in").tap("btnSignIn");
        sees(host, "#tvSignInGeneralError");
        host.type("etSignInEmail", "bo@example.com").type("etSignInPassword", "Wrong123!").tap("btnSignIn");
        sees(host, "Incorrect username or password.");
        // The wrong-password dialog must be dismissed before the right password is typed; seeing
        // "Sign out" then proves the sign-in worked.
        host.waitFor("OK", 5000).tap("OK").type("etSignInPassword", "Secret123!").tap("btnSignIn");
        sees(host, "Sign out");
        assertEquals("MainActivity", host.top().getClass().getSimpleName());

        // The Google path needs no typing; it must land back on MainActivity signed in.
        host.tap("Sign out").tap("Sign in").tap("Sign in with Google");
        sees(host, "Sign out");
        assertEquals("MainActivity", host.top().getClass().getSimpleName());
    }
}
