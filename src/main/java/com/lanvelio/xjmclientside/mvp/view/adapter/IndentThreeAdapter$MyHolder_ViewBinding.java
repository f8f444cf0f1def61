/*
 * Looks up the single image view of an IndentThreeAdapter row by id into the holder's img field
 * and sets it back to null in unbind, which throws if called a second time.
 */
package com.lanvelio.xjmclientside.mvp.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvelio.xjmclientside.R;

public class IndentThreeAdapter$MyHolder_ViewBinding<T extends IndentThreeAdapter.MyHolder> implements Unbinder {
  protected T target;

  @UiThread
  public IndentThreeAdapter$MyHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.image, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null after the first unbind, so a repeated call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img = null;

    this.target = null;
  }
}
