/*
 * Fills the three TextView fields of an IntegralAdapter.MyHolder from its row view by id, and
 * clears them again on unbind.
 */
package com.lanvelio.xjmclientside.mvp.view.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvelio.xjmclientside.R;

public class IntegralAdapter$MyHolder_ViewBinding <T extends IntegralAdapter.MyHolder> implements Unbinder {
    protected T target;

    @UiThread
    public IntegralAdapter$MyHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the row lacks that id or the view is not a TextView, and the
        // quoted field name goes into that error message.
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field \'tvTime\'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field \'tvName\'", TextView.class);
        target.tvHow = Utils.findRequiredViewAsType(source, R.id.tv_how, "field \'tvHow\'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call returns here, because the first one ended by setting target to
        // null.
        if (target == null) {
            return;
        }
        target.tvTime = null;
        target.tvName = null;
        target.tvHow = null;
        this.target = null;
    }
}
