/*
 * Lets a fragment be told to reload or that the currency changed.
 */
package com.galvavan.live.auction.app.iface;

public interface IForFragment {
	
	public void reload();
	
	public void currencyChanged();
}
