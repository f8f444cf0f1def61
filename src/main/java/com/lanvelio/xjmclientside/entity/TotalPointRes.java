/*
 * Wraps a code, a message and one DataBean whose point is a string, so parse it before any
 * arithmetic; getData returns null when there is no data.
 */
package com.lanvelio.xjmclientside.entity;

/**
 * The user's total points, as text.
 */
public class TotalPointRes {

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

        private String point;

        public String getPoint() {
            return point;
        }
    }
}
