/*
 * Wraps a code, a message and a list of DataBean reasons, each holding a desc and a refund_money
 * string.
 */
package com.lanvelio.xjmclientside.entity;

import java.util.List;

/**
 * Refund reasons with the amount each returns.
 */
public class RefundCauseRes {

    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String desc;
        /**
         * A string, so parse it before showing it as an amount or adding it.
         */
        private String refund_money;

        public String getDesc() {
            return desc;
        }

        public String getRefund_money() {
            return refund_money;
        }
    }
}
