/*
 * Lets each list entry report an integer item type to its caller.
 */
package com.galvavan.live.auction.app.iface;

public interface ExpandableListItem {

    public int getItemType();
}
