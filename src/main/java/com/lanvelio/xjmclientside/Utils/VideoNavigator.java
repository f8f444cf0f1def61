/*
 * Starts the video detail activity from the given Activity, passing the URL as the extra
 * "video_url", the key the receiving activity must read.
 */
package com.lanvelio.xjmclientside.Utils;

import android.app.Activity;
import android.content.Intent;

import com.lanvelio.xjmclientside.mvp.view.activity.video.InputUrlDetailActivity;

public class VideoNavigator {
    public static void openVideoDetail(Activity context, String videoUrl) {
        Intent intent = new Intent(context, InputUrlDetailActivity.class);
        intent.putExtra("video_url", videoUrl);
        context.startActivity(intent);
    }
}
