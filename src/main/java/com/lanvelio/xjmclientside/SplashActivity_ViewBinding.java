/*
 * Binds the pager and the enter_main view of a SplashActivity and routes clicks on enter_main,
 * through ButterKnife's debouncing listener, to onViewClicked. The view is also kept in
 * enterMainView, so unbind can still detach its listener after the target's field has been nulled;
 * a second unbind throws IllegalStateException.
 */
package com.lanvelio.xjmclientside;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SplashActivity_ViewBinding<T extends SplashActivity> implements Unbinder {
  protected T target;

  private View enterMainView;

  @UiThread
  public SplashActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.splashViewpager = Utils.findRequiredViewAsType(source, R.id.splash_viewpager, "field 'splashViewpager'", ViewPager.class);
    View view;
    // One required lookup fills both the target field and the local reference, with a message that
    // names the field and the click method.
    enterMainView = target.enterMain = view = Utils.findRequiredView(source, R.id.enter_main, "field 'enterMain' and method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.splashViewpager = null;
    target.enterMain = null;

    enterMainView.setOnClickListener(null);
    enterMainView = null;

    this.target = null;
  }
}
