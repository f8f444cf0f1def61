package com.lanvelio.xjmclientside.view.tag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

/**
 * 标签流式布局：点击标签切换选中（最多 maxSelectCount 个，autoSelectEffect 为 false 时不切换），并通知 OnTagClickListener
 */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter tagAdapter;
    private boolean autoSelectEffect = true;
    private int maxSelectCount = -1;
    private final Set<Integer> selected = new HashSet<>();
    private OnTagClickListener onTagClickListener;

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    /** 可同时选中的标签数；0 为不可选 */
    public void setMaxSelectCount(int count) {
        maxSelectCount = count;
    }

    public void setmAutoSelectEffect(boolean autoSelectEffect) {
        this.autoSelectEffect = autoSelectEffect;
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        tagAdapter = adapter;
        removeAllViews();
        selected.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            // 包一层，标签自己的点击监听不被替换
            final FrameLayout frame = new FrameLayout(getContext());
            LayoutParams lp = tagView.getLayoutParams();
            frame.setLayoutParams(lp != null ? generateLayoutParams(lp) : generateDefaultLayoutParams());
            frame.addView(tagView, lp != null ? new FrameLayout.LayoutParams(lp.width, lp.height)
                    : new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            addView(frame);
            if (adapter.setSelected(i, adapter.getItem(i))) {
                selected.add(i);
                frame.setSelected(true);
            }
            frame.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (autoSelectEffect) {
                        toggle(frame, position);
                    }
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(frame, position, TagFlowLayout.this);
                    }
                }
            });
        }
    }

    private void toggle(View frame, int position) {
        if (selected.remove(position)) {
            frame.setSelected(false);
        } else if (maxSelectCount < 0 || selected.size() < maxSelectCount) {
            selected.add(position);
            frame.setSelected(true);
        }
    }
}
