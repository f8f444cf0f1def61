/*
 * Adds nothing to LinearLayoutManager beyond its context constructor, so measuring and layout are
 * the parent's own.
 */
package com.lanvelio.xjmclientside.Utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 嵌套在滚动布局中的列表：按全部条目测量高度（LinearLayoutManager 自 23.2 起自动测量 wrap_content）
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }
}
