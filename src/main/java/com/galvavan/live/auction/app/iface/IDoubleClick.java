/*
 * Asks an implementer whether the current click counts as a double click.
 */
package com.galvavan.live.auction.app.iface;

public interface IDoubleClick {
	public boolean isDoubleClick();
}
