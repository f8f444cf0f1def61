/*
 * Wraps a code, a message and one DataBean with today and tomorrow as strings and a server_time
 * list of slots, each holding a server_time string and an int status.
 */
package com.lanvelio.xjmclientside.entity;

import java.util.List;

/**
 * Time slots of a technician for today or tomorrow; a slot with status 0 is full.
 */
public class ServerTimeRes {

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

        private String today;
        private String tomorrow;
        /**
         * Null when the response has no slots.
         */
        private List<ServerTimeBean> server_time;

        public String getToday() {
            return today;
        }

        public String getTomorrow() {
            return tomorrow;
        }

        public List<ServerTimeBean> getServer_time() {
            return server_time;
        }

        public static class ServerTimeBean {

            private String server_time;
            /**
             * An int, so test it with status == 0; a slot whose status is missing also reads as 0.
             */
            private int status;

            public String getServer_time() {
                return server_time;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
