/*
 * The three refresh overloads differ only in how many strings they take, so implementers must
 * provide all three.
 */
package com.lanvelio.xjmclientside.entity.impl;

/**
 * 列表/弹窗操作后的回调：刷新，或带回所选的值
 */
public interface CollectListener {

    void refresh();

    void refresh(String first, String second);

    void refresh(String id, String date, String time);
}
