/*
 * Connects TechnicianInforActivity's annotated fields and its click handler to the views under a
 * given root view. The constructor looks up each id in source, fails when a view is missing or has
 * the wrong type, and attaches debounced listeners that send all three clicks to the single onCick
 * method. unbind reverses this completely: it nulls the fields, detaches the listeners and refuses
 * a second call.
 */
package com.lanvelio.xjmclientside.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvelio.xjmclientside.R;
import com.lanvelio.xjmclientside.view.TRecyclerView;
import com.lanvelio.xjmclientside.view.tag.TagFlowLayout;

/**
 * Generic over T, so the same binding also serves subclasses of the activity; target is the bound
 * instance and becomes null after unbind.
 */
public class TechnicianInforActivity_ViewBinding<T extends TechnicianInforActivity> implements Unbinder {
    protected T target;

    /**
     * The clickable views are kept so unbind can remove the listeners from the exact views they
     * were set on.
     */
    private View backView;
    private View llGetView;
    private View llCollectView;

    @UiThread
    public TechnicianInforActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description strings name the field or method in the error raised when a required
        // view is missing or has the wrong type.
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_recyclerview_horizontal, "field 'mRecyclerView'", RecyclerView.class);

        target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", TRecyclerView.class);
        target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'tagFlowLayout'", TagFlowLayout.class);
        target.imHead = Utils.findRequiredViewAsType(source, R.id.im_head, "field 'imHead'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvJianjie = Utils.findRequiredViewAsType(source, R.id.tv_jianjie, "field 'tvJianjie'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.appraise = Utils.findRequiredViewAsType(source, R.id.appraise, "field 'appraise'", TextView.class);
        target.goodAppraise = Utils.findRequiredViewAsType(source, R.id.good_appraise, "field 'goodAppraise'", TextView.class);
        target.imCollectl = Utils.findRequiredViewAsType(source, R.id.im_collect, "field 'imCollectl'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onCick'");
        backView = view;
        // DebouncingOnClickListener ignores a click that follows another too quickly, so a fast
        // double tap on order or bookmark runs onCick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_get, "method 'onCick'");
        llGetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_collect, "method 'onCick'");
        llCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCick(p0);
            }
        });
    }


    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // target doubles as the bound flag; because the first unbind clears it, a second call
        // throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.mRecyclerView = null;

        target.xRecyclerView = null;
        target.tagFlowLayout = null;
        target.imHead = null;
        target.tvName = null;
        target.tvJianjie = null;
        target.tvPhone = null;
        target.appraise = null;
        target.goodAppraise = null;
        target.imCollectl = null;

        // Listeners are removed before the view references are dropped, so the views no longer
        // reach the activity through them.
        backView.setOnClickListener(null);
        backView = null;
        llGetView.setOnClickListener(null);
        llGetView = null;
        llCollectView.setOnClickListener(null);
        llCollectView = null;
    }
}
