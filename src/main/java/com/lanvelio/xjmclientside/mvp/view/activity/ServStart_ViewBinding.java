/*
 * Binds ServStart's nine view fields and attaches click listeners to five views (tv_get, bt_start,
 * back, ll_kf and ll_js), all of which call the activity's onClick. The back, ll_kf and ll_js
 * views get listeners but no fields, so they are looked up without a cast. unbind nulls the nine
 * fields, detaches all five listeners and clears the target. Calling it a second time throws
 * IllegalStateException.
 */
package com.lanvelio.xjmclientside.mvp.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvelio.xjmclientside.R;

public class ServStart_ViewBinding<T extends ServStart> implements Unbinder {
  protected T target;

  /**
   * Holds the tv_get view assigned below; the back view is kept in backButtonView.
   */
  private View backView;

  /**
   * The start button, kept so its listener can be removed in unbind.
   */
  private View startButtonView;

  private View backButtonView;

  /**
   * ll_kf and ll_js have no activity fields; these references exist only so unbind can detach
   * their listeners.
   */
  private View kfView;

  private View jsView;

  @UiThread
  public ServStart_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The view is found once, then cast to TextView for the field, and the same instance gets the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_get, "field 'tv_get' and method 'onClick'");
    target.tv_get = Utils.castView(view, R.id.tv_get, "field 'tv_get'", TextView.class);
    backView = view;
    // The debouncing listener filters out rapid repeat taps before forwarding the refresh click to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_countdown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'tv_countdown'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tv_js_msg = Utils.findRequiredViewAsType(source, R.id.tv_js_msg, "field 'tv_js_msg'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_project = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tv_project'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_start, "field 'bt_start' and method 'onClick'");
    target.bt_start = Utils.castView(view, R.id.bt_start, "field 'bt_start'", Button.class);
    startButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Found by id only, because the activity has no field for the back view.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kf, "method 'onClick'");
    kfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_js, "method 'onClick'");
    jsView = view;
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

    target.tv_title = null;
    target.tv_get = null;
    target.tv_countdown = null;
    target.tv = null;
    target.tv_js_msg = null;
    target.tv_address = null;
    target.tv_project = null;
    target.tv_time = null;
    target.bt_start = null;

    // The same five views that received listeners in the constructor have them removed here, so
    // the listeners no longer reach the activity.
    backView.setOnClickListener(null);
    backView = null;
    startButtonView.setOnClickListener(null);
    startButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    kfView.setOnClickListener(null);
    kfView = null;
    jsView.setOnClickListener(null);
    jsView = null;

    this.target = null;
  }
}
