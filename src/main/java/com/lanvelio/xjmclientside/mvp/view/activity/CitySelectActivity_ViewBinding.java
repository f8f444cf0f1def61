/*
 * Connects CitySelectActivity to its layout. The constructor looks up the four bound views by id
 * into the target's fields and sends clicks on the location icon and back button to
 * target.onClick. unbind undoes all of this and can run only once.
 */
package com.lanvelio.xjmclientside.mvp.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvelio.xjmclientside.R;
import com.lanvelio.xjmclientside.view.tag.TagFlowLayout;

public class CitySelectActivity_ViewBinding<T extends CitySelectActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listeners.
   */
  private View viewImAddress;

  private View viewBack;

  @UiThread
  public CitySelectActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or its view has another type; the string names the field in that
    // error.
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'flowlayout'", TagFlowLayout.class);
    target.flowlayoutTwo = Utils.findRequiredViewAsType(source, R.id.id_flowlayout_two, "field 'flowlayoutTwo'", TagFlowLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.im_address, "method 'onClick'");
    viewImAddress = view;
    // The debouncing listener ignores a click that follows another too quickly, so a double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.flowlayout = null;
    target.flowlayoutTwo = null;
    target.title = null;
    target.address = null;

    viewImAddress.setOnClickListener(null);
    viewImAddress = null;
    viewBack.setOnClickListener(null);
    viewBack = null;

    this.target = null;
  }
}
