/*
 * Inflates a row holding a horizontal RecyclerView and gives it one PhotoAlbumAdapter for the
 * holder's whole life. setPhotos passes each new list to that adapter instead of creating another.
 */
package com.lanvelio.xjmclientside.ViewHolder.myhomepageviewholder;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.BindView;

import com.lanvelio.xjmclientside.R;
import com.lanvelio.xjmclientside.entity.PhotoAlbum;
import com.lanvelio.xjmclientside.mvp.view.adapter.PhotoAlbumAdapter;

import java.util.List;

public class PhotoViewHolder extends HomepageBaseViewHolder {
    private PhotoAlbumAdapter adapter;

    @BindView(R.id.id_recyclerview_horizontal)
    RecyclerView mRecyclerView;

    public PhotoViewHolder(LayoutInflater inflater, ViewGroup recyclerView) {
        super(inflater.inflate(R.layout.viewholder_mypage_photo, recyclerView, false));
        // mRecyclerView is already set here because the base constructor ran ButterKnife. The
        // false argument keeps the layout's normal, non-reversed order.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // 设置adapter
        adapter = new PhotoAlbumAdapter(itemView.getContext());
        mRecyclerView.setAdapter(adapter);
    }

    public void setPhotos(List<PhotoAlbum> photoAlbums) {
        adapter.setPhotos(photoAlbums);
    }
}
