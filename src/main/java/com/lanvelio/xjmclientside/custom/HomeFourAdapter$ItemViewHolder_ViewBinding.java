/*
 * Binds an item holder's row layout, main image, extra image and name text to the views found
 * under the given root, and fails at construction if any id is absent. Unbind nulls all four
 * fields and drops the holder, so each binding can be unbound just once.
 */
package com.lanvelio.xjmclientside.custom;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvelio.xjmclientside.R;

public class HomeFourAdapter$ItemViewHolder_ViewBinding<T extends HomeFourAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HomeFourAdapter$ItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.iv_gif = Utils.findRequiredViewAsType(source, R.id.iv_gif, "field 'iv_gif'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_item = null;
    target.image = null;
    target.iv_gif = null;
    target.tv_name = null;

    this.target = null;
  }
}
