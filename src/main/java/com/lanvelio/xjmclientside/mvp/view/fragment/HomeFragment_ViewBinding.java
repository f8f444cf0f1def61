/*
 * Generated ButterKnife binder for HomeFragment. The constructor finds the four required views by
 * id and assigns them to the fragment's fields. It also puts debouncing click listeners on the
 * city and message containers that forward to the fragment's onClick. unbind reverses all of this
 * and can run only once.
 */
package com.lanvelio.xjmclientside.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.lanvelio.xjmclientside.R;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener from this view.
   */
  private View cityView;

  private View messageView;

  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type makes the lookup fail. The quoted text names the
    // field in that failure message.
    target.rv_banner = Utils.findRequiredViewAsType(source, R.id.rv_banner, "field 'rv_banner'", ConvenientBanner.class);
    target.juhe_gridview = Utils.findRequiredViewAsType(source, R.id.juhe_gridview, "field 'juhe_gridview'", GridView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.btMess = Utils.findRequiredViewAsType(source, R.id.bt_message, "field 'btMess'", Button.class);
    view = Utils.findRequiredView(source, R.id.ll_city, "method 'onClick'");
    cityView = view;
    // The debouncing listener drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_message, "method 'onClick'");
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind after the target is cleared throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_banner = null;
    target.juhe_gridview = null;
    target.tvAddress = null;
    target.btMess = null;

    // Detaching the listeners stops them from holding the fragment after unbinding.
    cityView.setOnClickListener(null);
    cityView = null;
    messageView.setOnClickListener(null);
    messageView = null;

    this.target = null;
  }
}
