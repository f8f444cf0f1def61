/*
 * Logs the url at info level under the tag SampleListener when playback is prepared and when
 * fullscreen is left; no other callback is overridden here.
 */
package com.lanvelio.xjmclientside.entity.listener;

import android.util.Log;

import com.shuyu.gsyvideoplayer.listener.StandardVideoAllCallBack;

/**
 * 播放器回调的默认实现，只记录日志，按需覆写
 */
public class SampleListener implements StandardVideoAllCallBack {

    @Override
    public void onPrepared(String url, Object... objects) {
        Log.i("SampleListener", "onPrepared " + url);
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        Log.i("SampleListener", "onQuitFullscreen " + url);
    }
}
