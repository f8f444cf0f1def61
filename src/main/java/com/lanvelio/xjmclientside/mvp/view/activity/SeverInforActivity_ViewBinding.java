/*
 * Generated view binding for SeverInforActivity. The constructor looks up the five required views
 * by id and assigns them to the activity's fields. It sends clicks on the back and tv_jinji views
 * to the activity's onClick through debouncing listeners. unbind clears those fields, detaches
 * both listeners and drops the target, and it throws if run a second time.
 */
package com.lanvelio.xjmclientside.mvp.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvelio.xjmclientside.R;
import com.lanvelio.xjmclientside.view.XRecyclerView;

public class SeverInforActivity_ViewBinding<T extends SeverInforActivity> implements Unbinder {
  protected T target;

  /**
   * The two click views are kept only so unbind can remove their listeners.
   */
  private View backView;

  private View jinjiView;

  @UiThread
  public SeverInforActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the layout lacks the view or it has another
    // type, so every field is set before onCreate continues.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'textTitle'", TextView.class);
    target.tvGet = Utils.findRequiredViewAsType(source, R.id.tv_get, "field 'tvGet'", TextView.class);
    target.infoNoticeList = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'infoNoticeList'", XRecyclerView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.im, "field 'image'", ImageView.class);
    target.tvProfile = Utils.findRequiredViewAsType(source, R.id.tv_profile, "field 'tvProfile'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jinji, "method 'onClick'");
    jinjiView = view;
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
    // target is nulled last, so a second call finds it null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textTitle = null;
    target.tvGet = null;
    target.infoNoticeList = null;
    target.image = null;
    target.tvProfile = null;

    backView.setOnClickListener(null);
    backView = null;
    jinjiView.setOnClickListener(null);
    jinjiView = null;

    this.target = null;
  }
}
