/*
 * Holds a status code, a message and a list of entries, each with tid, latitude, longitude,
 * nickname and headurl, all as strings. Both classes override toString to print every field. The
 * outer string embeds each entry's output through the list's own toString.
 */
package com.lanvelio.xjmclientside.entity;

import java.util.List;

public class TechnicianSelectRes {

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

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * With code 0, message null and data null, this yields TechnicianSelectRes{code=0,
     * message='null', data=null}. With a list, data prints in the list's bracketed form,
     * containing each DataBean string.
     */
    @Override
    public String toString() {
        return "TechnicianSelectRes{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    public static class DataBean {

        private String tid;
        /**
         * Coordinates are held as strings, so distance or map use must parse them, and a malformed
         * value only shows up at that point.
         */
        private String t_lat;
        private String t_lon;
        private String nickname;
        private String headurl;

        public String getTid() {
            return tid;
        }

        public String getT_lat() {
            return t_lat;
        }

        public String getT_lon() {
            return t_lon;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadurl() {
            return headurl;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public void setT_lat(String t_lat) {
            this.t_lat = t_lat;
        }

        public void setT_lon(String t_lon) {
            this.t_lon = t_lon;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setHeadurl(String headurl) {
            this.headurl = headurl;
        }

        /**
         * Nulls print as 'null' inside quotes, so an unset field and the literal text null look
         * the same.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "tid='" + tid + '\'' +
                    ", t_lat='" + t_lat + '\'' +
                    ", t_lon='" + t_lon + '\'' +
                    ", nickname='" + nickname + '\'' +
                    ", headurl='" + headurl + '\'' +
                    '}';
        }
    }
}
