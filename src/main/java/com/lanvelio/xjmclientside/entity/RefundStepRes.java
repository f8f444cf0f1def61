/*
 * Wraps a code, a message and one DataBean that holds the goods fields, goods_name, goods_price
 * and server_time, alongside refund_reason, refund_money and several times.
 */
package com.lanvelio.xjmclientside.entity;

/**
 * Progress of a refund; status is "0" to "3".
 */
public class RefundStepRes {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * A string, so compare it with equals against "0" to "3"; a null or other value matches
         * none of them.
         */
        private String status;
        /**
         * refund_num is a string too, so parse it before any arithmetic.
         */
        private String refund_num;
        /**
         * stime, refund_time and add_time are all strings as received; the class does not parse or
         * order them.
         */
        private String stime;
        private String refund_time;
        private String goods_name;
        private String goods_price;
        private String server_time;
        private String refund_reason;
        private String refund_money;
        private String add_time;

        public String getStatus() {
            return status;
        }

        public String getRefund_num() {
            return refund_num;
        }

        public String getStime() {
            return stime;
        }

        public String getRefund_time() {
            return refund_time;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getServer_time() {
            return server_time;
        }

        public String getRefund_reason() {
            return refund_reason;
        }

        public String getRefund_money() {
            return refund_money;
        }

        public String getAdd_time() {
            return add_time;
        }
    }
}
