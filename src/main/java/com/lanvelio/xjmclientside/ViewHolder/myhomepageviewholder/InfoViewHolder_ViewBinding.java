/*
 * Looks up tvJianjie and tvPhone by id under the source view as TextViews and stores them on the
 * InfoViewHolder. unbind nulls both fields and the target, after which a second unbind throws.
 */
package com.lanvelio.xjmclientside.ViewHolder.myhomepageviewholder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvelio.xjmclientside.R;

public class InfoViewHolder_ViewBinding<T extends InfoViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public InfoViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The description string names the field, so a missing id in the layout points to the field
    // that needed it.
    target.tvJianjie = Utils.findRequiredViewAsType(source, R.id.tv_jianjie, "field 'tvJianjie'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvJianjie = null;
    target.tvPhone = null;

    this.target = null;
  }
}
