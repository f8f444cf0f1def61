/*
 * Binds TKZTActivity's thirteen display views and its bt_xiugai button from the source view.
 * Clicks on bt_xiugai, back and bt_cancel are routed to the activity's onClick(View), which
 * dispatches by view id. Each required lookup throws if its id is absent or the view has the wrong
 * type. unbind() releases fields and listeners and may be called only once.
 */
package com.lanvelio.xjmclientside.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvelio.xjmclientside.R;

public class TKZTActivity_ViewBinding<T extends TKZTActivity> implements Unbinder {
  protected T target;

  /**
   * Same view object as target.bt_xiugai; kept here so unbind can clear its listener after the
   * field is nulled.
   */
  private View editView;

  private View backView;

  private View cancelView;

  @UiThread
  public TKZTActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.tv_dispose = Utils.findRequiredViewAsType(source, R.id.tv_dispose, "field 'tv_dispose'", TextView.class);
    target.tv_dispose_time = Utils.findRequiredViewAsType(source, R.id.tv_dispose_time, "field 'tv_dispose_time'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
    target.tv_project = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tv_project'", TextView.class);
    target.tv_serve_time = Utils.findRequiredViewAsType(source, R.id.tv_serve_time, "field 'tv_serve_time'", TextView.class);
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_order = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tv_order'", TextView.class);
    // bt_xiugai is both a field and a click target, so the view is found once and then cast rather
    // than looked up twice; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.bt_xiugai, "field 'bt_xiugai' and method 'onClick'");
    target.bt_xiugai = Utils.castView(view, R.id.bt_xiugai, "field 'bt_xiugai'", Button.class);
    editView = view;
    // DebouncingOnClickListener drops repeat taps before the next main-thread pass, so one quick
    // double tap starts a single navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_cancel, "method 'onClick'");
    cancelView = view;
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
    // A second unbind() call fails here instead of reaching the nulled references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.tv_dispose = null;
    target.tv_dispose_time = null;
    target.tv_desc = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.ll_item = null;
    target.tv_project = null;
    target.tv_serve_time = null;
    target.tv_reason = null;
    target.tv_money = null;
    target.tv_date = null;
    target.tv_order = null;
    target.bt_xiugai = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // activity through the anonymous listeners.
    editView.setOnClickListener(null);
    editView = null;
    backView.setOnClickListener(null);
    backView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;

    this.target = null;
  }
}
