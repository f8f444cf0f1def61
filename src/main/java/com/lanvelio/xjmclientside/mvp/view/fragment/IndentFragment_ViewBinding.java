/*
 * Generated ButterKnife binder for IndentFragment. The constructor looks up five required views by
 * id and stores them in the fragment's fields, with no click listeners. unbind clears the fields
 * and throws if it is called a second time.
 */
package com.lanvelio.xjmclientside.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvelio.xjmclientside.R;

public class IndentFragment_ViewBinding<T extends IndentFragment> implements Unbinder {
  protected T target;

  @UiThread
  public IndentFragment_ViewBinding(T target, View source) {
    this.target = target;

    // A missing view or a view of the wrong type makes the lookup fail. The quoted field name
    // appears in that failure message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    // Bound as a plain View, so no type cast is checked for this field.
    target.id_iv = Utils.findRequiredView(source, R.id.id_iv, "field 'id_iv'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind after the target is cleared throws an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.viewPager = null;
    target.title = null;
    target.back = null;
    // Clearing the fields lets the views be released while the fragment object stays alive.
    target.id_iv = null;

    this.target = null;
  }
}
