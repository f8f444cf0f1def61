/*
 * decode never returns: every call throws UnsupportedOperationException, whatever the input.
 */
package com.lanvelio.xjmclientside.Utils;

/**
 * 密文解码，只为私钥解密所用；私钥不随应用发布，所以不解码
 */
public class Base64Utils {

    public static byte[] decode(String data) {
        throw new UnsupportedOperationException("ciphertext is not decoded");
    }
}
