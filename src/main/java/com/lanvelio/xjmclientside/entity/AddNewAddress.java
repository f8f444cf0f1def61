/*
 * Holds a response code, a message and optional data whose t_lat and t_lon are strings; data stays
 * null when the response carries none, so check it before reading.
 */
package com.lanvelio.xjmclientside.entity;

/**
 * Response to add_address (the technician's position as strings) and to exchCoupon (message only).
 */
public class AddNewAddress {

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

        private String t_lat;
        private String t_lon;

        public String getT_lat() {
            return t_lat;
        }

        public String getT_lon() {
            return t_lon;
        }
    }
}
