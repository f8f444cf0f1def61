package com.lanvelio.xjmclientside.entity;

/**
 * Has no no-argument constructor, so every instance needs type, url and video_url up front. The
 * fields are package-private, so code in this package can write them without the setters.
 */
public class PhotoAlbum {
    int type;
    String url;
    String video_url;

    public PhotoAlbum(int type, String url, String video_url) {
        this.type = type;
        this.url = url;
        this.video_url = video_url;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }
}
