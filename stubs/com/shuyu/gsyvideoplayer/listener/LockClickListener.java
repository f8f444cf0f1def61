// Stand-in for GSYVideoPlayer (a video renderer whose old API is no longer served): the lock button's listener.
package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

public interface LockClickListener {
    void onClick(View view, boolean lock);
}
