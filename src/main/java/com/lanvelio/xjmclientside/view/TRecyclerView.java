package com.lanvelio.xjmclientside.view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.ViewParent;

/**
 * 技师页的评价列表：同 XRecyclerView 滑到底部加载更多，没有下拉刷新；
 * 放在 NestedScrollView 里时，页面滑到底部也加载更多
 */
public class TRecyclerView extends XRecyclerView {

    public interface LoadingListener extends XRecyclerView.LoadingListener {
    }

    public TRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPullRefreshEnabled(false);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        for (ViewParent parent = getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof NestedScrollView) {
                ((NestedScrollView) parent).setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                        if (!v.canScrollVertically(1)) {
                            onScrollStateChanged(SCROLL_STATE_IDLE);
                        }
                    }
                });
                return;
            }
        }
    }
}
