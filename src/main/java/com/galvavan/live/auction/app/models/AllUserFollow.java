/*
 * Gson-mapped result holding a success flag string, an array of user follows and two boolean
 * flags, with a one-line text form.
 */
package com.galvavan.live.auction.app.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;

@SuppressWarnings("serial")
public class AllUserFollow implements Serializable {
	private String successYn;
	/**
	 * Read from the JSON key "userFollowList"; the other fields use their own names.
	 */
	@SerializedName("userFollowList") private UserFollow[] userFollows;

	private boolean isBlack;
	private boolean isWarning;

	public String getSuccessYn() {
		return successYn;
	}

	public void setSuccessYn(String successYn) {
		this.successYn = successYn;
	}

	public UserFollow[] getUserFollows() {
		return userFollows;
	}

	public void setUserFollows(UserFollow[] userFollows) {
		this.userFollows = userFollows;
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

	/**
	 * Arrays.toString prints each element and gives "null" for a null array, so with no array set
	 * the output contains userFollows=null instead of failing.
	 */
	@Override public String toString() {
		return "AllUserFollow{" +
				"successYn='" + successYn + '\'' +
				", userFollows=" + Arrays.toString(userFollows) +
				", isBlack=" + isBlack +
				", isWarning=" + isWarning +
				'}';
	}
}
