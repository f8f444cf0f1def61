/*
 * Wires a footer holder's progress bar, load text and load layout to the views under the given
 * root, and clears them again. The constructor must run on the UI thread and fails if any of the
 * three ids is missing. unbind may be called only once.
 */
package com.lanvelio.xjmclientside.custom;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvelio.xjmclientside.R;

public class HomeFourAdapter$FooterViewHolder_ViewBinding<T extends HomeFourAdapter.FooterViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HomeFourAdapter$FooterViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mPbLoad = Utils.findRequiredViewAsType(source, R.id.pbLoad, "field 'mPbLoad'", ProgressBar.class);
    target.mTvLoadText = Utils.findRequiredViewAsType(source, R.id.tvLoadText, "field 'mTvLoadText'", TextView.class);
    target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'mLoadLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPbLoad = null;
    target.mTvLoadText = null;
    target.mLoadLayout = null;

    this.target = null;
  }
}
