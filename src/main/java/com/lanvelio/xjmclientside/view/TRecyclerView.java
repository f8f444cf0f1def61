package com.lanvelio.xjmclientside.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 技师页的评价列表：同 XRecyclerView 滑到底部加载更多，没有下拉刷新
 */
public class TRecyclerView extends XRecyclerView {

    public interface LoadingListener extends XRecyclerView.LoadingListener {
    }

    public TRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPullRefreshEnabled(false);
    }
}
