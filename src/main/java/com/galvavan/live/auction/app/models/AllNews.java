/*
 * Gson-mapped page of news items, holding page info, a news array and two boolean flags set
 * through setters.
 */
package com.galvavan.live.auction.app.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("serial")
public class AllNews implements Serializable {
	/**
	 * Mapped from the JSON keys "page" and "list"; the flags have no annotation, so Gson matches
	 * them by field name.
	 */
	@SerializedName("page") PageInfo page;
	@SerializedName("list") News[] arrNews;
	private boolean isBlack;
	private boolean isWarning;

	public PageInfo getPage() { return page; }
	public void setPage(PageInfo page) { this.page = page; }

	public News[] getArrNews() { return arrNews; }
	public void setArrNews(News[] arrNews) { this.arrNews = arrNews; }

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
}
