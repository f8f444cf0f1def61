/*
 * Supplies each banner page's view: a stretched ImageView that shows a placeholder, then loads the
 * page's image URL through Universal Image Loader.
 */
package com.lanvelio.xjmclientside.network;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lanvelio.xjmclientside.R;

/**
 * Desc : 自定义ImageLoader实现画廊的图片加载
 */
public class BannerImageLoader implements Holder<String> {
  /**
   * Set by createView and reused by UpdateUI, so createView must run first on the same holder.
   */
  private ImageView imageView;

  @Override
  public View createView(Context context) {
    imageView = new ImageView( context );
    imageView.setScaleType( ImageView.ScaleType.FIT_XY );
    return imageView;
  }

  @Override
  public void UpdateUI(Context context, int position, String url) {
    imageView.setImageResource( R.mipmap.bg_pic );
    ImageLoader.getInstance().displayImage( url, imageView );
  }
}
