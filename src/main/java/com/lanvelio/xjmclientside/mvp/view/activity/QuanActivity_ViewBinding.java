/*
 * Connects QuanActivity's four annotated view fields and its two click targets to views found
 * under the given root, and undoes this in unbind. The constructor looks up each view by id,
 * failing if one is missing or has the wrong type, and sends clicks on both back and rl_bushiy
 * through debouncing listeners to the same target.onClick, which tells them apart by view id.
 * unbind nulls the fields, detaches both listeners and drops the target, so it must run only once.
 */
package com.lanvelio.xjmclientside.mvp.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvelio.xjmclientside.R;
import com.lanvelio.xjmclientside.view.XRecyclerView;

public class QuanActivity_ViewBinding<T extends QuanActivity> implements Unbinder {
    protected T target;
    private View backView;
    private View bushiyView;

    @UiThread
    public QuanActivity_ViewBinding(final T target, View source) {
        this.target = target;
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
        target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
        target.imChick = Utils.findRequiredViewAsType(source, R.id.im_chick, "field 'imChick'", ImageView.class);
        target.num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'num'", TextView.class);
        backView = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override

            public void doClick(View clickedView) {

                target.onClick(clickedView);
            }
        });
        // Uses the same handler as back; the switch in onClick chooses the action by id.
        bushiyView = Utils.findRequiredView(source, R.id.rl_bushiy, "method 'onClick'");
        bushiyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override

            public void doClick(View clickedView) {

                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied into a local first so that the field can be cleared last.
        T target = this.target;
        target.title = null;
        target.xRecyclerView = null;
        target.imChick = null;
        target.num = null;
        backView.setOnClickListener(null);
        backView = null;
        bushiyView.setOnClickListener(null);
        bushiyView = null;
        this.target = null;
    }
}
