/*
 * Single callback for pausing work when a screen is left.
 */
package com.galvavan.live.auction.app.iface;

public interface IPauseWhenLeave {
	void pauseWhenLeave();
}
