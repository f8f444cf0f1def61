/*
 * Looks up the header's image view under the given root when constructed and sets it back to null
 * on unbind, after which the binding keeps no reference to the holder.
 */
package com.lanvelio.xjmclientside.custom;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvelio.xjmclientside.R;

public class HomeFourAdapter$HeadViewHolder_ViewBinding<T extends HomeFourAdapter.HeadViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HomeFourAdapter$HeadViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_head = null;

    this.target = null;
  }
}
