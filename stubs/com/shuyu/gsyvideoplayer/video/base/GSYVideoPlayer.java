// Stand-in for GSYVideoPlayer (a video renderer whose old API is no longer served): a SurfaceView played by
// android.media.MediaPlayer, with the title, back, fullscreen and lock views the callers ask for. It keeps the url and
// options it is given, reports prepared through the callback, and shows a full-window copy over the activity.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.StandardVideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoPlayer extends FrameLayout implements SurfaceHolder.Callback, MediaPlayer.OnPreparedListener {
    private static final String FULL_TAG = "gsy_full_window";
    private final FrameLayout thumb;
    private final TextView titleTextView;
    private final ImageView backButton, fullscreenButton, lockView;
    private String url;
    private boolean cacheWithPlay, prepared, locked;
    private StandardVideoAllCallBack callBack;
    private LockClickListener lockClickListener;
    private MediaPlayer mediaPlayer;
    private SurfaceHolder surface;
    private GSYVideoPlayer fullWindowPlayer, origin;

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        SurfaceView surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        thumb = new FrameLayout(context);
        addView(thumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        titleTextView = new TextView(context);
        addView(titleTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        backButton = button(android.R.drawable.ic_menu_revert, Gravity.TOP | Gravity.LEFT);
        fullscreenButton = button(android.R.drawable.ic_menu_crop, Gravity.BOTTOM | Gravity.RIGHT);
        lockView = button(android.R.drawable.ic_lock_lock, Gravity.CENTER_VERTICAL | Gravity.LEFT);
        lockView.setVisibility(GONE);
        lockView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                locked = !locked;
                fullscreenButton.setEnabled(!locked);
                if (lockClickListener != null) lockClickListener.onClick(v, locked);
            }
        });
    }

    private ImageView button(int icon, int gravity) {
        ImageView view = new ImageView(getContext());
        view.setImageResource(icon);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    public void setUp(String url, boolean cacheWithPlay, View thumbImageView, boolean needLockFull, StandardVideoAllCallBack callBack) {
        this.url = url;
        this.cacheWithPlay = cacheWithPlay;
        this.callBack = callBack;
        thumb.removeAllViews();
        if (thumbImageView != null) thumb.addView(thumbImageView);
        lockView.setVisibility(needLockFull ? VISIBLE : GONE);
    }

    public String getUrl() {
        return url;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public GSYVideoPlayer getFullWindowPlayer() {
        return fullWindowPlayer;
    }

    public void setLockClickListener(LockClickListener listener) {
        lockClickListener = listener;
    }

    public void startPlayLogic() {
        release();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        try {
            mediaPlayer.setDataSource(getContext(), Uri.parse(url));
            if (surface != null) mediaPlayer.setDisplay(surface);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Log.e("GSYVideoPlayer", "cannot play " + url, e);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        thumb.setVisibility(GONE);
        mp.start();
        if (callBack != null) callBack.onPrepared(url);
    }

    public void onVideoPause() {
        if (prepared && mediaPlayer != null && mediaPlayer.isPlaying()) mediaPlayer.pause();
    }

    public void onVideoResume() {
        if (prepared && mediaPlayer != null && !mediaPlayer.isPlaying()) mediaPlayer.start();
    }

    public void release() {
        if (mediaPlayer != null) mediaPlayer.release();
        mediaPlayer = null;
        prepared = false;
    }

    /** Shows a copy of this player over the whole activity; it plays on with the same MediaPlayer. */
    public GSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = (Activity) context;
        if (statusBar) activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        GSYVideoPlayer full = new StandardGSYVideoPlayer(context);
        full.setTag(FULL_TAG);
        full.setBackgroundColor(0xFF000000);
        full.url = url;
        full.callBack = callBack;
        full.mediaPlayer = mediaPlayer;
        full.prepared = prepared;
        full.origin = this;
        full.thumb.setVisibility(GONE);
        OnClickListener back = new OnClickListener() {
            @Override
            public void onClick(View v) {
                backFromWindowFull(v.getContext());
            }
        };
        full.backButton.setOnClickListener(back);
        full.fullscreenButton.setOnClickListener(back);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(full,
                new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        fullWindowPlayer = full;
        return full;
    }

    /** Leaves the full window if one is showing; true when it did. */
    public static boolean backFromWindowFull(Context context) {
        ViewGroup content = (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
        View view = content.findViewWithTag(FULL_TAG);
        if (!(view instanceof GSYVideoPlayer)) return false;
        GSYVideoPlayer full = (GSYVideoPlayer) view;
        content.removeView(full);
        ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        GSYVideoPlayer origin = full.origin;
        origin.fullWindowPlayer = null;
        origin.prepared = full.prepared;
        origin.mediaPlayer = full.mediaPlayer;
        if (origin.mediaPlayer != null && origin.surface != null) origin.mediaPlayer.setDisplay(origin.surface);
        if (origin.callBack != null) origin.callBack.onQuitFullscreen(origin.url);
        return true;
    }

    /** Follows a rotation: landscape opens the full window, portrait leaves it. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (fullWindowPlayer == null) startWindowFullscreen(activity, true, true);
        } else if (fullWindowPlayer != null) {
            backFromWindowFull(activity);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surface = holder;
        if (mediaPlayer != null) mediaPlayer.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surface = null;
    }
}
