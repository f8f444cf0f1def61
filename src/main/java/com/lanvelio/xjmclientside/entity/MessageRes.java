/*
 * Wraps a code, a message and a list of DataBean messages, each holding an m_id, title, content
 * and is_read, all strings.
 */
package com.lanvelio.xjmclientside.entity;

import java.util.List;

/**
 * Messages; is_read is "0" for unread. read_msg returns the same class.
 */
public class MessageRes {

    private int code;
    private String message;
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

        private String m_id;
        private String title;
        private String content;
        /**
         * A string, so test it with "0".equals(is_read), which also handles a null value without
         * throwing.
         */
        private String is_read;

        public String getM_id() {
            return m_id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getIs_read() {
            return is_read;
        }
    }
}
