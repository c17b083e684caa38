package com.galvavan.live.auction.app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;
import com.apollographql.apollo.api.FileUpload;
import com.galvavan.live.auction.app.data.repository.artist.ArtistRepository;
import com.galvavan.live.auction.app.data.repository.collectable.CollectableRepository;
import com.galvavan.live.auction.app.di.DI;
import com.galvavan.live.auction.app.rest.RestManager;
import androidx.viewpager2.widget.ViewPager2;
import com.galvavan.live.auction.app.presentation.entity.MyCollectionTab;
import com.highsoft.highcharts.core.HIChartView;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import toothpick.ktp.KTP;
import type.EditionUniqueTypeEnum;

/** Job 15: My LiveArt — the signed-in user's collection with its value chart and index, followed artists. */
public class MyLiveArtJobTest extends HostTest {

    /** Signs up from the Home tab as a person does, reading the emailed code from the sign-in stand-in's log. */
    static Host signedUp(Host host) {
        host.tap("btnHomeMyCollectionSignIn").tap("btnMyCollectionSignIn").tap("tvSignInSignUp")
                .type("etSignUpName", "Ann").type("etSignUpEmail", "ann@example.org")
                .type("etSignUpPassword", "Secret123!").tap("btnSignUpTerms").tap("btnSignUp");
        return host.type("etSignUpConfirmationCode", SignUpJobTest.sentCode()).tap("btnSignUpConfirmation");
    }

    /**
     * Opens the create flow from My LiveArt and adds a collectable by Mara Keel through the app's own create path (no
     * suggested artwork, as its create flow), then goes back: My LiveArt reloads its list, chart and figures.
     */
    static Host withCollectable(Host host) throws Exception {
        host.tap("btnMyCollectionAdd");
        File image = File.createTempFile("artwork", ".png");
        Files.write(image.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        KTP.INSTANCE.openScope(DI.SERVER_SCOPE).getInstance(CollectableRepository.class)
                .createNewArtwork(1, new FileUpload("image/png", image.getPath()), null, 1, EditionUniqueTypeEnum.UNIQUE)
                .subscribe();
        return host.pass(2000).back();
    }

    static String text(Host host, String id) {
        return String.valueOf(((TextView) host.find(id)).getText());
    }

    /** Asserts that a change "+$X" in percent "Y%" agrees with the value "$V" it came to: Y is X over V - X. */
    static void agrees(String value, String change, String percent) {
        double v = number(value), x = number(change);
        assertEquals(value + " " + change + " " + percent, x / (v - x) * 100, number(percent), 0.01);
    }

    private static double number(String text) {
        return Double.parseDouble(text.replaceAll("[^0-9.-]", ""));
    }

    /** Follows Mara Keel and her lot Blue Field I through the app's own follow calls. */
    static void followMaraKeel(Host host) {
        KTP.INSTANCE.openScope(DI.SERVER_SCOPE).getInstance(ArtistRepository.class)
                .followArtist("101", "1", "Mara Keel", "1931-2004", true).subscribe();
        RestManager.getInstance().addFavoriteWork(new Handler(Looper.getMainLooper()), 101, 1001, 1, "Mara Keel",
                "Harrow & Finch", "1", "1931-2004");
        host.pass(2000);
    }

    @Test
    public void showsTheCollectionWithItsValueAndIndexAndUnfollowsAnArtist() throws Exception {
        Host host = signedUp(startToTabs());
        assertTrue(host.screen(), host.screen().contains("-  #tvMyCollectionTotal")); // nothing valued yet: no estimate, not $0
        String screen = withCollectable(host).screen();
        assertTrue(screen, screen.contains("Mara Keel  #tvMyCollectionItemArtist"));
        // the row's value: the one its price type picks (the back end's machine estimate), its change a percentage
        assertTrue(screen, screen.matches("(?s).*\\$[0-9,]+  #tvMyCollectionItemPrice\n-?[0-9.]+%  #tvMyCollectionItemDif\n.*"));
        // the collection holds it alone: its figures are the row's, its percent its change over the value before it
        String[] change = text(host, "tvMyCollectionLastDif").split(" \\(");
        agrees(text(host, "tvMyCollectionTotal"), change[0], change[1]);
        assertEquals(text(host, "tvMyCollectionTotal"), text(host, "tvMyCollectionItemPrice"));
        assertEquals(change[1], text(host, "tvMyCollectionItemDif") + ")");
        assertNotNull(((HIChartView) host.find("chartMyCollection")).getOptions());

        host.tap("Select to compare").tap("rbSelectIndexSnp500").tap("btnSelectIndexSave");
        assertTrue(host.screen().contains("(S&P 500)  #tvMyCollectionSelectedIndex"));

        followMaraKeel(host);
        host.tap("Followed artists");
        assertTrue(host.screen().contains("Mara Keel  #tvMyFavoriteArtistTitle"));
        host.tap("ivMyFavoriteArtistDelete").back(); // changed their mind: the dialog goes, the artist stays
        assertTrue(host.screen().contains("Mara Keel  #tvMyFavoriteArtistTitle"));
        host.tap("ivMyFavoriteArtistDelete").tap("Unfollow");
        assertFalse(host.screen().contains("Mara Keel"));
    }

    /** Saving a lot from its page (found by artist search) lists it on Home; its "See all" opens My LiveArt on Saved artworks. */
    @Test
    public void aLotSavedFromItsPageIsListedOnHomeAndSeeAllOpensSavedArtworks() {
        Host host = startToTabs().tap("ivHomeSearch").type("search_top_et_search", "mar").tap("MARA KEEL")
                .tap("Blue Field I").tap("lot_detail_iv_follow_work").pass(1000).tap("Home");
        SignUpJobTest.sees(host, "Blue Field I  #tvHomeArtworkTitle");
        host.tap("tvHomeArtworksSeeAll");
        assertEquals(MyCollectionTab.SAVED_ARTWORKS.ordinal(), ((ViewPager2) host.find("vpMyLiveArt")).getCurrentItem());
    }
}
