/*
 * Connects QuanCenterActivity's three view fields to views found in the source view, and routes
 * clicks on the back view to the activity's onClick. Each required lookup throws if the id is
 * missing or has the wrong type. unbind clears the fields, the listener and the target, and a
 * second call throws IllegalStateException.
 */
package com.lanvelio.xjmclientside.mvp.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvelio.xjmclientside.R;
import com.lanvelio.xjmclientside.view.XRecyclerView;

public class QuanCenterActivity_ViewBinding<T extends QuanCenterActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach the listener; the activity has no field for the back view.
   */
  private View backView;

  @UiThread
  public QuanCenterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.ll_youhuiquan = Utils.findRequiredViewAsType(source, R.id.ll_youhuiquan, "field 'll_youhuiquan'", LinearLayout.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before it forwards them to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.ll_youhuiquan = null;
    target.xRecyclerView = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
