/*
 * Wraps a code, a message and one DataBean holding all_num as an int and a list of BannerBean
 * entries, each holding only an img_url string.
 */
package com.lanvelio.xjmclientside.entity;

import java.util.List;

/**
 * Home screen data: the unread count and the banner images.
 */
public class HomeDataRes {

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

        /**
         * An int, so a missing value reads as 0, while a missing banner list reads as null.
         */
        private int all_num;
        private List<BannerBean> banner;

        public int getAll_num() {
            return all_num;
        }

        public List<BannerBean> getBanner() {
            return banner;
        }

        public static class BannerBean {

            private String img_url;

            public String getImg_url() {
                return img_url;
            }
        }
    }
}
