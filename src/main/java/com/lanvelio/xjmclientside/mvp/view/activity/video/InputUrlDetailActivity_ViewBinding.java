/*
 * ButterKnife binding for InputUrlDetailActivity: the constructor looks up R.id.detail_player in
 * the source view and stores it as a LandLayoutVideo in detailPlayer. The lookup fails if the view
 * is missing or has another type, and unbind clears the field and the target.
 */
package com.lanvelio.xjmclientside.mvp.view.activity.video;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvelio.xjmclientside.R;
import com.lanvelio.xjmclientside.view.video.LandLayoutVideo;

public class InputUrlDetailActivity_ViewBinding<T extends InputUrlDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public InputUrlDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.detailPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'detailPlayer'", LandLayoutVideo.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.detailPlayer = null;

    this.target = null;
  }
}
