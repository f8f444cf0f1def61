/*
 * Generated view binding for ServiceRecordActivity. The constructor looks up each required view by
 * id, casts it and stores it on the activity. It also sends the back view's clicks to the
 * activity's onClick through a debouncing listener. unbind reverses this: it clears the activity's
 * view fields, detaches the click listener and drops the target, so a second call throws.
 */
package com.lanvelio.xjmclientside.mvp.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvelio.xjmclientside.R;
import com.lanvelio.xjmclientside.view.XRecyclerView;

public class ServiceRecordActivity_ViewBinding<T extends ServiceRecordActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener set on it.
   */
  private View backView;

  @UiThread
  public ServiceRecordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.infoNoticeList = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'infoNoticeList'", XRecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.get = Utils.findRequiredViewAsType(source, R.id.tv_get, "field 'get'", TextView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.ll_collect, "field 'empty'", LinearLayout.class);
    View view;
    // The lookup fails with the quoted description if the layout has no back view.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.infoNoticeList = null;
    target.title = null;
    target.get = null;
    target.empty = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
