package com.lanvelio.xjmclientside.entity;

/**
 * Has no no-argument constructor, so every instance needs i, url and video_url up front. The
 * fields are package-private, so code in this package can write them without the setters.
 */
public class PhotoAlbum {
    int i;
    String url;
    String video_url;

    public PhotoAlbum(int i, String url, String video_url) {
        this.i = i;
        this.url = url;
        this.video_url = video_url;
    }

    public int getI() {
        return i;
    }

    public String getUrl() {
        return url;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setI(int i) {
        this.i = i;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }
}
