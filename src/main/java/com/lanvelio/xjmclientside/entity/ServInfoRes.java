/*
 * Holds a status code, a message and a single DataBean describing one order with its scheduling
 * details. The DataBean has sixteen String fields, including an order number, goods, two contact
 * numbers, an address and several date and time values. Because every field is a string, no date,
 * time or number is parsed or validated here, and callers convert as needed. data is null until
 * setData runs, so getData() must be null-checked before any field is read.
 */
package com.lanvelio.xjmclientside.entity;

public class ServInfoRes {

    private int code;
    /**
     * A single object rather than a list, and null when never set.
     */
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {

        /**
         * add_time, date_time, server_time, estimateDate and estimateTime are independent strings.
         * Nothing here derives one from another or checks that they agree.
         */
        private String add_time;
        private String address;
        private String date_time;
        /**
         * A free-form string, with no set of allowed values enforced.
         */
        private String date_type;
        /**
         * This field and estimateTime use camelCase while the rest use underscores. Any code that
         * maps names onto these accessors must match each spelling exactly.
         */
        private String estimateDate;
        private String estimateTime;
        private String goods_id;
        private String goods_name;
        /**
         * Stored independently of mobile, and the two numbers are never compared or merged.
         */
        private String kfmobile;
        private String mobile;
        private String order_sn;
        /**
         * A String here, whereas OrderListRes holds order_status as an int. Values moved between
         * the two types need conversion, for example int 2 to "2".
         */
        private String order_status;
        private String server_time;
        /**
         * tid and uid are kept as strings, so numeric comparison needs parsing.
         */
        private String tid;
        private String tnickname;
        private String uid;

        public String getAdd_time() {
            return add_time;
        }

        public String getAddress() {
            return address;
        }

        public String getDate_time() {
            return date_time;
        }

        public String getDate_type() {
            return date_type;
        }

        public String getEstimateDate() {
            return estimateDate;
        }

        public String getEstimateTime() {
            return estimateTime;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getKfmobile() {
            return kfmobile;
        }

        public String getMobile() {
            return mobile;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getOrder_status() {
            return order_status;
        }

        public String getServer_time() {
            return server_time;
        }

        public String getTid() {
            return tid;
        }

        public String getTnickname() {
            return tnickname;
        }

        public String getUid() {
            return uid;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setDate_time(String date_time) {
            this.date_time = date_time;
        }

        public void setDate_type(String date_type) {
            this.date_type = date_type;
        }

        public void setEstimateDate(String estimateDate) {
            this.estimateDate = estimateDate;
        }

        public void setEstimateTime(String estimateTime) {
            this.estimateTime = estimateTime;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setKfmobile(String kfmobile) {
            this.kfmobile = kfmobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public void setOrder_status(String order_status) {
            this.order_status = order_status;
        }

        public void setServer_time(String server_time) {
            this.server_time = server_time;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public void setTnickname(String tnickname) {
            this.tnickname = tnickname;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
