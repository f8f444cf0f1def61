/*
 * ButterKnife binding for CrditExchangeAdapter.MyHolder: the constructor looks up the exchange
 * button, three money text views, the address, name and time text views, and the row's
 * LinearLayout by id and stores them in the holder. A missing or wrongly typed view makes the
 * lookup fail. unbind nulls all eight fields and the target, so calling it again throws.
 */
package com.lanvelio.xjmclientside.mvp.view.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvelio.xjmclientside.R;

public class CrditExchangeAdapter$MyHolder_ViewBinding<T extends CrditExchangeAdapter.MyHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CrditExchangeAdapter$MyHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.imClick = Utils.findRequiredViewAsType(source, R.id.im_click, "field 'imClick'", Button.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_money1, "field 'tvMoney1'", TextView.class);
    target.tvMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_money2, "field 'tvMoney2'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise find nothing to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imClick = null;
    target.tvMoney = null;
    target.tvMoney1 = null;
    target.tvMoney2 = null;
    target.tvAddress = null;
    target.tvName = null;
    target.tvTime = null;
    target.ll_item = null;

    this.target = null;
  }
}
