/*
 * Binds PhotoViewHolder's nested RecyclerView from the source view and releases it on unbind by
 * nulling the field and the target. Calling unbind twice throws IllegalStateException.
 */
package com.lanvelio.xjmclientside.ViewHolder.myhomepageviewholder;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvelio.xjmclientside.R;

public class PhotoViewHolder_ViewBinding<T extends PhotoViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PhotoViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The id must name a support RecyclerView in the inflated row, or the typed lookup fails.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_recyclerview_horizontal, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    this.target = null;
  }
}
