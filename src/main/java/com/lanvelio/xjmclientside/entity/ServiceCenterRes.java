/*
 * Holds a status code, a message and one DataBean of nine String contact and display fields, such
 * as phone, email, website, banner and slogan. No field is validated or formatted: each getter
 * returns exactly what its setter stored, and every field is null until set. Callers must
 * null-check getData() before reading any field.
 */
package com.lanvelio.xjmclientside.entity;

public class ServiceCenterRes {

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

    public static class DataBean {

        private String company_phone;
        /**
         * A plain string; nothing here fixes whether it holds a location or text.
         */
        private String kf_banner;
        private String kf_email;
        private String kf_qq;
        private String ps;
        private String slogan;
        /**
         * The version is kept as text, so comparing versions needs the caller's own logic. Plain
         * string ordering would put "10" before "9".
         */
        private String version;
        private String website;
        /**
         * Stored as given, with no format check.
         */
        private String weixin_code;

        public String getCompany_phone() {
            return company_phone;
        }

        public String getKf_banner() {
            return kf_banner;
        }

        public String getKf_email() {
            return kf_email;
        }

        public String getKf_qq() {
            return kf_qq;
        }

        public String getPs() {
            return ps;
        }

        public String getSlogan() {
            return slogan;
        }

        public String getVersion() {
            return version;
        }

        public String getWebsite() {
            return website;
        }

        public String getWeixin_code() {
            return weixin_code;
        }

        public void setCompany_phone(String company_phone) {
            this.company_phone = company_phone;
        }

        public void setKf_banner(String kf_banner) {
            this.kf_banner = kf_banner;
        }

        public void setKf_email(String kf_email) {
            this.kf_email = kf_email;
        }

        public void setKf_qq(String kf_qq) {
            this.kf_qq = kf_qq;
        }

        public void setPs(String ps) {
            this.ps = ps;
        }

        public void setSlogan(String slogan) {
            this.slogan = slogan;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setWebsite(String website) {
            this.website = website;
        }

        public void setWeixin_code(String weixin_code) {
            this.weixin_code = weixin_code;
        }
    }
}
