/*
 * Encrypts a string with an RSA public key kept as a PEM file in assets and returns the result as
 * Base64 text. encryptWithPublicKey first calls readPublicKeyPem to get the key body, then
 * buildPublicKey to turn it into a PublicKey, then runs the cipher. The asset is read again on
 * every call. Any failure gives null rather than an exception.
 */
package com.lanvelio.xjmclientside.Utils;

import android.content.Context;
import android.util.Base64;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaPublicEncryptor {
    /**
     * 读取公钥内容
     */
    private static String readPublicKeyPem(Context context) {
        String result = null;
        try {
            InputStreamReader isr = new InputStreamReader(context.getResources().getAssets().open("rsa_public_key.pem"));
            BufferedReader br = new BufferedReader(isr);
            result = "";
            String readLine = null;
            while ((readLine = br.readLine()) != null) {
                // Lines starting with '-' are the BEGIN/END markers, and they are left out so that
                // only the Base64 body remains.
                if (readLine.charAt(0) == '-') {
                    continue;
                } else {
                    // Lines are joined with no separator, which rebuilds the body as one
                    // continuous Base64 string.
                    result += readLine;
                }
            }
            br.close();
        } catch (Exception e) {
            e.printStackTrace();
            // Resets to null so a partly read key is never returned.
            result = null;
        }
        return result;
    }

    /**
     * 加密
     */
    public static String encryptWithPublicKey(Context context, String data) {
        String resultData = null;
        try {
            PublicKey publicKey = buildPublicKey("RSA", readPublicKeyPem(context));
            // Raw RSA with no padding, so the input bytes must fit within the key's modulus size;
            // longer input makes doFinal throw, which ends in a null result.
            Cipher cipher = Cipher.getInstance("RSA/None/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);

            byte[] bytes = cipher.doFinal(data.getBytes());

            // Base64.DEFAULT breaks lines every 76 characters and adds a trailing newline.
            resultData = Base64.encodeToString(bytes, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultData;
    }

    /**
     * 根据证书编码创建公钥
     */
    private static PublicKey buildPublicKey(String algorithm, String encodedKey)
            throws NoSuchAlgorithmException, Exception {
        // X509EncodedKeySpec expects DER SubjectPublicKeyInfo, which is the body of a "BEGIN
        // PUBLIC KEY" PEM.
        byte[] e = Base64.decode(encodedKey, Base64.DEFAULT);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(e);
        KeyFactory keyFactory = KeyFactory.getInstance(algorithm);
        PublicKey publicKey = keyFactory.generatePublic(keySpec);
        return publicKey;
    }
}
