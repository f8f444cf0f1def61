/*
 * Shows ten placeholder rows from one fixed layout with no data behind them; tapping a row's image
 * opens TechnicianSelectActivity. The context is taken from the RecyclerView parent when a holder
 * is created, which comes before any bind, so it is set by the time a click listener can run.
 */
package com.lanvelio.xjmclientside.mvp.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvelio.xjmclientside.R;
import com.lanvelio.xjmclientside.mvp.view.activity.TechnicianSelectActivity;

/**
 * @ des 订单
 */

public class IndentThreeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    @Override
    public int getItemCount() {
        // Fixed count: the list always shows ten rows, whatever the host holds.
        return 10;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder) holder;
        // A fresh listener replaces the previous one on each bind, so a recycled holder carries no
        // stale action.
        myHolder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, TechnicianSelectActivity.class));
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.indent_item_three_layout, parent, false);

        return new MyHolder(view);
    }

    static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        ImageView img;

        View rootView;

        public MyHolder(View view) {
            super(view);
            rootView = view;
            ButterKnife.bind(this, view);
        }
    }
}
