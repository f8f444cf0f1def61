/*
 * Finds the TagFlowLayout by id in the source view and assigns it to UserEvalute's id_flowlayout
 * field. unbind nulls that field and the target, and throws if called a second time.
 */
package com.lanvelio.xjmclientside.ViewHolder.myhomepageviewholder;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvelio.xjmclientside.R;
import com.lanvelio.xjmclientside.view.tag.TagFlowLayout;

public class UserEvalute_ViewBinding<T extends UserEvalute> implements Unbinder {
  protected T target;

  @UiThread
  public UserEvalute_ViewBinding(T target, View source) {
    this.target = target;

    // The row layout must hold a TagFlowLayout under id_flowlayout.
    target.id_flowlayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'id_flowlayout'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.id_flowlayout = null;

    this.target = null;
  }
}
