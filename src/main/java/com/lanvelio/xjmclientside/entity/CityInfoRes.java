/*
 * Wraps a code, a message and one DataBean with two name lists, already and soon, where each entry
 * holds only a name string.
 */
package com.lanvelio.xjmclientside.entity;

import java.util.List;

/**
 * Cities already served and cities coming soon.
 */
public class CityInfoRes {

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
         * AlreadyBean and SoonBean have the same shape but are separate types, so one list cannot
         * be used as the other without copying.
         */
        private List<AlreadyBean> already;
        private List<SoonBean> soon;

        public List<AlreadyBean> getAlready() {
            return already;
        }

        public List<SoonBean> getSoon() {
            return soon;
        }

        public static class AlreadyBean {

            private String name;

            public String getName() {
                return name;
            }
        }

        public static class SoonBean {

            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
