/*
 * Callbacks a tab screen gets for resume, tab reclick, reload, currency change and favorite
 * deletion.
 */
package com.galvavan.live.auction.app.iface;

public interface ITabActivity {

	public void mainActivityResume();

	public void currentTabClick();
	
	public void reload();
	
	public void currencyChanged();

	public void deleteFavorite();
}
