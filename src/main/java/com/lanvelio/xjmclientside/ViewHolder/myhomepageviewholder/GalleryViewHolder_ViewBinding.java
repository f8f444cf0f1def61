/*
 * Assigns GalleryViewHolder's two ImageView fields from views found under the source view, and
 * nulls them on unbind; each binding object serves one bind and unbind.
 */
package com.lanvelio.xjmclientside.ViewHolder.myhomepageviewholder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvelio.xjmclientside.R;

public class GalleryViewHolder_ViewBinding<T extends GalleryViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GalleryViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType fails if an id is absent or the view is not an
    // ImageView, so the row layout must hold both ids.
    target.mImg = Utils.findRequiredViewAsType(source, R.id.id_index_gallery_item_image, "field 'mImg'", ImageView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImg = null;
    target.ivPlay = null;

    this.target = null;
  }
}
