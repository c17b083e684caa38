package com.galvavan.live.auction.app.aes;

/**
 * Standard Base64 (RFC 4648 alphabet, "=" padding, no line breaks), handed on to java.util.Base64.
 * Decoding skips characters outside the alphabet, such as line breaks.
 */
public class Base64 {

    public static byte[] encodeBase64(byte[] binaryData) {
        return java.util.Base64.getEncoder().encode(binaryData);
    }

    public static byte[] decodeBase64(byte[] base64Data) {
        return java.util.Base64.getMimeDecoder().decode(base64Data);
    }
}
