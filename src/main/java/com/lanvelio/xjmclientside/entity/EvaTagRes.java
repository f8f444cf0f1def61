/*
 * Wraps a code, a message and a list of DataBean tags, each holding a sid and a tag_name.
 */
package com.lanvelio.xjmclientside.entity;

import java.util.List;

/**
 * Comment tags; Member/saveUserInfo returns the same class and is read for code and message only.
 */
public class EvaTagRes {

    private int code;
    private String message;
    /**
     * Stays null when a response, such as one read for code and message only, has no data.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String sid;
        private String tag_name;

        public String getSid() {
            return sid;
        }

        public String getTag_name() {
            return tag_name;
        }
    }
}
