/*
 * Assigns the holder's views from its row by id at construction, and on unbind sets those fields
 * and its own target back to null so the holder no longer refers to the row's views.
 */
package com.lanvelio.xjmclientside.mvp.view.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvelio.xjmclientside.R;

/**
 * Binds the four row views of MessageAdapter.MyHolder; tvMessageBody is bound to tv_message_body.
 */
public class MessageAdapter$MyHolder_ViewBinding <T extends MessageAdapter.MyHolder> implements Unbinder {
    protected T target;

    @UiThread
    public MessageAdapter$MyHolder_ViewBinding(T target, View source) {
        this.target = target;

        // img must be an ImageView and findBtn a TextView in the row layout. A missing id or
        // another view type makes the lookup throw, naming the field from the quoted text.
        target.img = Utils.findRequiredViewAsType(source, R.id.image, "field \'img\'", ImageView.class);
        target.findBtn = Utils.findRequiredViewAsType(source, R.id.find_btn, "field \'findBtn\'", TextView.class);
        target.tvMessageTitle = Utils.findRequiredViewAsType(source, R.id.tv_message_title, "field \'tvMessageTitle\'", TextView.class);
        target.tvMessageBody = Utils.findRequiredViewAsType(source, R.id.tv_message_body, "field \'tvMessageBody\'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Returns early on a repeated unbind, since target is cleared at the end of the first
        // call.
        if (target == null) {
            return;
        }
        target.img = null;
        target.findBtn = null;
        target.tvMessageTitle = null;
        target.tvMessageBody = null;
        this.target = null;
    }
}
