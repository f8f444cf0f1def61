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

  private View tvGetView;

  private View backView;

  private View feedbackView;

  private View rlImageView;

  private View quitView;

  private View aboutView;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.title = butterknife.a.b.a(source, R.id.tv_title, "field 'title'", TextView.class);
    target.im_head = butterknife.a.b.a(source, R.id.im_head, "field 'im_head'", CircleImageView.class);
    target.etNmae = butterknife.a.b.a(source, R.id.et_name, "field 'etNmae'", EditText.class);
    View view;
    view = butterknife.a.b.a(source, R.id.tv_get, "field 'tv_get' and method 'onClick'");
    target.tv_get = butterknife.a.b.b(view, R.id.tv_get, "field 'tv_get'", TextView.class);
    tvGetView = view;
    view.setOnClickListener(new butterknife.a.a() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPhone = butterknife.a.b.a(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = butterknife.a.b.a(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new butterknife.a.a() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
    view = butterknife.a.b.a(source, R.id.rl_feedback, "method 'onClick'");
    feedbackView = view;
    view.setOnClickListener(new butterknife.a.a() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
    view = butterknife.a.b.a(source, R.id.rl_image, "method 'onClick'");
    rlImageView = view;
    view.setOnClickListener(new butterknife.a.a() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
    view = butterknife.a.b.a(source, R.id.bt_quit, "method 'onClick'");
    quitView = view;
    view.setOnClickListener(new butterknife.a.a() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
    view = butterknife.a.b.a(source, R.id.rl_about_we, "method 'onClick'");
    aboutView = view;
    view.setOnClickListener(new butterknife.a.a() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
  }
}
