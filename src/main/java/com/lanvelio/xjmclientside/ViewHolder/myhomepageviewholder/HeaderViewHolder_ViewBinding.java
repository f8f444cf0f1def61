/*
 * Assigns HeaderViewHolder's four views by id from the inflated row, checking each view's type. On
 * unbind it nulls those fields and the stored target, so the holder no longer references the
 * views.
 */
package com.lanvelio.xjmclientside.ViewHolder.myhomepageviewholder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvelio.xjmclientside.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HeaderViewHolder_ViewBinding<T extends HeaderViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HeaderViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The layout must hold a CircleImageView under im_head; a plain ImageView there fails the
    // typed lookup.
    target.imHead = Utils.findRequiredViewAsType(source, R.id.im_head, "field 'imHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.appraise = Utils.findRequiredViewAsType(source, R.id.appraise, "field 'appraise'", TextView.class);
    target.goodAppraise = Utils.findRequiredViewAsType(source, R.id.good_appraise, "field 'goodAppraise'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imHead = null;
    target.tvName = null;
    target.appraise = null;
    target.goodAppraise = null;

    this.target = null;
  }
}
