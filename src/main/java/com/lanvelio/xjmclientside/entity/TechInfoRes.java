/*
 * Wraps a code, a message and one DataBean with headurl, nicknamer and tid, all strings; getData
 * returns null when the response has none.
 */
package com.lanvelio.xjmclientside.entity;

/**
 * The technician of an order, for the rating screen.
 */
public class TechInfoRes {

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

        private String headurl;
        private String nicknamer;
        /**
         * Kept as a string, so equality checks need equals, not ==.
         */
        private String tid;

        public String getHeadurl() {
            return headurl;
        }

        public String getNicknamer() {
            return nicknamer;
        }

        public String getTid() {
            return tid;
        }
    }
}
