/*
 * Assigns RegisterActivity's eight view fields from the source view and routes clicks on four of
 * them (back, tv_get, bt_get_code and bt_regis) to the activity's onClick. A view that is both a
 * field and clickable is found once and then cast, so the field and the listener use the same
 * instance. unbind nulls all eight fields, detaches the four listeners and clears the target.
 * Calling unbind a second time throws IllegalStateException.
 */
package com.lanvelio.xjmclientside.mvp.view.activity;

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

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these four references keeps a clicked view so that unbind can detach its listener
   * later.
   */
  private View backView;

  private View tvGetView;

  private View btGetCodeView;

  private View btRegisView;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view is not an
    // ImageView. The description strings name the field and method in those error messages.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // All four listeners call the same onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'textTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_get, "field 'tvGet' and method 'onClick'");
    target.tvGet = Utils.castView(view, R.id.tv_get, "field 'tvGet'", TextView.class);
    tvGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_get_code, "field 'btGetCode' and method 'onClick'");
    target.btGetCode = Utils.castView(view, R.id.bt_get_code, "field 'btGetCode'", Button.class);
    btGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_regis, "field 'btRegis' and method 'onClick'");
    target.btRegis = Utils.castView(view, R.id.bt_regis, "field 'btRegis'", Button.class);
    btRegisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.textTitle = null;
    target.tvGet = null;
    target.btGetCode = null;
    target.etMobile = null;
    target.etPassword = null;
    target.etCode = null;
    target.btRegis = null;

    // Removing the listeners drops their captured references to the activity.
    backView.setOnClickListener(null);
    backView = null;
    tvGetView.setOnClickListener(null);
    tvGetView = null;
    btGetCodeView.setOnClickListener(null);
    btGetCodeView = null;
    btRegisView.setOnClickListener(null);
    btRegisView = null;

    this.target = null;
  }
}
