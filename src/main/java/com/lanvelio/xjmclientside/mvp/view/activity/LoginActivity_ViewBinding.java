/*
 * Connects a LoginActivity to its layout. Text, button, edit and image views are looked up by id
 * into the activity's fields. Seven views get debounced listeners that all forward to the
 * activity's single onClick, which tells them apart by id. A view that is both a field and a click
 * target is found once and then cast, so one object serves both roles. unbind nulls the fields,
 * detaches every listener and rejects a repeat call.
 */
package com.lanvelio.xjmclientside.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvelio.xjmclientside.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * Each clicked view has its own field, so that unbind can remove the listener from exactly the
   * views it was attached to.
   */
  private View tvGetView;

  private View regisView;

  private View getCodeView;

  private View protocolView;

  private View chickView;

  private View backView;

  private View delectView;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'textTitle'", TextView.class);
    // The description names both the field and the method, so a missing view reports both of its
    // uses.
    view = Utils.findRequiredView(source, R.id.tv_get, "field 'tvGet' and method 'onClick'");
    // castView checks the type of the view already found instead of searching again, and a view of
    // another type fails here.
    target.tvGet = Utils.castView(view, R.id.tv_get, "field 'tvGet'", TextView.class);
    tvGetView = view;
    // Clicks on tv_get reach onClick, whose switch has no case for that id, so they fall to
    // default; initView also hides this view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This button is both a field, whose label the countdown changes, and the click target for
    // sending the code.
    view = Utils.findRequiredView(source, R.id.bt_get_code, "field 'btGetCode' and method 'onClick'");
    target.btGetCode = Utils.castView(view, R.id.bt_get_code, "field 'btGetCode'", Button.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two inputs are fields only; their text is read when get-code or register is tapped.
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_regis, "field 'btRegis' and method 'onClick'");
    target.btRegis = Utils.castView(view, R.id.bt_regis, "field 'btRegis'", Button.class);
    regisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.chick = Utils.findRequiredViewAsType(source, R.id.chick, "field 'chick'", ImageView.class);
    // back, ll_chick, iv_delect and tv_protocol are click targets only and have no field in the
    // activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chick, "method 'onClick'");
    chickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delect, "method 'onClick'");
    delectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onClick'");
    protocolView = view;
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
    // The first unbind nulls target, so a second call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textTitle = null;
    target.tvGet = null;
    target.btGetCode = null;
    target.etMobile = null;
    target.etCode = null;
    target.btRegis = null;
    target.chick = null;

    // Listeners are cleared before the view references are dropped, so the views no longer hold
    // the activity through the anonymous listeners.
    tvGetView.setOnClickListener(null);
    tvGetView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    regisView.setOnClickListener(null);
    regisView = null;
    backView.setOnClickListener(null);
    backView = null;
    chickView.setOnClickListener(null);
    chickView = null;
    delectView.setOnClickListener(null);
    delectView = null;
    protocolView.setOnClickListener(null);
    protocolView = null;

    this.target = null;
  }
}
