/*
 * Connects ProtocolActivity's annotated fields and click handler to views found under the given
 * root, and undoes this in unbind. The constructor looks up the title and the WebView, failing if
 * either is missing or has the wrong type, and routes back clicks through a debouncing listener to
 * target.onClick. unbind clears the fields, detaches the listener and drops the target, so it must
 * run only once.
 */
package com.lanvelio.xjmclientside.mvp.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvelio.xjmclientside.R;

public class ProtocolActivity_ViewBinding<T extends ProtocolActivity> implements Unbinder {
    protected T target;
    private View backView;

    @UiThread
    public ProtocolActivity_ViewBinding(final T target, View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.wv_protocol = Utils.findRequiredViewAsType(source, R.id.wv_protocol, "field 'wv_protocol'", WebView.class);
        backView = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        // The debounced listener filters out rapid repeated clicks before it calls onClick.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override

            public void doClick(View clickedView) {

                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        target.tvTitle = null;
        target.wv_protocol = null;
        backView.setOnClickListener(null);
        backView = null;
        this.target = null;
    }
}
