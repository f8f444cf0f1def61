/*
 * Fills NTechnicianInforActivity's navigation bar and list fields with the views found by id in
 * source, failing if either is absent. Clicks on the order view go through a debouncing listener
 * to target.onClick. unbind clears both fields and the listener, then drops the target, and
 * returns early when it has already run.
 */
package com.lanvelio.xjmclientside.mvp.view.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvelio.xjmclientside.R;
import com.lanvelio.xjmclientside.view.NavigationBar;
import com.lanvelio.xjmclientside.view.XRecyclerView;

public class NTechnicianInforActivity_ViewBinding<T extends NTechnicianInforActivity> implements Unbinder {
  protected T target;

  private View orderView;

  @UiThread
  public NTechnicianInforActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.navi = Utils.findRequiredViewAsType(source, R.id.navi, "field 'navi'", NavigationBar.class);
    target.tRecyclerView = Utils.findRequiredViewAsType(source, R.id.mypage_recycler, "field 'tRecyclerView'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_get, "method 'onClick'");
    orderView = view;
    orderView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) {
      return;
    }
    target.navi = null;
    target.tRecyclerView = null;

    orderView.setOnClickListener(null);
    orderView = null;

    target = null;
  }
}
