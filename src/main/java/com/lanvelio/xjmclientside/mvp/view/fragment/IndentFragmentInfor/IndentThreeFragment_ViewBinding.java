/*
 * Attaches an IndentThreeFragment to its layout: the constructor finds the recycler and empty
 * panel by id, assigns them to the fragment, and forwards bt_home clicks to onClick through a
 * listener that ignores rapid repeats. unbind reverses this and throws if called a second time.
 */
package com.lanvelio.xjmclientside.mvp.view.fragment.IndentFragmentInfor;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvelio.xjmclientside.R;
import com.lanvelio.xjmclientside.view.XRecyclerView;

public class IndentThreeFragment_ViewBinding<T extends IndentThreeFragment> implements Unbinder {
  protected T target;

  private View homeButton;

  @UiThread
  public IndentThreeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Lookup throws when the id is absent, naming the field in the message.
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'xRecyclerView'", XRecyclerView.class);
    target.ll_indent_one = Utils.findRequiredViewAsType(source, R.id.ll_indent_one, "field 'll_indent_one'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_home, "method 'onClick'");
    homeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xRecyclerView = null;
    target.ll_indent_one = null;

    // Removing the listener stops clicks from reaching the fragment.
    homeButton.setOnClickListener(null);
    homeButton = null;

    this.target = null;
  }
}
