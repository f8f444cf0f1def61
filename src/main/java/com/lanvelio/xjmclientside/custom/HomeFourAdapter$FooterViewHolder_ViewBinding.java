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

    target.mPbLoad = Utils.a(source, R.id.pbLoad, "field 'mPbLoad'", ProgressBar.class);
    target.mTvLoadText = Utils.a(source, R.id.tvLoadText, "field 'mTvLoadText'", TextView.class);
    target.mLoadLayout = Utils.a(source, R.id.loadLayout, "field 'mLoadLayout'", LinearLayout.class);
  }
}
