/*
 * Wires an EvaluateActivity to its layout. Seven view fields are looked up by id and assigned.
 * Four clickable views (back, the two rating rows and the submit button) all forward taps to the
 * single onClick, which tells them apart by view id. unbind clears the fields, detaches the four
 * listeners and drops the target, so any later unbind throws.
 */
package com.lanvelio.xjmclientside.mvp.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvelio.xjmclientside.R;
import com.lanvelio.xjmclientside.view.tag.TagFlowLayout;

public class EvaluateActivity_ViewBinding<T extends EvaluateActivity> implements Unbinder {
  protected T target;
 /**
  * The four clickable views are kept only so that unbind can remove their listeners.
  */
 private View backView;
 private View llHaopinView;
 private View llChapinView;
 private View btGetView;


  @UiThread
  public EvaluateActivity_ViewBinding(T target, View source) {
    // Each required lookup below throws if its id is missing or the view has the wrong class, and
    // the field name appears in the message.
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.haopin = Utils.findRequiredViewAsType(source, R.id.im_haopin, "field 'haopin'", ImageView.class);
    target.chapin = Utils.findRequiredViewAsType(source, R.id.im_chapin, "field 'chapin'", ImageView.class);
    target.im = Utils.findRequiredViewAsType(source, R.id.im, "field 'im'", ImageView.class);
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'flowlayout'", TagFlowLayout.class);
    target.tvServiceContent = Utils.findRequiredViewAsType(source, R.id.tv_service_content, "field 'tvServiceContent'", EditText.class);

   backView = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
   // Tapping either rating row reloads the tags in the activity, so debouncing here also limits
   // repeat reloads from a double tap.
   llHaopinView = Utils.findRequiredView(source, R.id.ll_haopin, "method 'onClick'");
    llHaopinView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
   llChapinView = Utils.findRequiredView(source, R.id.ll_chapin, "method 'onClick'");
    llChapinView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
   btGetView = Utils.findRequiredView(source, R.id.bt_get, "method 'onClick'");
    btGetView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second call, when the fields and views below are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.tv_nickname = null;
    target.haopin = null;
    target.chapin = null;
    target.im = null;
    target.flowlayout = null;
    target.tvServiceContent = null;

    backView.setOnClickListener(null);
    backView = null;
    llHaopinView.setOnClickListener(null);
    llHaopinView = null;
    llChapinView.setOnClickListener(null);
    llChapinView = null;
    btGetView.setOnClickListener(null);
    btGetView = null;

    this.target = null;
  }
}
