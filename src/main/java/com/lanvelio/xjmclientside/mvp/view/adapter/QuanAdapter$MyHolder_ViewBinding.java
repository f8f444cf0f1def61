/*
 * Assigns the seven views of a QuanAdapter.MyHolder from its row by id when constructed. On unbind
 * it clears each of those fields and its own target, so the holder stops referring to the row.
 */
package com.lanvelio.xjmclientside.mvp.view.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvelio.xjmclientside.R;

public class QuanAdapter$MyHolder_ViewBinding <T extends QuanAdapter.MyHolder> implements Unbinder {
    protected T target;

    @UiThread
    public QuanAdapter$MyHolder_ViewBinding(T target, View source) {
        this.target = target;

        // imClick must be an ImageView and the other six must be TextViews. A missing id or
        // another view type makes the lookup throw, with the quoted field name in its message.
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
        // A repeated unbind stops here, since the first call ends by clearing target.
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
