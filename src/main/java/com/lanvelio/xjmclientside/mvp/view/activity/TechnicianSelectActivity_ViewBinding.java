/*
 * Connects TechnicianSelectActivity's title, refresh layout and grid fields to views found under
 * the given root, and sends clicks on the back view through a debounced listener to onClick. A
 * missing view or a view of the wrong type fails during construction. unbind nulls the three
 * fields, detaches the listener and throws if it is called a second time.
 */
package com.lanvelio.xjmclientside.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvelio.xjmclientside.R;
import com.lanvelio.xjmclientside.custom.VpSwipeRefreshLayout;

public class TechnicianSelectActivity_ViewBinding<T extends TechnicianSelectActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the listener from the same view it was set on.
     */
    private View backView;

    @UiThread
    public TechnicianSelectActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'textTitle'", TextView.class);
        target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srl_refresh'", VpSwipeRefreshLayout.class);
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }


    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // target doubles as the bound flag, so a repeated unbind is reported instead of ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textTitle = null;
        target.srl_refresh = null;
        target.recycle = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
