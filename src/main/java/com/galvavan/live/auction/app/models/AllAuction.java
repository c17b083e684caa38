/*
 * Gson-mapped page of auctions holding page info, an auction array and two boolean flags, with a
 * multi-line text form built from the page and each auction.
 */
package com.galvavan.live.auction.app.models;

import com.galvavan.live.auction.app.iface.Item;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("serial")
public class AllAuction implements Item, Serializable {
	/**
	 * Filled from the JSON keys "page" and "list"; the two flags carry no annotation, so Gson
	 * matches them by their field names.
	 */
	@SerializedName("page") PageInfo page;
	@SerializedName("list") Auction[] arrAuction;
	private boolean isBlack;
	private boolean isWarning;

	public PageInfo getPage() { return page; }
	public void setPage(PageInfo page) { this.page = page; }

	public Auction[] getArrAuction() { return arrAuction; }
	public void setArrAuction(Auction[] arrAuction) { this.arrAuction = arrAuction; }
	/**
	 * Builds a header line with the array length, then one line per auction, so two auctions give
	 * "arrAuction.length : 2" followed by an "idx 0{...}" line and an "idx 1{...}" line.
	 */
	private String auctionListString() {
		String ret = "arrAuction.length : " + arrAuction.length;

		for(int idx = 0; idx < arrAuction.length; idx++)
			ret = ret + "\n" + "idx " + idx + "{" + arrAuction[idx].toString() + "}";

		return ret;
	}

	public boolean isBlack() {
		return isBlack;
	}

	public void setBlack(boolean black) {
		isBlack = black;
	}

	public boolean isWarning() {
		return isWarning;
	}

	public void setWarning(boolean warning) {
		isWarning = warning;
	}

	@Override public String toString() {
		return "AllAuction"
				+ "\n" + "page : " + page.toString()
				+ "\n" + "auctionList : " + auctionListString()
				;
	}

	/**
	 * Always false: an AllAuction is an entry, not a section header.
	 */
	@Override
	public boolean isSection() {
		return false;
	}
}
