/*
 * Reports soft keyboard visibility changes together with the keyboard height.
 */
package com.galvavan.live.auction.app.iface;

public interface OnSoftKeyPadListener {

	public void onSoftKeyPadChanged(boolean isVisiable, int keyPadHeight);
}
