/*
 * Wires AboutWeActivity's views for ButterKnife. The constructor looks up each required view in
 * the source tree and assigns it to the activity's matching field. It attaches a click listener on
 * the back view that forwards to the activity's onClick. unbind reverses this: it clears the
 * fields, detaches the listener and drops the target, so a second unbind fails.
 */
package com.lanvelio.xjmclientside.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvelio.xjmclientside.R;

public class AboutWeActivity_ViewBinding<T extends AboutWeActivity> implements Unbinder {
  /**
   * Set to null in unbind; a null target marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener it set.
   */
  private View backView;

  @UiThread
  public AboutWeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view is not of the given class; the
    // quoted string names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_slogan = Utils.findRequiredViewAsType(source, R.id.tv_slogan, "field 'tv_slogan'", TextView.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    target.tv_official = Utils.findRequiredViewAsType(source, R.id.tv_official, "field 'tv_official'", TextView.class);
    target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", TextView.class);
    target.tv_wx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tv_wx'", TextView.class);
    target.tv_qq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tv_qq'", TextView.class);
    target.tv_telphone = Utils.findRequiredViewAsType(source, R.id.tv_telphone, "field 'tv_telphone'", TextView.class);
       target.tv_work = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'tv_work'", TextView.class);
    // Unlike the fields above, the back view is only looked up as a View, because only its
    // listener is needed.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    this.backView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks before handing the view to
    // doClick.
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
    // Calling unbind twice throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // Nulling the fields lets the activity drop its view references after unbinding.
    target.title = null;
        target.iv_icon=null;
        target.tv_slogan=null;
        target.tv_version=null;
        target.tv_official=null;
        target.tv_email=null;
        target.tv_wx=null;
        target.tv_qq=null;
        target.tv_telphone=null;
        target.tv_work=null;
    // The listener is detached because it holds the target; the field is then cleared.
    this.backView.setOnClickListener(null);
    this.backView = null;
  }
}
