/*
 * ButterKnife binding for CollectAdapter.MyHolder: the constructor finds the avatar image, the
 * name, type, time, age and sex text views, and the two buttons by their ids and assigns them to
 * the holder's fields. Any missing or wrongly typed view makes the lookup fail. unbind sets all
 * eight fields to null and drops the target, and calling it twice throws.
 */
package com.lanvelio.xjmclientside.mvp.view.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvelio.xjmclientside.R;

public class CollectAdapter$MyHolder_ViewBinding<T extends CollectAdapter.MyHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CollectAdapter$MyHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.image, "field 'img'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.btQuxiao = Utils.findRequiredViewAsType(source, R.id.bt_quxiao, "field 'btQuxiao'", Button.class);
    target.bt_que = Utils.findRequiredViewAsType(source, R.id.bt_que, "field 'bt_que'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind the target is null, so this check turns a repeat call into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img = null;
    target.tvName = null;
    target.tvType = null;
    target.tvTime = null;
    target.tvAge = null;
    target.tvSex = null;
    target.btQuxiao = null;
    target.bt_que = null;

    this.target = null;
  }
}
