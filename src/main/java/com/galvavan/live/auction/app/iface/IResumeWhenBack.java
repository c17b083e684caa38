/*
 * Single callback for resuming work when a screen is returned to.
 */
package com.galvavan.live.auction.app.iface;

public interface IResumeWhenBack {
	void resumeWhenBack();
}
