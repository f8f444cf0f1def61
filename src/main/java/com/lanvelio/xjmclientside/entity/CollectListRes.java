/*
 * Wraps a status code, a message and a list of DataBean entries, each holding seven string
 * attributes such as birthday, sex and sid. The list is kept by reference: setData stores the
 * caller's list and getData hands back that same list, so a change made through either side shows
 * in the other. Until setData runs, getData returns null rather than an empty list.
 */
package com.lanvelio.xjmclientside.entity;

import java.util.List;

public class CollectListRes {

    private int code;
        private String message;
        /**
         * No order or uniqueness is enforced, so two entries with the same sid are both kept as
         * given.
         */
        private List<DataBean> data;

        public int getCode() {
            return code;
        }

        public List<DataBean> getData() {
            return data;
        }

        public String getMessage() {
            return message;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public static class DataBean {

            /**
             * Every attribute is a String, including birthday, on_time and probability. Any date
             * or numeric use needs parsing by the caller, and no format is checked here.
             */
            private String birthday;
            private String headurl;
            private String on_time;
            private String probability;
            private String sex;
            private String sid;
            private String truename;

            public String getBirthday() {
                return birthday;
            }

            public String getHeadurl() {
                return headurl;
            }

            public String getOn_time() {
                return on_time;
            }

            public String getProbability() {
                return probability;
            }

            public String getSex() {
                return sex;
            }

            public String getSid() {
                return sid;
            }

            public String getTruename() {
                return truename;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public void setHeadurl(String headurl) {
                this.headurl = headurl;
            }

            public void setOn_time(String on_time) {
                this.on_time = on_time;
            }

            public void setProbability(String probability) {
                this.probability = probability;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public void setSid(String sid) {
                this.sid = sid;
            }

            public void setTruename(String truename) {
                this.truename = truename;
            }
    }
}
