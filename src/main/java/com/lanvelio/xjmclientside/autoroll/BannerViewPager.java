/*
 * Wraps a ViewPager in a frame and advances its pages on a timer, pausing while the user touches
 * or drags it. A Timer thread fires AutoScrollTask, which posts a one-page advance to the UI
 * thread. Touch handling in dispatchTouchEvent and drag states from the pager's own listener
 * callbacks stop and restart that timer, and detaching from the window stops it. Selecting a page
 * moves the highlighted dot.
 */
package com.lanvelio.xjmclientside.autoroll;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lanvelio.xjmclientside.R;
import com.lanvelio.xjmclientside.entity.Banner;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Desc : 广告栏
 */
public class BannerViewPager extends FrameLayout implements ViewPager.OnPageChangeListener {
  private ViewPager viewPager;
  private ImageView[] images;
  private ArrayList<Banner> banners;
  private ImageView[] dots;

  /**
   * 是否循环播放
   */
  private boolean loopable;
  private Timer timer;
  private AutoScrollTask autoScrollTask;
  /**
   * Where the current gesture went down; each ACTION_MOVE compares its offsets against this point.
   */
  float touchDownX;
  float touchDownY;
  private Context context;
  private OnImageClickListener imageClickListener;
  int currentPosition;

  public BannerViewPager(Context context) {
    this( context, null );
    this.context = context;
  }

  /**
   * The layout is attached to this frame, and this class registers for the inner pager's page
   * callbacks.
   */
  public BannerViewPager(Context context, AttributeSet attrs) {
    super( context, attrs );
    this.context = context;
    banners = new ArrayList<>();
    ViewGroup viewGroup = (ViewGroup) LayoutInflater.from( context ).inflate( R.layout.banner_view_pager, this );
    viewPager = viewGroup.findViewById( R.id.view_pager );
    viewPager.addOnPageChangeListener( this );
  }

  /**
   * A cancelled Timer can't be scheduled again, so both objects are dropped here and
   * startAutoScroll builds fresh ones.
   */
  private void stopAutoScroll() {
    if (timer != null) {
      timer.cancel();
      timer = null;
    }
    if (autoScrollTask != null) {
      autoScrollTask.cancel();
      autoScrollTask = null;
    }
  }

  private void startAutoScroll() {
    // Starts only when no timer exists, so the several restart paths never stack timers. The
    // daemon timer first fires after 2 s, then every 2 s.
    if (timer == null) {
      timer = new Timer( true );
      autoScrollTask = new AutoScrollTask();
      timer.schedule( autoScrollTask, 2000, 2 * 1000 );
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    // Nothing turns the pages of a banner that left the screen.
    stopAutoScroll();
    super.onDetachedFromWindow();
  }

  public void pauseAutoScroll() {
    stopAutoScroll();
  }

  public void resumeAutoScroll() {
    if (viewPager != null) {
      startAutoScroll();
    }
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    switch (ev.getAction()) {
      case MotionEvent.ACTION_DOWN:
        touchDownX = ev.getX();
        touchDownY = ev.getY();
        getParent().requestDisallowInterceptTouchEvent( true );
        pauseAutoScroll();
        break;
      case MotionEvent.ACTION_MOVE:
        // Mostly horizontal movement keeps the parent out. Mostly vertical movement, such as dx 5
        // and dy 20, hands the gesture back to the parent.
        if (Math.abs( ev.getX() - touchDownX ) > Math.abs( ev.getY() - touchDownY )) {
          getParent().requestDisallowInterceptTouchEvent( true );
        } else {
          getParent().requestDisallowInterceptTouchEvent( false );
        }
        break;
      case MotionEvent.ACTION_CANCEL:
        resumeAutoScroll();
        getParent().requestDisallowInterceptTouchEvent( false );
        break;
      case MotionEvent.ACTION_UP:
        resumeAutoScroll();
        break;
      default:
        break;
    }
    return super.dispatchTouchEvent( ev );
  }

  @Override
  public void onPageScrollStateChanged(int state) {
    switch (state) {
      case ViewPager.SCROLL_STATE_DRAGGING:
        stopAutoScroll();
        break;
      case ViewPager.SCROLL_STATE_IDLE:
        // After a swipe settles, scrolling restarts only when looping is on.
        if (loopable) {
          startAutoScroll();
        }
        break;
      default:
        break;
    }
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public void onPageSelected(int position) {
    if (dots == null || banners.size() == 0) {
      return;
    }
    dots[currentPosition].setBackgroundResource( R.mipmap.dot );
    // Pager positions keep growing, so the modulo maps them to an image: position 7 with 3 images
    // selects index 1.
    currentPosition = position % images.length;
    dots[currentPosition].setBackgroundResource( R.mipmap.dot_1 );
  }

  /**
   * The timer runs off the main thread, so the page change is posted to the UI thread. This needs
   * the view's context to be an Activity.
   */
  class AutoScrollTask extends TimerTask {
    @Override
    public void run() {
      ((Activity) getContext()).runOnUiThread( new Runnable() {
        @Override
        public void run() {
          viewPager.setCurrentItem( viewPager.getCurrentItem() + 1 );
        }
      } );
    }
  }

  /**
   * 设置是否循环播放
   */
  public void setLoopable(boolean loopable) {
    this.loopable = loopable;
  }

  public interface OnImageClickListener {

  }

  public void setOnImageClickListener(OnImageClickListener listener) {
    this.imageClickListener = listener;
  }
}
