/*
 * Receives a chosen list of filter items, optionally with two extra strings for online exhibition
 * and exhibition.
 */
package com.galvavan.live.auction.app.iface;

import com.galvavan.live.auction.app.models.FilterItem;

import java.util.ArrayList;

public interface IApplyFilters {
	void applyFilters(ArrayList<FilterItem> arrFilterItems);
	
	void applyFilters(ArrayList<FilterItem> arrFilterItems, String onlineExhibition, String exhibition);
}
