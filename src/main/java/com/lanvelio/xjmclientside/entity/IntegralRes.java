/*
 * Wraps a code, a message and a list of DataBean entries with origin_name, addtime and number, all
 * kept as strings.
 */
package com.lanvelio.xjmclientside.entity;

import java.util.List;

/**
 * Points history entries.
 */
public class IntegralRes {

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

        private String origin_name;
        private String addtime;
        /**
         * A string, so parse it before summing or comparing values.
         */
        private String number;

        public String getOrigin_name() {
            return origin_name;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getNumber() {
            return number;
        }
    }
}
