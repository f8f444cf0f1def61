/*
 * Finds the twelve views of one order row by resource id and writes them into the fields of an
 * IndentAdapter.MyHolder, then sets those fields back to null in unbind. The constructor is meant
 * for the UI thread and takes the row's root view. Utils.findRequiredViewAsType throws when an id
 * is absent or the view has another type, and its message quotes the field description passed in.
 * unbind works once per binding.
 */
package com.lanvelio.xjmclientside.mvp.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvelio.xjmclientside.R;

public class IndentAdapter$MyHolder_ViewBinding<T extends IndentAdapter.MyHolder> implements Unbinder {
  /**
   * Holds the holder from construction until unbind; null marks a binding that has already been
   * cleared.
   */
  protected T target;

  @UiThread
  public IndentAdapter$MyHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.image, "field 'img'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
    target.tv_t_name = Utils.findRequiredViewAsType(source, R.id.tv_t_name, "field 'tv_t_name'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.button2 = Utils.findRequiredViewAsType(source, R.id.button2, "field 'button2'", Button.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tv_countdown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'tv_countdown'", TextView.class);
    target.tv_remaining = Utils.findRequiredViewAsType(source, R.id.tv_remaining, "field 'tv_remaining'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind lands here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img = null;
    target.name = null;
    target.tv_t_name = null;
    target.tvPhone = null;
    target.tvMoney = null;
    target.tvType = null;
    target.button2 = null;
    target.button = null;
    target.tvNo = null;
    target.tvCount = null;
    target.tv_countdown = null;
    target.tv_remaining = null;

    // Cleared last, after the fields, so the guard above rejects any later call.
    this.target = null;
  }
}
