/*
 * Hands a live cast info object to an implementer for updating.
 */
package com.galvavan.live.auction.app.iface;

import com.galvavan.live.auction.app.models.LiveCastInfoObject;

public interface IUpdateLiveCast {
	public void updateLiveCast(LiveCastInfoObject liveCastObj);
}
