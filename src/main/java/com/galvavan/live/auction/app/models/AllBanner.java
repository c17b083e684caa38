/*
 * Gson-mapped holder for a banner array, with a getter and setter.
 */
package com.galvavan.live.auction.app.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("serial")
public class AllBanner implements Serializable {
	/**
	 * Read from the JSON key "advertisingVoList".
	 */
	@SerializedName("advertisingVoList") Banner[] arrBanner;

	public Banner[] getArrBanner() { return arrBanner; }

	public void setArrBanner(Banner[] arrBanner) {
		this.arrBanner = arrBanner;
	}
}
