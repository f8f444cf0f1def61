/*
 * Shows PhotoAlbum entries in a RecyclerView, loading each url with Glide and showing a play icon
 * on entries whose type is not 1. onCreateViewHolder and onBindViewHolder hand off to
 * createItemViewHolder and bindItemViewHolder, which build and fill AlbumViewHolder. Tapping an
 * image opens BigImagePagerActivity with the whole list and the tapped position. setPhotos
 * replaces the list contents in place and refreshes the view.
 */
package com.lanvelio.xjmclientside.mvp.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lanvelio.xjmclientside.R;
import com.lanvelio.xjmclientside.entity.PhotoAlbum;
import com.lanvelio.xjmclientside.mvp.view.activity.BigImagePagerActivity;

import java.util.ArrayList;
import java.util.List;

public class PhotoAlbumAdapter extends RecyclerView.Adapter {


    /**
     * Starts empty so getItemCount is 0 before data arrives; the second constructor keeps the
     * caller's list instead, and setPhotos then clears and refills that same list.
     */
    private List<PhotoAlbum> photos = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;

    public PhotoAlbumAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public PhotoAlbumAdapter(Context context, List<PhotoAlbum> photos) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.photos = photos;
    }

    public AlbumViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.recycler_item, parent, false);
        AlbumViewHolder viewHolder = new AlbumViewHolder(view);
        // Views are looked up once per holder here, so binding does not search the tree again.
        viewHolder.image = (ImageView) view.findViewById(R.id.id_index_gallery_item_image);

        viewHolder.playIcon = (ImageView) view.findViewById(R.id.iv_play);
        return viewHolder;
    }

    public void bindItemViewHolder(AlbumViewHolder viewHolder, final int position) {


        // If the url fails to load, bg_pic is shown in its place.
        Glide.with(context).

                load(photos.get(position).getUrl())
                .error(R.mipmap.bg_pic)
                .into(viewHolder.image);
        // getType() == 1 hides the play icon and any other value shows it. Both branches set it
        // because holders are reused.
        if (photos.get(position).getType() == 1) {
            viewHolder.playIcon.setVisibility(View.GONE);
        } else {
            viewHolder.playIcon.setVisibility(View.VISIBLE);
        }

        viewHolder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast needs the adapter's Context to be an Activity; any other Context throws
                // ClassCastException when an image is tapped.
                BigImagePagerActivity.start((Activity) context, photos, position);
            }
        });
    }


    /**
     * Clears before copying, so passing the adapter's own list leaves it empty.
     */
    public void setPhotos(List<PhotoAlbum> list) {
        photos.clear();
        photos.addAll(list);
        this.notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return photos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Every holder comes from createItemViewHolder, so the cast to AlbumViewHolder holds.
        bindItemViewHolder((AlbumViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public class AlbumViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        ImageView playIcon;

        public AlbumViewHolder(View view) {
            super(view);
        }
    }
}
