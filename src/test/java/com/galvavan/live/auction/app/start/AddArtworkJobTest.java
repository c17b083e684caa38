package com.galvavan.live.auction.app.start;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import org.junit.Test;

/** Job 16: a signed-in user adds an artwork (image, artist, category), fills in its title, then edits it. */
public class AddArtworkJobTest extends HostTest {
    private static final String PNG =
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";

    /** Signs in from My LiveArt and uploads an image by the artist in the category from the Home tab. */
    static Host uploaded(HostTest test, String artist, String category) throws Exception {
        Host host = test.startToTabs();
        host.tap("My LiveArt").tap("Sign up or sign in").tap("btnSignInGoogle");
        host.tap("Home").tap("Upload an artwork");
        host.tap("ivSelectImage").tap("llImageChooserGallery"); // no storage permission to ask for (Android 13 on)
        File image = File.createTempFile("artwork", ".png");
        Files.write(image.toPath(), Base64.getDecoder().decode(PNG));
        host.answer(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        host.tap("tvSelectImageArtist").tap(artist).tap("Done");
        String list = host.tap("tvSelectImageCategory").type("etKcreateSearch", category.substring(0, 4)).pass(3000).screen();
        assertFalse(list, list.contains("Photograph")); // the search keeps the categories whose name holds it
        return host.tap(category).tap("Done");
    }

    /**
     * Signs in from My LiveArt, uploads an artwork by an artist with no sales (no estimate yet, not "$0") from the
     * Home tab, tries to save its acquisition without the required date (refused), then with it; then gives it a
     * title and edits the title. One start a test: Amplify's configuration (and the sign-in stand-in's session) lasts
     * as long as the JVM.
     */
    @Test
    public void addsAnArtworkThenEditsIt() throws Exception {
        Host host = uploaded(this, "Edith Marlowe", "Sculpture");
        // a photo replaces the image, and goes up whole: not the small preview that a camera given no file hands back
        ByteArrayOutputStream photo = new ByteArrayOutputStream();
        Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, photo);
        File image = File.createTempFile("photo", ".png");
        Files.write(image.toPath(), photo.toByteArray());
        host.tap("ivSelectImage").tap("llImageChooserCamera").allow().answer(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        String summary = host.tap("Next").screen();
        assertArrayEquals(photo.toByteArray(), backend.lastUpload());
        assertTrue(summary, summary.contains("Edith Marlowe, SCULPTURE, Unique") && summary.contains("No estimate yet"));
        assertFalse(summary, summary.contains("$0"));

        // a dialog outlasts a turn of the phone: a note, the units', the type's
        summary = host.tap("llAddCollectableProgress").rotate().screen();
        assertTrue(summary, summary.contains("Profile completeness  #tvAlertDialogTitle"));
        host.tap("Close").tap("llAddCollectableDimension").tap("tvDimensionUnit").rotate().tap("Centimeters").tap("ivKcreateToolbarBack");
        host.tap("llAddCollectableAcquired").tap("tvAcquiredType").rotate().tap("Gallery or dealer").tap("tvAcquiredCurrency").tap("GBP").tap("Done")
                .type("etAcquiredPrice", "12000");
        assertFalse(host.find("btnKcreateToolbarDone").isEnabled()); // no date yet: Done refuses
        assertTrue(host.tap("tvAcquiredDate").tap("OK").tap("Done").screen().contains("12,000 GBP, Gallery or dealer"));

        host.tap("llAddCollectableDetails").type("etTitleInfoTitle", "Harbour Study").tap("Done");
        assertTrue(host.screen().contains("Harbour Study  #tvAddCollectableDetailsInfo"));
        host.tap("llAddCollectableDetails").type("etTitleInfoTitle", "Harbour at Dusk").tap("Done");
        String screen = host.pass(2000).screen(); // the summary as the back end sends it back
        assertTrue(screen.contains("Harbour at Dusk  #tvAddCollectableDetailsInfo"));
        assertFalse(screen.contains("Harbour Study"));

        // job 19: the Kotlin screens' help, from the price type's note on the machine estimate
        screen = host.tap("llAddCollectablePriceType").tap("btnPriceTypeMachineEstimateInfo").tap("Learn more").screen();
        assertTrue(screen, screen.contains("Help  #tvHelpTitle") && screen.contains("How do I follow an artist?"));

        screen = host.back().screen(); // back from the help: the note's dialog does not come again
        assertFalse(screen, screen.contains("Learn more"));
        // finished, it is in My LiveArt, whose purchase price is what its acquisition cost in dollars (£1 = $1.26)
        screen = host.tap("ivKcreateToolbarBack").tap("btnAddCollectableFinish").tap("My LiveArt").screen();
        assertTrue(screen, screen.contains("$15,120  #tvMyCollectionPurchasePrice"));
        // priced by its acquisition, not indexed to the market: it keeps its value
        assertTrue(screen, screen.contains("$0 (0.00%)  #tvMyCollectionLastDif") && screen.contains("0.00%  #tvMyCollectionItemDif"));
    }
}
