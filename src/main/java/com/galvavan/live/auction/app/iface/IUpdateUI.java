/*
 * Asks for a UI update at a given group and child position pair.
 */
package com.galvavan.live.auction.app.iface;

public interface IUpdateUI {
	void updateUI(int groupPos, int childPos);
}
