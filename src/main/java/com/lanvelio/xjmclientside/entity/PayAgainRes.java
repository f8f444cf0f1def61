/*
 * Wraps a code, a message and one DataBean describing a service item: goods_name, goods_price,
 * server_time, goods_id and goods_type, all strings.
 */
package com.lanvelio.xjmclientside.entity;

/**
 * The service item of an order that is paid for again.
 */
public class PayAgainRes {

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
        /**
         * Unlike OrderInfoRes, this bean carries goods_id and goods_type but no coupon_price or
         * order_amount.
         */
        private String goods_id;
        private String goods_type;

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getServer_time() {
            return server_time;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_type() {
            return goods_type;
        }
    }
}
