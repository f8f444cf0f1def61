/*
 * Looks up seven views by id in a row view, stores them in MyHolder's fields and clears them on
 * unbind. The ids and fields pair as in the @BindView annotations on
 * ServiceRecordAdapter.MyHolder, so both must change together.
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

/**
 * Fills and clears MyHolder's view fields. Each instance serves one holder.
 */
public class ServiceRecordAdapter$MyHolder_ViewBinding<T extends ServiceRecordAdapter.MyHolder> implements Unbinder {
  /**
   * Null once unbind has run.
   */
  protected T target;

  @UiThread
  public ServiceRecordAdapter$MyHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the view tree lacks one of these ids or a view has another type.
    target.img = Utils.findRequiredViewAsType(source, R.id.image, "field 'img'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // tvTechName is bound to the tv_sex view and tvMoney to tv_type, so the field names do not
    // follow the ids.
    target.tvTechName = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvTechName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvMoney'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.btQuxiao = Utils.findRequiredViewAsType(source, R.id.bt_quxiao, "field 'btQuxiao'", Button.class);
    target.btQue = Utils.findRequiredViewAsType(source, R.id.bt_que, "field 'btQue'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img = null;
    target.tvName = null;
    target.tvTechName = null;
    target.tvMoney = null;
    target.tvTime = null;
    target.btQuxiao = null;
    target.btQue = null;

    // Clearing target is what makes the null check above trip on a repeat call.
    this.target = null;
  }
}
