/*
 * Shows a contact list beneath a search header in a RecyclerView, built on
 * HeaderRecyclerViewAdapter, which splits header rows from item rows. A tap on the search field
 * and a tap on any contact row both send a Message with what 280 and the holder's adapter position
 * in arg1 to the owner's handler. The handler must tell the two apart by position. Check marks
 * follow each contact's isChecked flag, and a payload containing "check" refreshes only the mark.
 */
package com.galvavan.live.auction.app.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvavan.live.auction.app.R;
import com.galvavan.live.auction.app.models.UserContacts;

import java.util.ArrayList;
import java.util.List;

public class ContactsAdapter extends HeaderRecyclerViewAdapter {

	private static final String TAG = "ContactsAdapter";

	private Context mContext;
	private ArrayList<UserContacts> mItems;

	private Handler mAdapterHandler;

	public ContactsAdapter(Context context, ArrayList<UserContacts> list, Handler handle) {
		this.mContext = context;
		this.mItems = list;
		this.mAdapterHandler = handle;
	}

	@Override
	public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
		View contactsHeaderView = LayoutInflater.from(mContext).inflate(R.layout.contacts_item_header, parent, false);
		return new ViewHolderContactsHeader(contactsHeaderView);
	}

	@Override
	public void onBindHeaderView(RecyclerView.ViewHolder holder, final int position) {
		final ViewHolderContactsHeader holderHeader = (ViewHolderContactsHeader) holder;
		holderHeader.etSearch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Message msg = new Message();
				msg.what = 280;
				// The adapter position is read at tap time rather than captured at bind, so it
				// stays current after rows move.
				msg.arg1 = holderHeader.getAdapterPosition();
				mAdapterHandler.sendMessage(msg);
			}
		});
	}

	@Override
	public RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType) {
		View contactsView = LayoutInflater.from(mContext).inflate(R.layout.contacts_item, parent, false);
		return new ViewHolderContactsNormal(contactsView);
	}

	@Override
	public void onBindBasicItemView(RecyclerView.ViewHolder holder, int position) {

		UserContacts user = mItems.get(position);

		final ViewHolderContactsNormal holderNormal = (ViewHolderContactsNormal) holder;

		holderNormal.tvName.setText(user.getName());
		// Type and number are joined with one space: type "Mobile" with number "555" shows "Mobile
		// 555".
		holderNormal.tvNumber.setText(user.getNumberType()+" "+user.getNumber());

		// Unchecked contacts use GONE, so the check image takes no space in the row.
		if(user.isChecked()){
			holderNormal.ivCheck.setVisibility(View.VISIBLE);
		}else{
			holderNormal.ivCheck.setVisibility(View.GONE);
		}
		holderNormal.rlLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Message msg = new Message();
				msg.what = 280;
				msg.arg1 = holderNormal.getAdapterPosition();
				mAdapterHandler.sendMessage(msg);
			}
		});

	}

	@Override
	public void onBindBasicItemView(RecyclerView.ViewHolder holder, int position, List payloads) {
		// Any payload list whose string form contains "check" takes this partial path; otherwise
		// the whole row is rebound.
		if(payloads.toString().contains("check")) {
			// One is subtracted from position before indexing, so position 3 reads mItems[2].
			UserContacts user = mItems.get(position-1);

			if(user.isChecked()){
				((ViewHolderContactsNormal)holder).ivCheck.setVisibility(View.VISIBLE);
			}else{
				((ViewHolderContactsNormal)holder).ivCheck.setVisibility(View.GONE);
			}

		} else {
			// Without a "check" payload, fall back to a full bind.
			super.onBindViewHolder(holder, position);
		}
	}

	/**
	 * No footer holder is built; useFooter returns false.
	 */
	@Override
	public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
		return null;
	}

	@Override
	public void onBindFooterView(RecyclerView.ViewHolder holder, int position) {

	}

	@Override
	public int getBasicItemCount() {
		return mItems.size();
	}

	@Override
	public int getBasicItemType(int position) {
		// Each position is its own view type, so a holder is only recycled for a row at the same
		// position.
		return position;
	}

	@Override
	public boolean useFooter() {
		return false;
	}

	@Override
	public boolean useHeader() {
		return true;
	}

	/**
	 * Each view is looked up once per holder so binding does not repeat findViewById.
	 */
	class ViewHolderContactsNormal extends RecyclerView.ViewHolder {
		RelativeLayout rlLayout;
		TextView tvName;
		TextView tvNumber;
		ImageView ivCheck;

		public ViewHolderContactsNormal(View itemView) {
			super(itemView);
			rlLayout = (RelativeLayout)itemView.findViewById(R.id.contacts_item_layout);
			tvName = (TextView)itemView.findViewById(R.id.contacts_item_tv_name);
			tvNumber = (TextView)itemView.findViewById(R.id.contacts_item_tv_number);
			ivCheck = (ImageView)itemView.findViewById(R.id.contacts_item_iv_check);
		}
	}
	
	class ViewHolderContactsHeader extends RecyclerView.ViewHolder {
		EditText etSearch;
		
		/**
		 * Holds only the search field, whose click listener is set in onBindHeaderView.
		 */
		public ViewHolderContactsHeader(View itemView) {
			super(itemView);
			etSearch = (EditText)itemView.findViewById(R.id.contacts_item_header_search_et_search);
		}
	}

}
