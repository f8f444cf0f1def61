/*
 * Assigns the seven views of a QuanAllAdapter.MyHolder by id when constructed. unbind clears them
 * together with its own target, so the holder no longer holds the row's views.
 */
package com.lanvelio.xjmclientside.mvp.view.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvelio.xjmclientside.R;

public class QuanAllAdapter$MyHolder_ViewBinding <T extends QuanAllAdapter.MyHolder> implements Unbinder {
    protected T target;

    @UiThread
    public QuanAllAdapter$MyHolder_ViewBinding(T target, View source) {
        this.target = target;

        // imClick must be an ImageView and the rest must be TextViews. A missing id or a wrong
        // type throws, with the quoted field name in the message.
        target.imClick = Utils.findRequiredViewAsType(source, R.id.im_click, "field \'imClick\'", ImageView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field \'tvMoney\'", TextView.class);
        target.tvMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_money1, "field \'tvMoney1\'", TextView.class);
        target.tvMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_money2, "field \'tvMoney2\'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field \'tvAddress\'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field \'tvName\'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field \'tvTime\'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // On a repeated unbind, target is already null, so this returns without touching the
        // holder.
        if (target == null) {
            return;
        }
        target.imClick = null;
        target.tvMoney = null;
        target.tvMoney1 = null;
        target.tvMoney2 = null;
        target.tvAddress = null;
        target.tvName = null;
        target.tvTime = null;
        this.target = null;
    }
}
