/*
 * Connects an IntegralActivity to its inflated layout. The constructor resolves the title, point,
 * back icon, id_iv and rl_item views into the activity's fields, and fails if any id is absent. It
 * attaches debounced listeners to back, ll_detail and rl_jifenduihuan, and all three forward to
 * the single onClick. unbind clears the fields and those three listeners, and throws if it runs a
 * second time.
 */
package com.lanvelio.xjmclientside.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvelio.xjmclientside.R;

public class IntegralActivity_ViewBinding<T extends IntegralActivity> implements Unbinder {
  protected T target;

  /**
   * Each clickable view is held in its own field so that unbind can remove exactly the listeners
   * set here.
   */
  private View backView;

  private View detailView;

  private View exchangeView;

  @UiThread
  public IntegralActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view in turn, since the view is only needed while its listener is
    // attached.
    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.id_iv = Utils.findRequiredView(source, R.id.id_iv, "field 'id_iv'");
    target.rl_item = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rl_item'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_detail, "method 'onClick'");
    detailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jifenduihuan, "method 'onClick'");
    exchangeView = view;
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
    // target becomes null at the end of the first unbind, so this check is what rejects a repeat
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.tvPoint = null;
    target.iv_back = null;
    target.id_iv = null;
    target.rl_item = null;

    // Listeners are removed before the references are dropped, because the anonymous listeners
    // hold the activity through target.
    backView.setOnClickListener(null);
    backView = null;
    detailView.setOnClickListener(null);
    detailView = null;
    exchangeView.setOnClickListener(null);
    exchangeView = null;

    this.target = null;
  }
}
