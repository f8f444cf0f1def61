/*
 * Lists QuanAllRes.DataBean coupons in a RecyclerView using the quan_item row layout, greying each
 * row by its status. onBindViewHolder picks colours for six text views from status, then sets the
 * amount, name and date range; rows have no click handling. setItems and addItems replace or
 * extend the list.
 */
package com.lanvelio.xjmclientside.mvp.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvelio.xjmclientside.R;
import com.lanvelio.xjmclientside.entity.QuanAllRes;

import java.util.List;

public class QuanAllAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Null until setItems, which getItemCount reports as zero rows.
     */
    private List<QuanAllRes.DataBean> items;

    public QuanAllAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the caller's list without copying it or notifying the RecyclerView.
     */
    public QuanAllAdapter setItems(List<QuanAllRes.DataBean> items) {
        this.items = items;
        return this;
    }

    /**
     * Requires a prior setItems, since it appends into that list.
     */
    public QuanAllAdapter addItems(List<QuanAllRes.DataBean> items) {
        this.items.addAll(items);
        return this;
    }


    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final QuanAllRes.DataBean data = items.get(position);
        MyHolder h = (MyHolder) holder;
        // Status "2" greys all six views with hui; every other status gives black_text and
        // themen_red. Both branches set all six because a recycled holder keeps the previous row's
        // colours. getStatus must not be null.
        if (data.getStatus().equals("2")) {
            h.tvAddress.setTextColor(context.getResources().getColor(R.color.hui));
            h.tvMoney.setTextColor(context.getResources().getColor(R.color.hui));
            h.tvName.setTextColor(context.getResources().getColor(R.color.hui));
            h.tvTime.setTextColor(context.getResources().getColor(R.color.hui));
            h.tvMoney1.setTextColor(context.getResources().getColor(R.color.hui));
            h.tvMoney2.setTextColor(context.getResources().getColor(R.color.hui));
        } else {
            h.tvAddress.setTextColor(context.getResources().getColor(R.color.black_text));
            h.tvMoney.setTextColor(context.getResources().getColor(R.color.themen_red));
            h.tvName.setTextColor(context.getResources().getColor(R.color.themen_red));
            h.tvTime.setTextColor(context.getResources().getColor(R.color.black_text));
            h.tvMoney1.setTextColor(context.getResources().getColor(R.color.themen_red));
            h.tvMoney2.setTextColor(context.getResources().getColor(R.color.themen_red));
        }
        // Keeps the part before the first "."; "50.00" gives indexOf 2 and shows "50", while an
        // amount without "." makes substring throw.
        h.tvMoney.setText(data.getMoney().substring(0, data.getMoney().indexOf(".")));
        h.tvName.setText(data.getName());
        // Joins the start and end times with "至", for example "S至E".
        h.tvTime.setText(data.getSend_time() + "至" + data.getEnd_time());
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against parent without attaching, so the row gets RecyclerView layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.quan_item, parent, false);
        return new MyHolder(view);
    }


    static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.im_click)
        ImageView imClick;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_money1)
        TextView tvMoney1;
        @BindView(R.id.tv_money2)
        TextView tvMoney2;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;

        View itemView;

        public MyHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
