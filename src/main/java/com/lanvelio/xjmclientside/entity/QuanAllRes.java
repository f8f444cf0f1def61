/*
 * Wraps a code, a message and a list of DataBean coupons with status, money, name, send_time and
 * end_time, all strings.
 */
package com.lanvelio.xjmclientside.entity;

import java.util.List;

/**
 * All of the user's coupons; status "2" is shown greyed out.
 */
public class QuanAllRes {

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

        /**
         * A string, unlike the int status in CreditsRes, so compare it with "2".equals(status),
         * which also copes with null.
         */
        private String status;
        /**
         * Also a string, so parse it before arithmetic.
         */
        private String money;
        private String name;
        private String send_time;
        private String end_time;

        public String getStatus() {
            return status;
        }

        public String getMoney() {
            return money;
        }

        public String getName() {
            return name;
        }

        public String getSend_time() {
            return send_time;
        }

        public String getEnd_time() {
            return end_time;
        }
    }
}
