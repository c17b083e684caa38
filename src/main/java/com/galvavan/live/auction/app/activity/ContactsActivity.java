/*
 * Reads every phone row from the contacts provider into mItems in onCreate, before the adapter is
 * built, so the list is full when the adapter first binds. The adapter, the section decoration and
 * the click handler all work on that same list instance. Each of them works in adapter positions,
 * which are one ahead of list indexes because of the search header. Done collects the checked
 * rows, stores them in the app database and hands them back as the activity result.
 */
package com.galvavan.live.auction.app.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvavan.live.auction.app.LiveAuctionArtApplication;
import com.galvavan.live.auction.app.R;
import com.galvavan.live.auction.app.adapter.ContactsAdapter;
import com.galvavan.live.auction.app.extension.ExtensionsKt;
import com.galvavan.live.auction.app.extension.InsetsKt;
import com.galvavan.live.auction.app.models.UserContacts;
import com.galvavan.live.auction.app.util.Constants;
import com.galvavan.live.auction.app.util.DBHelper;
import com.galvavan.live.auction.app.util.RecyclerSectionItemDecoration;
import com.galvavan.live.auction.app.util.Util;

import java.util.ArrayList;

/**
 * Picks share recipients from the phone's contacts (one row per phone number, sorted by name and
 * grouped under their first letter). Done returns result 10027 with the checked contacts in
 * "extraContacts" to PermissionCheckActivity; nothing checked, back or close return nothing.
 */
public class ContactsActivity extends BaseActivity {

    /**
     * List order is the query's name order. Adapter position p shows mItems.get(p - 1).
     */
    private ArrayList<UserContacts> mItems = new ArrayList<>();
    private ContactsAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (IllegalStateException e) {
        }

        setContentView(R.layout.activity_contacts);
        ExtensionsKt.setTranslucentStatusBar(this);
        InsetsKt.addSystemTopPadding(findViewById(R.id.contacts_rl_root), findViewById(R.id.contacts_rl_root));

        findViewById(R.id.contacts_iv_close).setOnClickListener(this);
        findViewById(R.id.contacts_tv_done).setOnClickListener(this);

        // The query runs on the main thread before the list view is set up.
        readContacts();

        RecyclerView rvList = findViewById(R.id.contacts_rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new ContactsAdapter(this, mItems, mAdapterHandler);
        rvList.setAdapter(mAdapter);
        rvList.addItemDecoration(new RecyclerSectionItemDecoration(this, Util.dp2px(this, 30), true, mSectionCallback));
    }

    private void readContacts() {
        String[] projection = {
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.TYPE,
                ContactsContract.CommonDataKinds.Phone.LABEL,
        };
        // Querying the Phone data table returns one row per phone number, so a contact with two
        // numbers appears twice. The rows are sorted by display name, ignoring case. A null cursor
        // leaves the list empty.
        Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection,
                null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " COLLATE NOCASE ASC");
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            UserContacts contact = new UserContacts();
            // Column indexes follow the projection order: 0 contact id, 1 name, 2 number, 3 type,
            // 4 label.
            contact.setIndex(cursor.getString(0));
            contact.setName(cursor.getString(1));
            contact.setNumber(cursor.getString(2));
            // getTypeLabel turns the numeric type into a localized label and uses the stored label
            // for custom types.
            contact.setNumberType(ContactsContract.CommonDataKinds.Phone.getTypeLabel(getResources(),
                    cursor.getInt(3), cursor.getString(4)).toString());
            mItems.add(contact);
        }
        cursor.close();
    }

    /**
     * Adapter positions count the search header as 0, so contact i sits at position i + 1.
     */
    private String getInitial(int position) {
        // For example, the name "anna" gives "A". A null or empty name is grouped under "#".
        String name = mItems.get(position - 1).getName();
        return TextUtils.isEmpty(name) ? "#" : name.substring(0, 1).toUpperCase();
    }

    private final RecyclerSectionItemDecoration.SectionCallback mSectionCallback = new RecyclerSectionItemDecoration.SectionCallback() {
        @Override
        public boolean isSection(int position) {
            // Position 0 is the search header, and positions past the last contact have no contact
            // to read.
            if (position < 1 || position > mItems.size()) {
                return false;
            }
            // For Anna, Alex and Ben at positions 1 to 3: position 1 opens a section, 2 shares "A"
            // with 1 so it does not, and 3 starts "B". Because initials are uppercased and the
            // sort ignores case, "adam" and "Anna" fall into one section.
            return position == 1 || !getInitial(position).equals(getInitial(position - 1));
        }

        @Override
        public CharSequence getSectionHeader(int position) {
            if (position < 1 || position > mItems.size()) {
                return "";
            }
            return getInitial(position);
        }
    };

    /**
     * 280 with a row's position toggles that contact; a tap on the search header (position 0) or
     * on a row already gone (-1) changes nothing.
     */
    private Handler mAdapterHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == Constants.CONTACTS_CLICK_ITEM && msg.arg1 >= 1) {
                // The message carries an adapter position, so 1 is subtracted to reach the list
                // index.
                UserContacts contact = mItems.get(msg.arg1 - 1);
                contact.setChecked(!contact.isChecked());
                mAdapter.notifyItemChanged(msg.arg1, "check");
            }
            // Returning false lets the Handler's own handleMessage run as well, which does nothing
            // on a plain Handler.
            return false;
        }
    });

    @Override
    public void onClick(View v) {
        if (isDoubleClick()) {
            return;
        }
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.contacts_iv_close) {
            finish();
        } else if (id == R.id.contacts_tv_done) {
            sendCheckedContacts();
        }
    }

    private void sendCheckedContacts() {
        // The checked contacts keep the list's name order.
        ArrayList<UserContacts> checked = new ArrayList<>();
        for (UserContacts contact : mItems) {
            if (contact.isChecked()) {
                checked.add(contact);
            }
        }
        // When nothing is checked, no result is set, so the caller receives RESULT_CANCELED with
        // no data.
        if (!checked.isEmpty()) {
            // The recipients are kept in the app's contacts table.
            new DBHelper(this, LiveAuctionArtApplication.DB_NAME, null, LiveAuctionArtApplication.DB_VERSION)
                    .insertList(LiveAuctionArtApplication.TABLE_CONTACTS, checked);
            Intent data = new Intent();
            data.putExtra("extraContacts", checked);
            setResult(10027, data);
        }
        // Done finishes the screen whether or not anything was checked.
        finish();
    }
}
