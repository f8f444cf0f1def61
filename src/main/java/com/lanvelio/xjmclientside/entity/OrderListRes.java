/*
 * Holds a status code, a message and a list of order rows. Each DataBean row carries thirteen
 * fields about one order. Eleven of them are strings and two, order_status and order_status_id,
 * are ints. The list is kept by reference: setData stores the given list and getData returns it
 * unchanged, and it is null until set.
 */
package com.lanvelio.xjmclientside.entity;

import java.util.List;

public class OrderListRes {

    private int code;
    private String message;
    /**
     * Null until setData runs, so callers must check it before iterating.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {

        private String add_time;
        private String goods_id;
        private String goods_image;
        private String goods_name;
        /**
         * The price is held as a String, so arithmetic needs parsing first. For example, "19.90"
         * must be converted before it can be added to another price.
         */
        private String goods_price;
        /**
         * A String flag rather than a boolean, and its values are not checked here.
         */
        private String is_comment;
        private String mobile;
        private String order_sn;
        /**
         * Unlike pay_status and is_comment, this is an int, so an unset value reads as 0 rather
         * than null. That 0 cannot be told apart from an explicit 0.
         */
        private int order_status;
        /**
         * Stored separately from order_status, and no setter keeps the two in step.
         */
        private int order_status_id;
        /**
         * A String, whereas order_status is an int, so comparing the two needs a conversion.
         */
        private String pay_status;
        private String tech_name;
        private String tid;

        public String getAdd_time() {
            return add_time;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getIs_comment() {
            return is_comment;
        }

        public String getMobile() {
            return mobile;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public int getOrder_status() {
            return order_status;
        }

        public int getOrder_status_id() {
            return order_status_id;
        }

        public String getPay_status() {
            return pay_status;
        }

        public String getTech_name() {
            return tech_name;
        }

        public String getTid() {
            return tid;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public void setGoods_image(String goods_image) {
            this.goods_image = goods_image;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public void setIs_comment(String is_comment) {
            this.is_comment = is_comment;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public void setOrder_status(int order_status) {
            this.order_status = order_status;
        }

        public void setOrder_status_id(int order_status_id) {
            this.order_status_id = order_status_id;
        }

        public void setPay_status(String pay_status) {
            this.pay_status = pay_status;
        }

        public void setTech_name(String tech_name) {
            this.tech_name = tech_name;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }
    }
}
