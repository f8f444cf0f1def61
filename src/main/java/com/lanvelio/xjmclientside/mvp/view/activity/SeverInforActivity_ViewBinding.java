package com.lanvelio.xjmclientside.mvp.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lanvelio.xjmclientside.R;
import com.lanvelio.xjmclientside.view.XRecyclerView;

public class SeverInforActivity_ViewBinding<T extends SeverInforActivity> implements Unbinder {
  protected T target;

  private View backView;

  private View jinjiView;

  @UiThread
  public SeverInforActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.textTitle = butterknife.a.b.a(source, R.id.tv_title, "field 'textTitle'", TextView.class);
    target.tvGet = butterknife.a.b.a(source, R.id.tv_get, "field 'tvGet'", TextView.class);
    target.infoNoticeList = butterknife.a.b.a(source, R.id.recycler_view_list, "field 'infoNoticeList'", XRecyclerView.class);
    target.image = butterknife.a.b.a(source, R.id.im, "field 'image'", ImageView.class);
    target.tvProfile = butterknife.a.b.a(source, R.id.tv_profile, "field 'tvProfile'", TextView.class);
    View view;
    view = butterknife.a.b.a(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new butterknife.a.a() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
    view = butterknife.a.b.a(source, R.id.tv_jinji, "method 'onClick'");
    jinjiView = view;
    view.setOnClickListener(new butterknife.a.a() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
  }
}
