/*
 * Parses an Alipay result string once in the constructor into three fields, which the getters and
 * toString then read.
 */
package com.lanvelio.xjmclientside.Utils.pay;

import android.text.TextUtils;

/**
 * 支付宝返回结果：resultStatus={..};memo={..};result={..}
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            // Null or empty input leaves all three fields null.
            return;
        }
        resultStatus = valueOf(rawResult, "resultStatus");
        memo = valueOf(rawResult, "memo");
        result = valueOf(rawResult, "result");
    }

    private static String valueOf(String raw, String key) {
        String prefix = key + "={";
        int start = raw.indexOf(prefix);
        if (start < 0) {
            return null;
        }
        start += prefix.length();
        int end = raw.indexOf("};", start);
        // A value runs to the next "};", or, for the last key, to the final '}': for
        // "resultStatus={A};memo={};result={C}" this gives A, an empty memo and C, while a missing
        // key gives null.
        return raw.substring(start, end < 0 ? raw.lastIndexOf('}') : end);
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
