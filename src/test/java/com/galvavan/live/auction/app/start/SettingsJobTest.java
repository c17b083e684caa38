/*
 * Walks the Settings tab from the tab bar. It checks the sign-in and sign-up buttons' look, picks
 * a currency, opens Help and comes back, and turns the work-notification switch on and off against
 * Config. It also gathers the intents that Share, Feedback and Terms send out, then steps through
 * the premium popup's terms and privacy pages and leaves with No thanks.
 */
package com.galvavan.live.auction.app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.widget.TextView;
import com.galvavan.live.auction.app.util.Config;
import org.junit.Test;

/** Job 10: the Settings tab's entries, from the tab bar. */
public class SettingsJobTest extends HostTest {
    /**
     * Names the activity on top by its simple class name, so the test can tell which screen a tap
     * landed on.
     */
    private static String top(Host host) {
        return host.top().getClass().getSimpleName();
    }

    @Test
    public void settingsEntriesOpenTheirScreens() {
        Host host = startToTabs().tap("Settings");
        // Both buttons must have left padding above zero and pure white text; a missing style
        // would leave zero padding or a dark label.
        for (String id : new String[] {"btnSignIn", "btnSignUp"}) { // whole buttons (Material's style), light labels
            TextView button = (TextView) host.find(id);
            assertTrue(id, button.getPaddingLeft() > 0 && button.getCurrentTextColor() == Color.WHITE);
        }

        host.tap("Currency");
        assertEquals("CurrencyActivity", top(host));
        // Choosing US Dollar on the currency screen returns to Settings, where the currency row
        // must now show the choice under its title.
        host.tap("currency_rl_button_premium").tap("US Dollar");
        SignUpJobTest.sees(host, "Premium Price  #settings_tv_currency_title\n(#settings_rl_currency_layout)\nCurrency\nUS Dollar  #settings_tv_currency\n");

        host.tap("Help");
        SignUpJobTest.sees(host, "How do I follow an artist?");
        host.tap("help_list_iv_back");
        // Back from Help, the Settings screen is recognised by its version line.
        SignUpJobTest.sees(host, "Version 3.0.14");

        // Turning the switch on first raises a permission question, and only after Allow does
        // Config report the setting as on; the second tap turns it off with no question.
        host.tap("settings_push_work_notification_switch").tap("Allow");
        assertTrue(Config.getInstance().isPushWork());
        host.tap("settings_push_work_notification_switch");
        assertFalse(Config.getInstance().isPushWork());

        host.tap("Share").tap("Feedback").tap("Terms");
        // The three taps open nothing inside the app; each intent they send is collected by
        // host.external(), and the joined list must hold the send, chooser and view actions and
        // the app-version text.
        String outside = String.join("\n", host.external());
        assertTrue(outside, outside.contains("android.intent.action.SEND")
                && outside.contains("android.intent.action.CHOOSER") && outside.contains("android.intent.action.VIEW")
                && outside.contains("App Version: 3.0.14"));

        // the premium popup: terms and privacy, then no thanks (billing stays unpaid: nothing is bought)
        String popup = host.tap("settings_rl_start_premium_plan").screen();
        // The popup's screen text must list its no-thanks, not-now and close controls in this
        // order, plus the start button.
        assertTrue(popup, popup.contains("(No thanks)  #premium_tv_no_thanks\n(#premium_rl_main)\nNot now\n(#premium_rl_close)\nClose\n")
                && popup.contains("(Start premium plan)  #premium_tv_bottom"));
        host.tap("Terms of use");
        SignUpJobTest.sees(host, "1. Acceptance of the terms");
        host.tap("Close").tap("Privacy policy");
        SignUpJobTest.sees(host, "1. Information we collect");
        host.tap("policy_bottom_rl_close");
        // Closing the privacy page must leave the premium popup on top, not Settings.
        assertEquals("PremiumPopupActivity", top(host));
        host.tap("No thanks");
        assertEquals("MainActivity", top(host));
    }
}
