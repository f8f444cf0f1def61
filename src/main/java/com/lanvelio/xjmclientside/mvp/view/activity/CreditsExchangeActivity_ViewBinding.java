/*
 * Fills the title and list fields of a CreditsExchangeActivity from a layout and routes
 * back-button clicks to its onClick. unbind reverses this and may run only once.
 */
package com.lanvelio.xjmclientside.mvp.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvelio.xjmclientside.R;
import com.lanvelio.xjmclientside.view.XRecyclerView;

public class CreditsExchangeActivity_ViewBinding<T extends CreditsExchangeActivity> implements Unbinder {
  protected T target;
 private View backView;


  @UiThread
  public CreditsExchangeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    // Looked up by R.id.XRecyclerView, which must exist in the layout as an XRecyclerView, or
    // construction fails.
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.XRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);

   backView = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    // The debouncing listener drops taps that arrive before the previous one has been handled, so
    // a quick double tap on back reaches onClick once.
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.xRecyclerView = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
