/*
 * Wires views to a TKLXActivity: the constructor finds the required tv_title text view and four
 * clickable views (back and three items) in the given source view. All four clicks are routed to
 * the target's single onClick(View), which must tell them apart by view id. Each lookup throws if
 * its id is missing from the layout. unbind() undoes all of this and may run only once.
 */
package com.lanvelio.xjmclientside.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvelio.xjmclientside.R;

public class TKLXActivity_ViewBinding<T extends TKLXActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind treats null here as a sign that bindings
   * were already cleared.
   */
  protected T target;

  private View backView;

  private View item1View;

  private View item2View;

  private View item3View;

  @UiThread
  public TKLXActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // DebouncingOnClickListener drops further clicks that arrive before the main thread's next
    // pass, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_item1, "method 'onClick'");
    item1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_item2, "method 'onClick'");
    item2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_item3, "method 'onClick'");
    item3View = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;

    // Listeners are cleared before the references are dropped, so the views no longer hold the
    // anonymous listeners and, through them, the target.
    backView.setOnClickListener(null);
    backView = null;
    item1View.setOnClickListener(null);
    item1View = null;
    item2View.setOnClickListener(null);
    item2View = null;
    item3View.setOnClickListener(null);
    item3View = null;

    this.target = null;
  }
}
