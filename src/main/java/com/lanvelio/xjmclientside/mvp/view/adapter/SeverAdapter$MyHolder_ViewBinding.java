/*
 * Looks up five views by id in a service row and stores them in SeverAdapter.MyHolder's fields,
 * then clears them on unbind. The pairs follow the @BindView annotations on that holder.
 */
package com.lanvelio.xjmclientside.mvp.view.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvelio.xjmclientside.R;

public class SeverAdapter$MyHolder_ViewBinding<T extends SeverAdapter.MyHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SeverAdapter$MyHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the row view lacks one of these ids or the view has another type.
    target.img = Utils.findRequiredViewAsType(source, R.id.image, "field 'img'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.btYuyue = Utils.findRequiredViewAsType(source, R.id.bt_yuyue, "field 'btYuyue'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img = null;
    target.tvType = null;
    target.tvTime = null;
    target.tvMoney = null;
    target.btYuyue = null;

    this.target = null;
  }
}
