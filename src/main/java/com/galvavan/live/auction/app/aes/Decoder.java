/*
 * Generic contract for turning an encoded object back into its decoded form.
 */
package com.galvavan.live.auction.app.aes;

public interface Decoder {
    Object decode(Object pObject) throws DecoderException;
}
