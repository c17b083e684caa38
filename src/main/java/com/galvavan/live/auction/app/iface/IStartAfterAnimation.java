/*
 * Single callback for starting work after an animation.
 */
package com.galvavan.live.auction.app.iface;

public interface IStartAfterAnimation {

	public void startAfterAnimation();
}
