/*
 * Wires AddressActivity's views for ButterKnife. The constructor assigns four typed view fields
 * and attaches a click listener to three views: back, submit and the location row. All three
 * forward to the activity's single onClick, which switches on the view id. unbind clears the
 * fields, detaches the three listeners and nulls the target, so calling it twice throws.
 */
package com.lanvelio.xjmclientside.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvelio.xjmclientside.R;
import com.lanvelio.xjmclientside.view.XRecyclerView;

public class AddressActivity_ViewBinding<T extends AddressActivity> implements Unbinder {
  protected T target;

  /**
   * These three views are kept only so unbind can remove their listeners.
   */
  private View backView;

  private View queryView;

  private View itemView;

  @UiThread
  public AddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is absent or has another view type; the string names the field
    // in that error.
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
    target.etAddressInfor = Utils.findRequiredViewAsType(source, R.id.et_address_infor, "field 'etAddressInfor'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    this.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The submit button shares onClick with back; the activity tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.bt_query_address, "method 'onClick'");
    this.queryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The location row goes through the same onClick, where it starts the location search.
    view = Utils.findRequiredView(source, R.id.ll_address_item, "method 'onClick'");
    this.itemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_address = null;
    target.title = null;
    target.xRecyclerView = null;
    target.etAddressInfor = null;

    // Listeners hold the target, so each one is detached before its view reference is dropped.
    this.backView.setOnClickListener(null);
    this.backView = null;

    this.queryView.setOnClickListener(null);
    this.queryView = null;

    this.itemView.setOnClickListener(null);
    this.itemView = null;
  }
}
