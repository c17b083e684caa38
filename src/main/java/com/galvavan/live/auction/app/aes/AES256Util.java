/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, passing ciphertext around
 * as Base64 text. The constructor derives both the key and the IV from one key string. aesEncode
 * and aesDecode share that pair, so text decodes only with an instance built from the same key
 * string.
 */
package com.galvavan.live.auction.app.aes;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AES256Util {

    private String iv;
    private Key keySpec;

    public AES256Util(String key) throws UnsupportedEncodingException {
        // The IV is the key's first 16 characters; a key shorter than 16 characters makes
        // substring throw.
        this.iv = key.substring(0, 16); // 16byte

        // Because the IV step already needs 16 characters, the UTF-8 bytes number at least 16, and
        // the copy always takes exactly the first 16. That gives a 128-bit AES key.
        byte[] keyBytes = new byte[16];
        byte[] b = key.getBytes("UTF-8");

        int len = b.length;

        if (len > keyBytes.length)
            len = keyBytes.length;

        System.arraycopy(b, 0, keyBytes, 0, len);

        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
        this.keySpec = keySpec;
    }

    // 암호화
    public String aesEncode(String str) throws UnsupportedEncodingException,
            NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidKeyException, InvalidAlgorithmParameterException,
            IllegalBlockSizeException, BadPaddingException {

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

        cipher.init(Cipher.ENCRYPT_MODE, keySpec,
                new IvParameterSpec(iv.getBytes()));

        // PKCS5 pads to whole 16-byte blocks, so a 5-byte input yields 16 bytes of ciphertext.
        byte[] encrypted = cipher.doFinal(str.getBytes("UTF-8"));
        return new String(Base64.encodeBase64(encrypted));
    }

    // 복호화
    public String aesDecode(String str) throws UnsupportedEncodingException,
            NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidKeyException, InvalidAlgorithmParameterException,
            IllegalBlockSizeException, BadPaddingException {

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

        cipher.init(Cipher.DECRYPT_MODE, keySpec,
                new IvParameterSpec(iv.getBytes("UTF-8")));

        // Reverses aesEncode: Base64 back to bytes, decrypt with the same key and IV, then read
        // the result as UTF-8. A wrong key or damaged input usually fails in doFinal with
        // BadPaddingException.
        byte[] decodedBytes = Base64.decodeBase64(str.getBytes());
        byte[] decrypted = cipher.doFinal(decodedBytes);

        return new String(decrypted, "UTF-8");
    }
}
