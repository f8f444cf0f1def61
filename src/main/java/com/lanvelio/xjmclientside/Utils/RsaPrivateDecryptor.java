/*
 * Checks whether a string has the shape of a mobile number, and decrypts Base64 ciphertext with an
 * RSA private key read from the app's assets. The decryption returns null on any failure instead
 * of throwing.
 */
package com.lanvelio.xjmclientside.Utils;

import android.text.TextUtils;

import com.lanvelio.xjmclientside.MyApplication;

import java.security.PrivateKey;

public class RsaPrivateDecryptor {
    /**
     * 字符串非空时检查是否匹配规则，空字符串返回false
     */
    public static boolean isMobileNumber(String s) {

        // TextUtils.isEmpty is true for both null and "", so matches is never called on null. The
        // pattern needs exactly 11 digits: a 1, then a digit from 3 to 9, then nine more digits.
        return TextUtils.isEmpty(s) ? false : s.matches("^1[3-9]\\d{9}$");
    }

    /**私钥解密
     * data 需要解密的密文
     */
    public static String decryptWithPrivateKey(String data) {
        String resultData = null;
        try {
            //拿到私钥
            PrivateKey privateKey = RsaUtils.loadPrivateKey(MyApplication.getInstance().getAssets().open("rsa_private_key.pem"));
            //Base64解码后用私钥解密
            byte[] bytes = RsaUtils.decryptData(Base64Utils.decode(data), privateKey);
            // The bytes are decoded with the platform default charset.
            resultData = new String(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A missing asset, bad Base64 or wrong key is printed and gives null, so callers must
        // check for null.
        return resultData;
    }
}
