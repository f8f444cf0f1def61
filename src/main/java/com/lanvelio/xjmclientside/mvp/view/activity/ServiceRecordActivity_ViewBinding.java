package com.lanvelio.xjmclientside.mvp.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lanvelio.xjmclientside.R;
import com.lanvelio.xjmclientside.view.XRecyclerView;

public class ServiceRecordActivity_ViewBinding<T extends ServiceRecordActivity> implements Unbinder {
  protected T target;

  private View backView;

  @UiThread
  public ServiceRecordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.infoNoticeList = butterknife.a.b.a(source, R.id.recycler_view_list, "field 'infoNoticeList'", XRecyclerView.class);
    target.title = butterknife.a.b.a(source, R.id.tv_title, "field 'title'", TextView.class);
    target.get = butterknife.a.b.a(source, R.id.tv_get, "field 'get'", TextView.class);
    View view;
    view = butterknife.a.b.a(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new butterknife.a.a() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
  }
}
