/*
 * Binds order entries to RecyclerView rows. onCreateViewHolder inflates collect_item into a
 * MyHolder whose view fields ButterKnife fills. onBindViewHolder writes an order's image, goods
 * name, technician name, price and add time into those fields. setOrders must come before
 * addOrders, and neither setter refreshes the view.
 */
package com.lanvelio.xjmclientside.mvp.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lanvelio.xjmclientside.MyApplication;
import com.lanvelio.xjmclientside.R;
import com.lanvelio.xjmclientside.entity.OrderListRes;

import java.util.List;

/**
 * Rows of finished orders, each inflated from collect_item. Its favourite buttons are hidden here.
 */
public class ServiceRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context context;

    /**
     * Null until setOrders; getItemCount treats that as an empty list.
     */
    private List<OrderListRes.DataBean> orders;

    public ServiceRecordAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list itself, so addOrders appends to it.
     */
    public ServiceRecordAdapter setOrders(List<OrderListRes.DataBean> orders) {
        this.orders = orders;
        return this;
    }

    /**
     * Throws NullPointerException if setOrders has not been called; the caller must also notify
     * the adapter after adding.
     */
    public ServiceRecordAdapter addOrders(List<OrderListRes.DataBean> list) {
        orders.addAll(list);
        return this;
    }

    @Override
    public int getItemCount() {
        return orders == null ? 0 : orders.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder) holder;
        OrderListRes.DataBean order = orders.get(position);
        // Loads through the application context, so the request is not tied to one activity's
        // lifecycle; ic_user_head shows while the image loads.
        Glide.with(MyApplication.getInstance()).load(order.getGoods_image()).placeholder(R.drawable.ic_user_head).into(myHolder.img);
        myHolder.tvName.setText(order.getGoods_name());
        myHolder.tvTechName.setText(order.getTech_name());
        myHolder.tvMoney.setText(order.getGoods_price());
        myHolder.tvTime.setText(order.getAdd_time());
        // Both buttons are hidden on every bind, so recycled rows never show them.
        myHolder.btQuxiao.setVisibility(View.GONE);
        myHolder.btQue.setVisibility(View.GONE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.collect_item, parent, false);
        return new MyHolder(view);
    }

    static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        ImageView img;
        @BindView(R.id.tv_name)
        TextView tvName;
        /**
         * The technician name goes into the tv_sex view and the price into tv_type, matching the
         * binding class.
         */
        @BindView(R.id.tv_sex)
        TextView tvTechName;
        @BindView(R.id.tv_type)
        TextView tvMoney;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.bt_quxiao)
        Button btQuxiao;
        @BindView(R.id.bt_que)
        Button btQue;
        View rootView;

        public MyHolder(View rootView) {

            super(rootView);
            this.rootView = rootView;
            // The binding throws at this point if collect_item lacks one of the views above.
            ButterKnife.bind(this, rootView);

        }
    }
}
