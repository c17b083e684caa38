package com.galvavan.live.auction.app.aes;

/**
 * Thrown by an Encoder that meets input it cannot encode.
 */
public class EncoderException extends Exception {
}
