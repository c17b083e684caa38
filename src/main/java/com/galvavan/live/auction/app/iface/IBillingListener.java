/*
 * Callbacks for billing outcomes: pending, subscribed, ended, not purchased with a message, and
 * unstable server.
 */
package com.galvavan.live.auction.app.iface;

import com.galvavan.live.auction.app.models.BillingState;

public interface IBillingListener {

	void onSubscribePending();
	void onSubscribe(BillingState state);
	void onSubscribeEND(BillingState state);
	void onNotPurchased(String message);
	void onUnstableServer();
}
