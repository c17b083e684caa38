package com.galvavan.live.auction.app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import com.galvavan.live.auction.app.rest.RestManager;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** Job 6: a lot's details — sharing by SMS; its menu, currency, buy similar (follow and watch: FollowJobTest). */
@GraphicsMode(GraphicsMode.Mode.NATIVE) // drawn as the start command draws, so that the lists lay out their rows
public class LotDetailJobTest extends HostTest {

    /** Watches Blue Field I through the app's own call, so that Home lists it, and opens it from there. */
    static Host openBlueFieldI(Host host) {
        RestManager.getInstance().addFavoriteWork(new Handler(Looper.getMainLooper()), 101, 1001, 1, "Mara Keel",
                "Harrow & Finch", "1", "1931-2004");
        host.pass(2000).refresh().tap("Blue Field I");
        assertEquals("LotDetailActivity", HomeJobTest.tabScreen(host));
        return host;
    }

    /** The share path the lot pages have in common, from a sale's lot list: Done with nobody picked sends nothing; the picked contact gets the link by SMS. */
    @Test
    public void shareBySmsTextsTheLinkToThePickedContact() {
        Host host = startToTabs().contact("Ida Moss", "+15550101").tap("Auctions").tap("auction_item_click_layout");
        host.tap("lot_list_top_info_rl_share").tap("Allow").allow();
        assertEquals("ContactsActivity", host.top().getClass().getSimpleName());
        host.tap("contacts_tv_done"); // nobody picked: no SMS, back to the lot list
        assertEquals("MainActivity", host.top().getClass().getSimpleName());
        assertFalse(String.join("\n", host.external()).contains("SENDTO"));
        host.tap("lot_list_top_info_rl_share").tap("Ida Moss").tap("contacts_tv_done");
        String sms = host.external().get(host.external().size() - 1);
        assertTrue(sms, sms.startsWith("android.intent.action.SENDTO smsto:+15550101 ")
                && sms.contains("sms_body=Have a look at Impressionist and Modern Art Day Sale: ") && sms.contains("/share/"));
    }

    /** The lot's ⋮ menu: the premium calculator (the site's page for this lot), then share, which asks to allow sharing. */
    @Test
    public void moreMenuOpensThePremiumCalculatorAndShares() {
        Host host = openBlueFieldI(startToTabs()).tap("lot_detail_iv_more_menu").tap("Premium calculator");
        assertEquals("PremiumCalculator", host.top().getClass().getSimpleName());
        String page = shadowOf((WebView) host.find("wv_premium_calculator")).getLastLoadedUrl();
        assertTrue(page, page.contains("/calc?lotIdx=1001&mIdx="));
        host.tap("rl_close").tap("lot_detail_iv_more_menu").tap("Share").tap("Allow");
        assertEquals("PermissionCheckActivity", host.top().getClass().getSimpleName());
    }

    /** A tap on the price picks the currency the prices are also shown in. */
    @Test
    public void pricesShowInThePickedCurrency() {
        String screen = openBlueFieldI(startToTabs()).tap("lot_detail_ll_price_layout").tap("Euro").screen();
        assertTrue(screen, screen.contains("€ 296,000  #lot_detail_tv_price_currency"));
        assertTrue(screen, screen.contains("€ 185,000 - 278,000  #lot_detail_tv_estimate_currency"));
    }

    /** Signed in, buy similar opens the market's similar works with the person's sign-in token. */
    @Test
    public void buySimilarOpensTheMarketSignedIn() {
        Host host = openBlueFieldI(MyLiveArtJobTest.signedUp(startToTabs()).tap("Home")).tap("Buy similar").pass(3000);
        String market = host.external().get(host.external().size() - 1);
        assertTrue(market, market.startsWith("android.intent.action.VIEW http://localhost:8080/market/similar?multipass_token="));
    }
}
