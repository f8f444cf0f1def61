/*
 * Follows a photo strip item into the full-size pager and on to the video player. The adapter is
 * bound on a plain host activity, and the intent from its tap is fed to BigImagePagerActivity,
 * whose dot indicator is checked as pages change. The visible play button leads to
 * InputUrlDetailActivity. That activity is started with a ShadowMediaPlayer info provider so the
 * URL can be prepared, and back presses must first leave full screen and then close it. Finally
 * the pager's static photoAlbums field is cleared, so the pager has to open again from the intent
 * alone.
 */
package com.lanvelio.xjmclientside.booking;

import static com.lanvelio.xjmclientside.TestSupport.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lanvelio.xjmclientside.R;
import com.lanvelio.xjmclientside.entity.PhotoAlbum;
import com.lanvelio.xjmclientside.mvp.view.activity.BigImagePagerActivity;
import com.lanvelio.xjmclientside.mvp.view.activity.video.InputUrlDetailActivity;
import com.lanvelio.xjmclientside.mvp.view.adapter.PhotoAlbumAdapter;
import com.lanvelio.xjmclientside.view.video.LandLayoutVideo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PicturesAndVideoTest {

    @Test
    public void photoStripOpensPagerAtTappedPictureAndVideoPlays() throws Exception {
        // The URLs sent to the pager take the third argument of type 1 entries but the second, the
        // cover, of the type 2 entry, whose third argument is the video URL handed to the player.
        List<PhotoAlbum> albums = Arrays.asList(new PhotoAlbum(1, "http://img/t1.jpg", "http://img/p1.jpg"),
                new PhotoAlbum(1, "http://img/t2.jpg", "http://img/p2.jpg"),
                new PhotoAlbum(2, "http://img/cover.jpg", "http://video/v.mp4"));
        Activity host = start(Activity.class, new Intent());
        PhotoAlbumAdapter strip = new PhotoAlbumAdapter(host, albums);
        FrameLayout parent = new FrameLayout(host);
        RecyclerView.ViewHolder holder = strip.onCreateViewHolder(parent, 0);
        // Binding position 1 and tapping it must open the pager at index 1 with all three URLs,
        // not only the tapped one.
        strip.onBindViewHolder(holder, 1);
        holder.itemView.findViewById(R.id.id_index_gallery_item_image).performClick();

        Intent intent = nextStartedActivity(host);
        assertEquals(1, intent.getIntExtra("position", 0));
        assertEquals(Arrays.asList("http://img/p1.jpg", "http://img/p2.jpg", "http://img/cover.jpg"),
                intent.getStringArrayListExtra("imgurls"));

        BigImagePagerActivity pager = start(BigImagePagerActivity.class, intent);
        ViewPager viewPager = pager.findViewById(R.id.pager);
        LinearLayout dots = pager.findViewById(R.id.guideGroup);
        assertEquals(1, viewPager.getCurrentItem());
        assertTrue(dots.getChildAt(1).isSelected());
        viewPager.setCurrentItem(2);
        // Idling the main looper runs the page-change callback that moves the selected dot from 1
        // to 2.
        ShadowLooper.idleMainLooper();
        assertTrue(dots.getChildAt(2).isSelected());
        assertFalse(dots.getChildAt(1).isSelected());

        View play = null;
        // Only the video page shows iv_video, so the loop finds its play button among the pages
        // the pager has created.
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            View v = viewPager.getChildAt(i).findViewById(R.id.iv_video);
            if (v.getVisibility() == View.VISIBLE) play = v;
        }
        assertNotNull(play);
        play.performClick();
        Intent video = nextStartedActivity(pager);
        assertEquals(InputUrlDetailActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("http://video/v.mp4", video.getStringExtra("video_url"));

        // The shadow MediaPlayer needs media info for the data source before it can prepare it;
        // here the duration is 1000 ms and there is no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public ShadowMediaPlayer.MediaInfo get(DataSource dataSource) {
                return new ShadowMediaPlayer.MediaInfo(1000, 0);
            }
        });
        InputUrlDetailActivity player = start(InputUrlDetailActivity.class, video);
        ShadowLooper.idleMainLooper();
        LandLayoutVideo view = player.findViewById(R.id.detail_player);
        assertEquals("http://video/v.mp4", view.getUrl());
        view.getFullscreenButton().performClick();
        assertNotNull(view.getFullWindowPlayer());
        // The first back press only leaves full screen, so the player must still be open; the
        // second one closes it.
        player.onBackPressed();
        assertNull(view.getFullWindowPlayer());
        assertFalse(player.isFinishing());
        player.onBackPressed();
        assertTrue(player.isFinishing());

        pager.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        assertTrue(pager.isFinishing());

        // Reflection reaches the private static photoAlbums list; with it null, the restarted
        // pager must rely on the intent's extras and still open at position 1.
        Field albumsField = BigImagePagerActivity.class.getDeclaredField("photoAlbums");
        albumsField.setAccessible(true);
        albumsField.set(null, null);  // the process was killed while the viewer was in the background
        BigImagePagerActivity restored = start(BigImagePagerActivity.class, intent);
        ShadowLooper.idleMainLooper();
        assertEquals(1, ((ViewPager) restored.findViewById(R.id.pager)).getCurrentItem());
    }
}
