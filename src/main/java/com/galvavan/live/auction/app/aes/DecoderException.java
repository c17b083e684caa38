package com.galvavan.live.auction.app.aes;

/**
 * Thrown by a Decoder that meets input it cannot decode.
 */
public class DecoderException extends Exception {
}
