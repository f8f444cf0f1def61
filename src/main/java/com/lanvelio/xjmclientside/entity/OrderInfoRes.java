/*
 * Wraps a code, a message and one DataBean with goods_name, goods_price, server_time, coupon_price
 * and order_amount, all as strings.
 */
package com.lanvelio.xjmclientside.entity;

/**
 * An order awaiting payment.
 */
public class OrderInfoRes {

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

        private String goods_name;
        private String goods_price;
        private String server_time;
        private String coupon_price;
        /**
         * Held as a string like the two prices; the class does no arithmetic, so any relation
         * between the three comes from the response alone.
         */
        private String order_amount;

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getServer_time() {
            return server_time;
        }

        public String getCoupon_price() {
            return coupon_price;
        }

        public String getOrder_amount() {
            return order_amount;
        }
    }
}
