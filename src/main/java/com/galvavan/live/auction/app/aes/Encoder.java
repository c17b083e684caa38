/*
 * Generic contract for encoding an object into another representation.
 */
package com.galvavan.live.auction.app.aes;

public interface Encoder {

    Object encode(Object pObject) throws  EncoderException;
}
