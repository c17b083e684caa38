/*
 * Checks that the contacts store writes every column Base64-encoded, so a row can be deleted only
 * by its encoded index.
 */
package com.galvavan.live.auction.app.util;

import static org.junit.Assert.assertEquals;

import com.galvavan.live.auction.app.models.UserContacts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/**
 * Runs under Robolectric with a plain Application, so the helper gets a real SQLite-backed context
 * without the app's own start-up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DBHelperTest {

    private static UserContacts contact(String index, String name) {
        UserContacts c = new UserContacts();
        c.setIndex(index);
        c.setName(name);
        return c;
    }

    // The contacts store keeps every column Base64-encoded: a row is found by its encoded index only.
    @Test
    public void rowsAreStoredBase64Encoded() {
        // A fresh database at version 1.
        DBHelper db = new DBHelper(RuntimeEnvironment.getApplication(), "contacts.db", null, 1);
        ArrayList<UserContacts> list = new ArrayList<>();
        list.add(contact("7", "Ann Lee"));
        // A contact with a null name is still inserted, which is why two rows are counted.
        list.add(contact("8", null));
        db.insertList("contacts", list);

        // The raw index matches no stored row, so the count stays at 2; only the encoded key below
        // removes a row.
        db.delete("contacts", "7");
        assertEquals(2, db.getDBContactsCount("contacts"));
        db.delete("contacts", "Nw==");
        assertEquals(1, db.getDBContactsCount("contacts"));
    }
}
