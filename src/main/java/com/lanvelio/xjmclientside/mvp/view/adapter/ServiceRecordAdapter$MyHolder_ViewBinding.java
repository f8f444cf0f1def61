package com.lanvelio.xjmclientside.mvp.view.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvelio.xjmclientside.R;

/**
 * Fills and clears MyHolder's img field. Each instance serves one holder.
 */
public class ServiceRecordAdapter$MyHolder_ViewBinding<T extends ServiceRecordAdapter.MyHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ServiceRecordAdapter$MyHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the view tree lacks R.id.image or that view is not an ImageView.
    target.img = Utils.findRequiredViewAsType(source, R.id.image, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works once. A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img = null;

    this.target = null;
  }
}
