/*
 * Looks up the time text view of an IndentTwoAdapter row by id into the holder's tvTime field and
 * sets it back to null in unbind, which throws if called a second time.
 */
package com.lanvelio.xjmclientside.mvp.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvelio.xjmclientside.R;

public class IndentTwoAdapter$MyHolder_ViewBinding<T extends IndentTwoAdapter.MyHolder> implements Unbinder {
  protected T target;

  @UiThread
  public IndentTwoAdapter$MyHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null after the first unbind, so a repeated call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTime = null;

    this.target = null;
  }
}
