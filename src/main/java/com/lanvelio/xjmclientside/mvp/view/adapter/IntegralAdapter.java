/*
 * Shows IntegralRes.DataBean records in a RecyclerView, one integral_item row per record with its
 * name, time and a signed number. onCreateViewHolder inflates a row and wraps it in MyHolder,
 * whose views ButterKnife fills. onBindViewHolder then copies one record's fields into those
 * views, and setItems or addItems supply the list it reads from.
 */
package com.lanvelio.xjmclientside.mvp.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvelio.xjmclientside.R;
import com.lanvelio.xjmclientside.entity.IntegralRes;

import java.util.List;

public class IntegralAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<IntegralRes.DataBean> items;

    public IntegralAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list itself, not a copy, and does not notify the RecyclerView, so the
     * caller must do that.
     */
    public IntegralAdapter setItems(List<IntegralRes.DataBean> items) {
        this.items = items;
        return this;
    }

    public List<IntegralRes.DataBean> getItems() {
        return items;
    }

    /**
     * setItems must have stored a list first, since this appends into that list.
     */
    public IntegralAdapter addItems(List<IntegralRes.DataBean> items) {
        this.items.addAll(items);
        return this;
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any data arrives.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final IntegralRes.DataBean data = items.get(position);
        MyHolder h = (MyHolder) holder;
        h.tvName.setText(data.getOrigin_name());
        h.tvTime.setText(data.getAddtime());
        // For a number of 5 this shows "+5分".
        h.tvHow.setText("+" + data.getNumber() + "分");

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.integral_item, parent, false);
        return new MyHolder(view);
    }


    static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_how)
        TextView tvHow;
        View itemView;

        public MyHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // ButterKnife.bind finds IntegralAdapter$MyHolder_ViewBinding from this class's name
            // and fills the three fields, so they must stay non-private.
            ButterKnife.bind(this, itemView);
        }
    }
}
