package com.galvavan.live.auction.app.models;

import java.io.Serializable;

/**
 * State handed to IBillingListener.onSubscribe/onSubscribeEND. Nothing reads any member of it yet.
 */
public class BillingState implements Serializable {
}
