/*
 * Wraps a code, a message and one DataBean holding only upToken; data is null when the response
 * carries none, as with replies read for code only.
 */
package com.lanvelio.xjmclientside.entity;

/**
 * Qiniu upload token; Member/saveHeadUrl returns the same class and is read for code only.
 */
public class QiniuTokenRes {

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

        private String upToken;

        public String getUpToken() {
            return upToken;
        }
    }
}
