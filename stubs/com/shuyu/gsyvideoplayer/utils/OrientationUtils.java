// Stand-in for GSYVideoPlayer (a video renderer whose old API is no longer served): turns the activity to landscape
// or portrait on a click or, while enabled, when the device is turned.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class OrientationUtils {
    private final Activity activity;
    private final OrientationEventListener listener;
    private boolean land;

    public OrientationUtils(Activity activity, GSYVideoPlayer player) {
        this.activity = activity;
        listener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int degrees) {
                if (degrees == ORIENTATION_UNKNOWN) return;
                boolean sideways = (degrees > 60 && degrees < 120) || (degrees > 240 && degrees < 300);
                if (sideways != land && (sideways || degrees < 30 || degrees > 330)) setLand(sideways);
            }
        };
    }

    public void setEnable(boolean enable) {
        if (enable) listener.enable(); else listener.disable();
    }

    public void resolveByClick() {
        setLand(!land);
    }

    public void backToProtVideo() {
        if (land) setLand(false);
    }

    public void releaseListener() {
        listener.disable();
    }

    private void setLand(boolean value) {
        land = value;
        activity.setRequestedOrientation(value ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
