/*
 * Shows QuanRes.DataBean.CouponListBean coupons in quan_item rows and, on a row tap, hands the
 * chosen coupon back to the hosting QuanActivity. onBindViewHolder colours six text views by the
 * is_use flag and fills in the address, amount, name and date range. It also sets a click listener
 * that either shows a toast, or sets result code 1 with the coupon's id and money and finishes the
 * activity. setItems and addItems supply the list.
 */
package com.lanvelio.xjmclientside.mvp.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvelio.xjmclientside.R;
import com.lanvelio.xjmclientside.Utils.ToastUtils;
import com.lanvelio.xjmclientside.entity.QuanRes;
import com.lanvelio.xjmclientside.mvp.view.activity.QuanActivity;

import java.util.List;

public class QuanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Null until setItems is called; getItemCount then reports zero rows.
     */
    private List<QuanRes.DataBean.CouponListBean> items;

    public QuanAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list itself and does not notify the RecyclerView.
     */
    public QuanAdapter setItems(List<QuanRes.DataBean.CouponListBean> items) {
        this.items = items;
        return this;
    }

    /**
     * Appends into the list stored by setItems, which must have run first.
     */
    public QuanAdapter addItems(List<QuanRes.DataBean.CouponListBean> items) {
        this.items.addAll(items);
        return this;
    }


    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final QuanRes.DataBean.CouponListBean data = items.get(position);
        MyHolder h = (MyHolder) holder;
        // Both branches set all six colours because holders are recycled. An is_use of "0" gives
        // black_text and themen_red; any other value gives hui to all six.
        if (data.getIs_use().equals("0")) {
            h.tvAddress.setTextColor(context.getResources().getColor(R.color.black_text));
            h.tvMoney.setTextColor(context.getResources().getColor(R.color.themen_red));
            h.tvName.setTextColor(context.getResources().getColor(R.color.themen_red));
            h.tvTime.setTextColor(context.getResources().getColor(R.color.black_text));
            h.tvMoney1.setTextColor(context.getResources().getColor(R.color.themen_red));
            h.tvMoney2.setTextColor(context.getResources().getColor(R.color.themen_red));
        } else {
            h.tvAddress.setTextColor(context.getResources().getColor(R.color.hui));
            h.tvMoney.setTextColor(context.getResources().getColor(R.color.hui));
            h.tvName.setTextColor(context.getResources().getColor(R.color.hui));
            h.tvTime.setTextColor(context.getResources().getColor(R.color.hui));
            h.tvMoney1.setTextColor(context.getResources().getColor(R.color.hui));
            h.tvMoney2.setTextColor(context.getResources().getColor(R.color.hui));
        }

        h.tvAddress.setText(data.getArea_name());
        // only the integer part of the amount is shown
        h.tvMoney.setText(data.getMoney().substring(0, data.getMoney().indexOf(".")));
        h.tvName.setText(data.getName());
        // Joins the two dates with "至", so a send_time "S" and an end_time "E" show "S至E".
        h.tvTime.setText(data.getSend_time() + "至" + data.getEnd_time());

        h.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only "1" blocks the choice with a toast; any other is_use value, including "0",
                // returns the coupon.
                if (data.getIs_use().equals("1")) {
                    ToastUtils.showToast("此券不可使用");
                } else {
                    // context must be the QuanActivity itself; any other Context makes the casts
                    // below throw ClassCastException on the first tap.
                    Intent intent = new Intent();
                    intent.putExtra("couponId", data.getId());
                    // The full money string, decimals included, goes back in the result, not the
                    // shortened text shown in the row.
                    intent.putExtra("money", data.getMoney());
                    ((QuanActivity) context).setResult(1, intent);
                    ((QuanActivity) context).finish();
                }

            }
        });
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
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
