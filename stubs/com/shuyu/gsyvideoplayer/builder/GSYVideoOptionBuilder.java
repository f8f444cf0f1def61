// Stand-in for GSYVideoPlayer (a video renderer whose old API is no longer served): keeps the options it is given
// and hands url, cover, cache flag and callback to the player in build().
package com.shuyu.gsyvideoplayer.builder;

import android.view.View;

import com.shuyu.gsyvideoplayer.listener.StandardVideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class GSYVideoOptionBuilder {
    private View thumbImageView;
    private boolean isTouchWiget, rotateViewAuto, lockLand, showFullAnimation, needLockFull, cacheWithPlay;
    private float seekRatio = 1;
    private String url;
    private StandardVideoAllCallBack callBack;

    public GSYVideoOptionBuilder setThumbImageView(View view) { thumbImageView = view; return this; }

    public GSYVideoOptionBuilder setIsTouchWiget(boolean value) { isTouchWiget = value; return this; }

    public GSYVideoOptionBuilder setRotateViewAuto(boolean value) { rotateViewAuto = value; return this; }

    public GSYVideoOptionBuilder setLockLand(boolean value) { lockLand = value; return this; }

    public GSYVideoOptionBuilder setShowFullAnimation(boolean value) { showFullAnimation = value; return this; }

    public GSYVideoOptionBuilder setNeedLockFull(boolean value) { needLockFull = value; return this; }

    public GSYVideoOptionBuilder setSeekRatio(float value) { seekRatio = value; return this; }

    public GSYVideoOptionBuilder setUrl(String value) { url = value; return this; }

    public GSYVideoOptionBuilder setCacheWithPlay(boolean value) { cacheWithPlay = value; return this; }

    public GSYVideoOptionBuilder setStandardVideoAllCallBack(StandardVideoAllCallBack value) { callBack = value; return this; }

    public void build(GSYVideoPlayer player) {
        player.setUp(url, cacheWithPlay, thumbImageView, needLockFull, callBack);
    }
}
