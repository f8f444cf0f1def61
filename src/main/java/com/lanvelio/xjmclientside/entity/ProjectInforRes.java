/*
 * Wraps a code, a message and one DataBean pairing an OptionBean, with publicity_img and profile,
 * and a list of ListBean items.
 */
package com.lanvelio.xjmclientside.entity;

import java.util.List;

/**
 * A service type: its description and its items.
 */
public class ProjectInforRes {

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
         * Null when the response has no option object, so check it before reading the image or
         * profile.
         */
        private OptionBean option;
        /**
         * Null when the response has no list; each ListBean holds goods_id, goods_name,
         * goods_image, goods_price and server_time, all strings.
         */
        private List<ListBean> list;

        public OptionBean getOption() {
            return option;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class OptionBean {

            private String publicity_img;
            private String profile;

            public String getPublicity_img() {
                return publicity_img;
            }

            public String getProfile() {
                return profile;
            }
        }

        public static class ListBean {

            private String goods_id;
            private String goods_name;
            private String goods_image;
            /**
             * A string like every ListBean field, so parse it before comparing or adding prices.
             */
            private String goods_price;
            private String server_time;

            public String getGoods_id() {
                return goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_image() {
                return goods_image;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public String getServer_time() {
                return server_time;
            }
        }
    }
}
