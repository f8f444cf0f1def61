/*
 * Binds each @BindView field of a MainActivity from the given root view and clears them again on
 * unbind. Every lookup uses ButterKnife's required, type-checked lookup, so a missing view or a
 * view of another class makes construction throw, with the quoted field name in the message.
 * unbind nulls all eight fields and its own target, and a second call throws
 * IllegalStateException.
 */
package com.lanvelio.xjmclientside;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvelio.xjmclientside.view.HandyTextView;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null is how unbind detects that the bindings were
   * already cleared.
   */
  protected T target;

  @UiThread
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mainRg = Utils.findRequiredViewAsType(source, R.id.main_rg, "field 'mainRg'", RadioGroup.class);
    target.btnMsg = Utils.findRequiredViewAsType(source, R.id.btn_msg, "field 'btnMsg'", TextView.class);
    target.splashViewpager = Utils.findRequiredViewAsType(source, R.id.splash_viewpager, "field 'splashViewpager'", ViewPager.class);
    target.htv_home = Utils.findRequiredViewAsType(source, R.id.htv_home, "field 'htv_home'", HandyTextView.class);
    target.htv_indent = Utils.findRequiredViewAsType(source, R.id.htv_indent, "field 'htv_indent'", HandyTextView.class);
    target.htv_mine = Utils.findRequiredViewAsType(source, R.id.htv_mine, "field 'htv_mine'", HandyTextView.class);
    target.findBtn = Utils.findRequiredViewAsType(source, R.id.find_btn, "field 'findBtn'", TextView.class);
    target.newMessageBtn = Utils.findRequiredViewAsType(source, R.id.new_message_btn, "field 'newMessageBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainRg = null;
    target.btnMsg = null;
    target.splashViewpager = null;
    target.htv_home = null;
    target.htv_indent = null;
    target.htv_mine = null;
    target.findBtn = null;
    target.newMessageBtn = null;

    this.target = null;
  }
}
