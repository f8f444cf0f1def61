/*
 * Builds a request signature from a parameter map. The key is put into the map as an extra entry,
 * and the entries are joined into a query string ordered by each key's first character. The key is
 * then removed, and the string goes through SignatureCodec.encodeBytes and then encodeText.
 */
package com.lanvelio.xjmclientside.Utils.signature;

import android.util.Log;

import java.util.HashMap;

/**
 * Signature 签名 类
 */
public class SignatureTools {

    private static final String key = "YOUR_SIGNATURE_KEY"; //加密的key


    public static String sign(HashMap<String, Object> params) {
        params.put("signature", key);

        String query = sortedQuery(params);
        params.remove("signature");

        String base64 = SignatureCodec.encodeBytes(query.getBytes());
        String signature = SignatureCodec.encodeText(base64);
        Log.i("signatureTools-->", signature);
        return signature;
    }

    //把  params进行排序(按key的首字母),然后形成最终的 "key=value&"的形式
    public static String sortedQuery(HashMap<String, Object> params) {
        Object[] paramsKey = params.keySet().toArray();
        for (int i = 0; i < paramsKey.length; i++) {
            for (int j = 0; j < paramsKey.length - i - 1; j++) {
                // Only the first character is compared, by char code, and equal characters are
                // never swapped, so keys sharing one keep HashMap iteration order. For example,
                // [time, appid, signature] becomes [appid, signature, time]. An empty key throws
                // here.
                if (paramsKey[j].toString().charAt(0) > paramsKey[j + 1].toString().charAt(0)) {
                    String temp = paramsKey[j].toString();
                    paramsKey[j] = paramsKey[j + 1];
                    paramsKey[j + 1] = temp;
                }

            }
        }

        StringBuilder queryBuilder = new StringBuilder();
        for (int j = 0; j < paramsKey.length; j++) {
            String temKey = paramsKey[j].toString();
            queryBuilder.append(temKey + "=" + params.get(temKey));
            if (j != paramsKey.length - 1) {
                queryBuilder.append("&");
            }
        }

        return queryBuilder.toString();
    }
}
