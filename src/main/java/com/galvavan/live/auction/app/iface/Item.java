/*
 * Lets list items say whether they are section headers or ordinary entries.
 */
package com.galvavan.live.auction.app.iface;

public interface Item {
	public boolean isSection();
}
