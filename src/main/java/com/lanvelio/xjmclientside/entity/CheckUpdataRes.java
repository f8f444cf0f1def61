/*
 * Holds a result made of an integer code, a message and one nested DataBean with update details
 * for two platforms, android and ios. No constructor is declared, so instances come from the
 * implicit no-argument constructor and are filled through setters. Until a setter runs, code is 0
 * and data and message are null. Callers reach the update fields only through getData(), which
 * must be checked for null first.
 */
package com.lanvelio.xjmclientside.entity;

public class CheckUpdataRes {

    /**
     * Defaults to 0 when never set, so a zero code cannot be told apart from an unset one.
     */
    private int code;
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Static nested, so it can be created without an outer CheckUpdataRes instance.
     */
    public static class DataBean {

        private String android_download_url;
        /**
         * Held as an int rather than a boolean, and no range is checked, so any int value is kept
         * exactly as given.
         */
        private int android_is_update;
        private String android_new_version;
        private String ios_download_url;
        /**
         * Has the same int form as android_is_update, and nothing here keeps the two platforms'
         * values in step.
         */
        private int ios_is_update;
        private String ios_new_version;

        public String getAndroid_download_url() {
            return android_download_url;
        }

        public int getAndroid_is_update() {
            return android_is_update;
        }

        public String getAndroid_new_version() {
            return android_new_version;
        }

        public String getIos_download_url() {
            return ios_download_url;
        }

        public int getIos_is_update() {
            return ios_is_update;
        }

        public String getIos_new_version() {
            return ios_new_version;
        }

        public void setAndroid_download_url(String android_download_url) {
            this.android_download_url = android_download_url;
        }

        public void setAndroid_is_update(int android_is_update) {
            this.android_is_update = android_is_update;
        }

        public void setAndroid_new_version(String android_new_version) {
            this.android_new_version = android_new_version;
        }

        public void setIos_download_url(String ios_download_url) {
            this.ios_download_url = ios_download_url;
        }

        public void setIos_is_update(int ios_is_update) {
            this.ios_is_update = ios_is_update;
        }

        public void setIos_new_version(String ios_new_version) {
            this.ios_new_version = ios_new_version;
        }
    }
}
