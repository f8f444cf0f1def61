/*
 * Wraps a code, a message and one DataBean with uid, nickname, headurl and token, all strings.
 */
package com.lanvelio.xjmclientside.entity;

/**
 * The logged-in user.
 */
public class UserRegisterRes {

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

        private String uid;
        private String nickname;
        private String headurl;
        /**
         * A string read as received; the class keeps it in memory only and does nothing to store
         * or refresh it.
         */
        private String token;

        public String getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadurl() {
            return headurl;
        }

        public String getToken() {
            return token;
        }
    }
}
