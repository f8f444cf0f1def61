/*
 * Wraps a code, a message and one DataBean with a can_use_num count as a string and a coupon_list
 * of CouponListBean entries.
 */
package com.lanvelio.xjmclientside.entity;

import java.util.List;

/**
 * Coupons for an order; is_use "1" marks one that cannot be used.
 */
public class QuanRes {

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
         * Held as a string, apart from the list, so nothing here ties it to how many entries have
         * an is_use other than "1".
         */
        private String can_use_num;
        private List<CouponListBean> coupon_list;

        public String getCan_use_num() {
            return can_use_num;
        }

        public List<CouponListBean> getCoupon_list() {
            return coupon_list;
        }

        public static class CouponListBean {

            /**
             * The coupon's id as a string, the only identifier in this bean.
             */
            private String id;
            /**
             * Compare it with "1".equals(is_use), which returns false for null instead of
             * throwing.
             */
            private String is_use;
            private String area_name;
            private String money;
            private String name;
            private String send_time;
            /**
             * send_time and end_time are strings as received, so parse them before comparing
             * dates.
             */
            private String end_time;

            public String getId() {
                return id;
            }

            public String getIs_use() {
                return is_use;
            }

            public String getArea_name() {
                return area_name;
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
}
