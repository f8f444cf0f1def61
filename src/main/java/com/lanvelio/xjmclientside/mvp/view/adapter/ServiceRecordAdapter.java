package com.lanvelio.xjmclientside.mvp.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvelio.xjmclientside.R;

/**
 * Shows a fixed number of rows inflated from collect_item. No data is held, so every row shows the
 * layout as inflated.
 */
public class ServiceRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context context;

    public ServiceRecordAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Always ten rows, whatever the caller provides.
        return 10;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast only holds because onCreateViewHolder returns a MyHolder for every view type.
        MyHolder myHolder = (MyHolder) holder;


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.collect_item, parent, false);
        return new MyHolder(view);
    }

    static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        ImageView img;
        View rootView;

        public MyHolder(View rootView) {

            super(rootView);
            this.rootView = rootView;
            // The binding throws at this point if collect_item has no ImageView with id image.
            ButterKnife.bind(this, rootView);

        }
    }
}
