/*
 * Callback for creation work that follows an API call.
 */
package com.galvavan.live.auction.app.iface;

public interface OnCreateAfterApiCall {
	
	public void onCreateAfterApiCall();
}
