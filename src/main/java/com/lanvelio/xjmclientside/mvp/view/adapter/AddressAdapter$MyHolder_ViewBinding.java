/*
 * ButterKnife binding for AddressAdapter.MyHolder: it assigns the address TextView from
 * R.id.tv_address and the ll_delate LinearLayout from R.id.ll_delate in the row view. Each lookup
 * fails when the view is missing or has another type, and unbind nulls both fields.
 */
package com.lanvelio.xjmclientside.mvp.view.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvelio.xjmclientside.R;

public class AddressAdapter$MyHolder_ViewBinding<T extends AddressAdapter.MyHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AddressAdapter$MyHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'address'", TextView.class);
    target.ll_delate = Utils.findRequiredViewAsType(source, R.id.ll_delate, "field 'll_delate'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Once bindings are cleared, target is null, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.address = null;
    target.ll_delate = null;

    this.target = null;
  }
}
