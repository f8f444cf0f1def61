/*
 * Binds TKXQActivity's five text views and its note field from the source view. Clicks on back,
 * the reason row and the submit button go to the activity's onClick(View), which tells them apart
 * by id. Each lookup throws if the id is missing from the layout or the view has the wrong type.
 * unbind() nulls the fields and removes the listeners, and a second call throws.
 */
package com.lanvelio.xjmclientside.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvelio.xjmclientside.R;

public class TKXQActivity_ViewBinding<T extends TKXQActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(); null marks bindings already cleared.
   */
  protected T target;

  private View backView;

  private View reasonView;

  private View submitView;

  @UiThread
  public TKXQActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'textTitle'", TextView.class);
    target.tv_project = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tv_project'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.et_reason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'et_reason'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // DebouncingOnClickListener ignores repeat clicks before the next main-thread pass, so a
    // double tap on submit sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_reason, "method 'onClick'");
    reasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_tj, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textTitle = null;
    target.tv_project = null;
    target.tv_time = null;
    target.tv_reason = null;
    target.tv_price = null;
    target.et_reason = null;

    // Removing the listeners breaks the path from each view back to the activity through its
    // anonymous listener.
    backView.setOnClickListener(null);
    backView = null;
    reasonView.setOnClickListener(null);
    reasonView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
