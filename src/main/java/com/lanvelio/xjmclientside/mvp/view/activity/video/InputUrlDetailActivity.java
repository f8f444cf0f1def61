/*
 * Plays one video whose address comes from the launching intent's "video_url" extra, in a
 * LandLayoutVideo player set up through GSYVideoOptionBuilder, with caching during playback taken
 * from cacheWithPlay, which this class leaves at false. onCreate binds the views, hides the title
 * and back button, builds the player and starts playback at once. The OrientationUtils helper
 * stays disabled until the player reports it is prepared, and it is re-enabled or disabled as the
 * lock button toggles. The lifecycle methods forward pause and resume to whichever player is
 * current, inline or fullscreen window. The paused and prepared flags decide whether configuration
 * changes reach the player and whether it is released on destroy.
 */
package com.lanvelio.xjmclientside.mvp.view.activity.video;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.lanvelio.xjmclientside.R;
import com.lanvelio.xjmclientside.entity.listener.SampleListener;
import com.lanvelio.xjmclientside.view.video.LandLayoutVideo;

/**
 * 无缓存的播放
 */

public class InputUrlDetailActivity extends AppCompatActivity {

    /**
     * Assigned by ButterKnife.bind in onCreate, so it is null before that call; every later step
     * in this class reads it.
     */
    @BindView(R.id.detail_player)
    LandLayoutVideo detailPlayer;

    /**
     * True between onPause and onResume; while it is true, onConfigurationChanged does not forward
     * the change to the player.
     */
    private boolean paused;

    /**
     * Set only by the onPrepared callback and never cleared; it gates configuration forwarding and
     * the release in onDestroy.
     */
    private boolean prepared;

    private boolean cacheWithPlay;

    private OrientationUtils orientationUtils;
    private GSYVideoOptionBuilder optionBuilder;

    private String videoUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_url_detail);
        ButterKnife.bind(this);

        // Null if the intent carries no such extra; the value goes straight to setUrl without a
        // check.
        videoUrl = getIntent().getStringExtra("video_url");

        //增加封面
        ImageView imageView = new ImageView(this);
        // Cover view for the player; no image is loaded into it here, so only its scale type is
        // set.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        //隐藏标题和返回键
        hideTitleAndBackButton();

        //外部辅助的旋转，帮助全屏
        orientationUtils = new OrientationUtils(this, detailPlayer);
        //不需要屏幕旋转
        orientationUtils.setEnable(false);

        optionBuilder = new GSYVideoOptionBuilder();

        optionBuilder
                .setThumbImageView(imageView)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setSeekRatio(1)
                .setUrl(videoUrl)
                .setCacheWithPlay(cacheWithPlay)
                .setStandardVideoAllCallBack(new SampleListener() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        // Calls super first so SampleListener's own handling runs before rotation
                        // is enabled and the flag is set.
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
                        orientationUtils.setEnable(true);
                        prepared = true;
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }
                });

        // Applies every option above to detailPlayer; this has to happen before startPlayLogic so
        // the URL and callbacks are in place when playback begins.
        optionBuilder.build(detailPlayer);

        //设置旋转
        detailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lets the orientation helper handle the click first, then opens the fullscreen
                // window player, which getCurrentPlayer will return from then on.
                orientationUtils.resolveByClick();

                detailPlayer.startWindowFullscreen(InputUrlDetailActivity.this, true, true);
            }
        });
        detailPlayer.setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                // Locking disables the helper and unlocking enables it again, so a locked player
                // does not respond to orientation changes.
                if (orientationUtils != null) {
                    //配合下方的onConfigurationChanged
                    orientationUtils.setEnable(!lock);
                }
            }
        });

        // Starts playback right away; onPrepared later flips prepared and enables rotation.
        detailPlayer.startPlayLogic();
    }

    private GSYVideoPlayer getCurrentPlayer() {
        // Returns the fullscreen window player while one exists, otherwise the inline player, so
        // pause, resume and release reach the player actually on screen.
        return detailPlayer.getFullWindowPlayer() != null ? detailPlayer.getFullWindowPlayer() : detailPlayer;
    }

    private void hideTitleAndBackButton() {
        //隐藏标题和返回键
        detailPlayer.getTitleTextView().setVisibility(View.GONE);
        detailPlayer.getBackButton().setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (orientationUtils != null) {
            // Restores the orientation helper before leaving fullscreen, so both calls run on
            // every back press.
            orientationUtils.backToProtVideo();
        }
        // Returns true when a fullscreen window was closed; in that case the press is consumed and
        // the activity stays open.
        if (StandardGSYVideoPlayer.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Forwards only after the video is prepared and while the activity is not paused;
        // otherwise the change is ignored here.
        if (prepared && !paused) {
            detailPlayer.onConfigurationChanged(this, newConfig, orientationUtils);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player only after it has been prepared; if playback never reached
        // onPrepared, no release call is made.
        if (prepared) {
            getCurrentPlayer().release();
        }

        if (orientationUtils != null) {
            // Unregisters the helper's listener so it stops reacting after the activity is gone.
            orientationUtils.releaseListener();
        }
    }

    @Override
    protected void onPause() {
        // The current player is paused before super.onPause, and the flag is set last.
        getCurrentPlayer().onVideoPause();
        super.onPause();
        paused = true;
    }

    @Override
    protected void onResume() {
        // Mirrors onPause: the player resumes first, then the flag is cleared so configuration
        // changes are forwarded again.
        getCurrentPlayer().onVideoResume();
        super.onResume();
        paused = false;
    }
}
