/*
 * Reload requests for a tab, with or without an Android Handler passed along.
 */
package com.galvavan.live.auction.app.iface;

import android.os.Handler;

public interface ITabReload {
	public void tabReload();
	public void tabReload(Handler handler);
}
