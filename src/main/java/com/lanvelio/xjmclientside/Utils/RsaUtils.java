/*
 * Both methods always throw GeneralSecurityException without reading their arguments, so callers
 * only ever reach their catch path and never get a key or plaintext.
 */
package com.lanvelio.xjmclientside.Utils;

import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.PrivateKey;

/**
 * RSA 私钥操作。私钥不随应用发布，这里不加载也不解密：调用方在自己的 catch 中得到 null
 */
public class RsaUtils {

    public static PrivateKey loadPrivateKey(InputStream in) throws GeneralSecurityException {
        throw new GeneralSecurityException("private key is not shipped");
    }

    public static byte[] decryptData(byte[] data, PrivateKey privateKey) throws GeneralSecurityException {
        throw new GeneralSecurityException("private key is not shipped");
    }
}
