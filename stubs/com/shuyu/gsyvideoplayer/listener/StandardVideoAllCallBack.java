// Stand-in for GSYVideoPlayer (a video renderer whose old API is no longer served): the player's callbacks.
package com.shuyu.gsyvideoplayer.listener;

public interface StandardVideoAllCallBack {
    void onPrepared(String url, Object... objects);

    void onQuitFullscreen(String url, Object... objects);
}
