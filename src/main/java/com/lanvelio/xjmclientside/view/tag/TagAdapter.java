package com.lanvelio.xjmclientside.view.tag;

import android.view.View;

import java.util.Arrays;
import java.util.List;

/**
 * 标签数据：getView 生成每个标签，setSelected 决定标签是否默认选中
 */
public abstract class TagAdapter<T> {
    private final List<T> datas;

    public TagAdapter(T[] datas) {
        this.datas = Arrays.asList(datas);
    }

    public int getCount() {
        return datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public boolean setSelected(int position, T t) {
        return false;
    }
}
