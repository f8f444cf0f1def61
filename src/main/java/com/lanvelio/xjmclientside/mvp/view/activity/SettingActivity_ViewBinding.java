/*
 * Generated view binding for SettingActivity. The constructor looks up each required view by id
 * and stores the five view fields on the activity. It then gives the six click targets debouncing
 * listeners that call the activity's onClick with the clicked view, whose id picks the action.
 * tv_get is both a field and a click target, so it is looked up once, cast and also kept for
 * unbinding. unbind clears the fields, detaches every listener it set and drops the target;
 * calling it twice throws.
 */
package com.lanvelio.xjmclientside.mvp.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lanvelio.xjmclientside.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  /**
   * One reference per click target, kept only so unbind can detach the listener set on it.
   */
  private View tvGetView;

  private View backView;

  private View feedbackView;

  private View rlImageView;

  private View quitView;

  private View aboutView;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // A missing or wrongly typed view fails here with the quoted field name, before the activity
    // uses it.
    target.title = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.im_head = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.im_head, "field 'im_head'", CircleImageView.class);
    target.etNmae = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etNmae'", EditText.class);
    View view;
    // The description names both uses of tv_get, so a failure points at the field and at the click
    // handler.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_get, "field 'tv_get' and method 'onClick'");
    // castView checks the type of the view already found instead of searching the layout again.
    target.tv_get = butterknife.internal.Utils.castView(view, R.id.tv_get, "field 'tv_get'", TextView.class);
    tvGetView = view;
    // The debouncing wrapper drops further clicks on bound views until the main thread has run the
    // work queued after this click, then calls onClick.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPhone = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.rl_feedback, "method 'onClick'");
    feedbackView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.rl_image, "method 'onClick'");
    rlImageView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.bt_quit, "method 'onClick'");
    quitView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.rl_about_we, "method 'onClick'");
    aboutView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag. It is nulled last, so a second unbind finds it null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.im_head = null;
    target.etNmae = null;
    target.tv_get = null;
    target.tvPhone = null;

    // Listeners are detached so the views no longer hold the activity through them.
    tvGetView.setOnClickListener(null);
    tvGetView = null;
    backView.setOnClickListener(null);
    backView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    rlImageView.setOnClickListener(null);
    rlImageView = null;
    quitView.setOnClickListener(null);
    quitView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;

    this.target = null;
  }
}
