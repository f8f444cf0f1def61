/*
 * Holds a status code, a message and one DataBean profile. The profile combines scalar fields (two
 * counts, desc, headurl, is_collect, mobile, tid, truename) with four lists of nested beans:
 * appraisals, comment tags, photos and videos. Each list is stored and returned by reference and
 * is null until set, so readers must check each one separately, since an absent list and an empty
 * one look different. The two top-level counts are ints defaulting to 0, while the per-tag counts
 * in CommentTagBean are strings. Nothing here checks that the lists agree with the counts.
 */
package com.lanvelio.xjmclientside.entity;

import java.util.List;

public  class TecherinforRes {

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

        /**
         * An int that defaults to 0 if never set. Nothing ties it to appraise_list.size(), so a
         * value of 12 with a three-entry list is kept as given.
         */
        private int all_appraise;
        private String desc;
        /**
         * Read and written only through getGood_appraise and setGood_appraise, whose names differ
         * from this field's. Renaming either side must keep the pair wired to this field.
         */
        private int good_praise;
        private String headurl;
        /**
         * A String rather than a boolean, and its values are not checked.
         */
        private String is_collect;
        private String mobile;
        private String tid;
        private String truename;
        /**
         * Holds one AppraiseListBean per entry and is null until set.
         */
        private List<AppraiseListBean> appraise_list;
        private List<CommentTagBean> comment_tag;
        /**
         * photos_url and video_url are lists of beans, each with its own string fields, rather
         * than single strings.
         */
        private List<PhotosUrlBean> photos_url;
        /**
         * Shares its name with VideoUrlBean.video_url, which is a String inside each entry; this
         * outer one is the list.
         */
        private List<VideoUrlBean> video_url;

        public int getAll_appraise() {
            return all_appraise;
        }

        public String getDesc() {
            return desc;
        }

        /**
         * Returns good_praise. Because the accessor name and the field name differ, search for
         * both when changing this value.
         */
        public int getGood_appraise() {
            return good_praise;
        }

        public String getHeadurl() {
            return headurl;
        }

        public String getIs_collect() {
            return is_collect;
        }

        public String getMobile() {
            return mobile;
        }

        public String getTid() {
            return tid;
        }

        public String getTruename() {
            return truename;
        }

        public List<AppraiseListBean> getAppraise_list() {
            return appraise_list;
        }

        public List<CommentTagBean> getComment_tag() {
            return comment_tag;
        }

        public List<PhotosUrlBean> getPhotos_url() {
            return photos_url;
        }

        public List<VideoUrlBean> getVideo_url() {
            return video_url;
        }

        public void setAll_appraise(int all_appraise) {
            this.all_appraise = all_appraise;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        /**
         * Stores into good_praise. Together with getGood_appraise, this is the only way to reach
         * that private field from outside the class.
         */
        public void setGood_appraise(int good_praise) {
            this.good_praise = good_praise;
        }

        public void setHeadurl(String headurl) {
            this.headurl = headurl;
        }

        public void setIs_collect(String is_collect) {
            this.is_collect = is_collect;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public void setTruename(String truename) {
            this.truename = truename;
        }

        public void setAppraise_list(List<AppraiseListBean> appraise_list) {
            this.appraise_list = appraise_list;
        }

        public void setComment_tag(List<CommentTagBean> comment_tag) {
            this.comment_tag = comment_tag;
        }

        public void setPhotos_url(List<PhotosUrlBean> photos_url) {
            this.photos_url = photos_url;
        }

        public void setVideo_url(List<VideoUrlBean> video_url) {
            this.video_url = video_url;
        }

        /**
         * One appraisal entry. All seven fields are strings, including add_time, anonymity and
         * type, so none is parsed or range-checked.
         */
        public static class AppraiseListBean {

            private String add_time;
            /**
             * A String flag, with no fixed set of values enforced.
             */
            private String anonymity;
            private String content;
            private String headurl;
            private String mobile;
            private String nick_name;
            private String type;

            public String getAdd_time() {
                return add_time;
            }

            public String getAnonymity() {
                return anonymity;
            }

            public String getContent() {
                return content;
            }

            public String getHeadurl() {
                return headurl;
            }

            public String getMobile() {
                return mobile;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getType() {
                return type;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }

            public void setAnonymity(String anonymity) {
                this.anonymity = anonymity;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setHeadurl(String headurl) {
                this.headurl = headurl;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

        /**
         * One tag and its count. all_num is a String, so summing counts needs parsing: "3" and "5"
         * give 8 only after conversion, while concatenation would give "35".
         */
        public static class CommentTagBean {

            private String all_num;
            private String tag_name;

            public String getAll_num() {
                return all_num;
            }

            public String getTag_name() {
                return tag_name;
            }

            public void setAll_num(String all_num) {
                this.all_num = all_num;
            }

            public void setTag_name(String tag_name) {
                this.tag_name = tag_name;
            }
        }

        /**
         * pic_url and thumb_pic are stored independently; nothing links a thumbnail to its full
         * picture beyond sharing an entry.
         */
        public static class PhotosUrlBean {

            private String pic_url;
            private String thumb_pic;

            public String getPic_url() {
                return pic_url;
            }

            public String getThumb_pic() {
                return thumb_pic;
            }

            public void setPic_url(String pic_url) {
                this.pic_url = pic_url;
            }

            public void setThumb_pic(String thumb_pic) {
                this.thumb_pic = thumb_pic;
            }
        }

        /**
         * Pairs a preview picture string with a video location string in one entry, with no check
         * that either is set.
         */
        public static class VideoUrlBean {

            private String video_pic;
            private String video_url;

            public String getVideo_pic() {
                return video_pic;
            }

            public String getVideo_url() {
                return video_url;
            }

            public void setVideo_pic(String video_pic) {
                this.video_pic = video_pic;
            }

            public void setVideo_url(String video_url) {
                this.video_url = video_url;
            }
        }
    }
}
