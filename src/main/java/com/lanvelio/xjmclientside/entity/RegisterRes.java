/*
 * Wraps a code, a message and one DataBean holding code_id as an int, so a missing id reads as 0;
 * getData returns null when there is no data.
 */
package com.lanvelio.xjmclientside.entity;

/**
 * Response to send_code: the id of the code sent.
 */
public class RegisterRes {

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

        private int code_id;

        public int getCode_id() {
            return code_id;
        }
    }
}
