/*
 * Plays a bundled raw audio clip once, as soon as an instance is built: the constructor creates a
 * MediaPlayer for the clip and starts it, and a completion listener releases the player when
 * playback ends.
 */
package com.lanvelio.xjmclientside.Utils;

import android.content.Context;
import android.media.MediaPlayer;

import com.lanvelio.xjmclientside.R;

import java.io.IOException;

public class AudioPlayer {

    private Context context;
    private MediaPlayer mediaPlayer;

    public AudioPlayer(Context context) {
        this.context = context;
        if (mediaPlayer == null)
            mediaPlayer = createPlayer();
        play();
    }

    public void play() {
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                release();
            }
        });
        try {
            // createPlayer leaves the player stopped, and a stopped MediaPlayer must be prepared
            // again before start() will play.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            // Clearing the field makes a second release() call do nothing.
            mediaPlayer = null;
        }

    }

    public MediaPlayer createPlayer() {
        MediaPlayer player = MediaPlayer.create(context, R.raw.test);
        player.stop();
        return player;
    }


}
