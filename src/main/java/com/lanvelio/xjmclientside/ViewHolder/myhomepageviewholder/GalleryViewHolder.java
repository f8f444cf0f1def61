/*
 * Holds the two ImageViews with ids id_index_gallery_item_image and iv_play. Its constructor calls
 * RecyclerView.ViewHolder directly and binds nothing itself.
 */
package com.lanvelio.xjmclientside.ViewHolder.myhomepageviewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.lanvelio.xjmclientside.R;

public class GalleryViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.id_index_gallery_item_image)
    ImageView mImg;
    @BindView(R.id.iv_play)
    ImageView ivPlay;

    protected GalleryViewHolder(View itemView) {
        super(itemView);
    }
}
