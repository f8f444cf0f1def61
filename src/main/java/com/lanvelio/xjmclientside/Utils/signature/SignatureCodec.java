/*
 * encodeBytes gives one unbroken Base64 line; encodeText hashes a string's UTF-8 bytes with MD5
 * and writes the 16-byte digest as 32 hex characters.
 */
package com.lanvelio.xjmclientside.Utils.signature;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 签名编码：encodeBytes 为 Base64（NO_WRAP），encodeText 为 MD5 摘要的小写十六进制
 */
public class SignatureCodec {

    public static String encodeBytes(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public static String encodeText(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                // Masking with 0xff keeps each byte in 0 to 255, so -1 prints as ff, and %02x pads
                // 10 to 0a.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
