package com.lanvelio.xjmclientside.custom;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * SwipeRefreshLayout that does not intercept mainly horizontal drags,
 * so that a nested ViewPager can still be swiped.
 */
public class VpSwipeRefreshLayout extends SwipeRefreshLayout {

    private float startX;
    private float startY;
    /**
     * Minimum travel in pixels before a move counts as a drag, scaled for screen density.
     */
    private final int touchSlop;
    private boolean isDragging;

    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercept = false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // remember where the gesture started
                startY = ev.getY();
                startX = ev.getX();
                isDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once a gesture is judged horizontal, every later move is left unintercepted
                // until UP or CANCEL clears the flag.
                if (isDragging) {
                    return intercept;
                }
                float endY = ev.getY();
                float diffX = Math.abs(ev.getX() - startX);
                float diffY = Math.abs(endY - startY);
                // Both conditions must hold, so a move of dx 20, dy 30 stays with the refresh
                // layout even when past the slop.
                if (diffX > touchSlop && diffX > diffY) {
                    // a horizontal drag: leave it to the children for the rest of the gesture
                    isDragging = true;
                    return intercept;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isDragging = false;
                break;
            default:
                break;
        }
        // otherwise let SwipeRefreshLayout handle the event as usual
        return super.onInterceptTouchEvent(ev);
    }
}
