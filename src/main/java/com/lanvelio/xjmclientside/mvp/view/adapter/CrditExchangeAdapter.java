/*
 * RecyclerView adapter for credit exchange entries. Status 1 rows get red and black text, the
 * active backgrounds and a clickable button. Every other status gets grey text, the inactive
 * backgrounds and a button that is not clickable. The money shows only its integer part, and the
 * time shows send and end times joined by 至. Tapping the button builds sid parameters and calls
 * exchangeCoupon on the presenter; on success the returned message is shown in a toast.
 */
package com.lanvelio.xjmclientside.mvp.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvelio.xjmclientside.BaseDataCallback;
import com.lanvelio.xjmclientside.R;
import com.lanvelio.xjmclientside.Utils.ToastUtils;
import com.lanvelio.xjmclientside.entity.AddNewAddress;
import com.lanvelio.xjmclientside.entity.CreditsRes;
import com.lanvelio.xjmclientside.mvp.presenter.ApiPresenter;
import com.lanvelio.xjmclientside.network.RequestParams;

import java.util.HashMap;
import java.util.List;

public class CrditExchangeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<CreditsRes.DataBean> items;
    /**
     * Created in onCreateViewHolder and replaced each time a holder is created, so it is null
     * until the first row is created.
     */
    private RequestParams paramsBuilder;
    /**
     * Like paramsBuilder, this field holds the instance from the latest onCreateViewHolder call,
     * and every row's click uses that instance.
     */
    private ApiPresenter presenter;

    public CrditExchangeAdapter(Context context) {
        this.context = context;
    }

    public CrditExchangeAdapter setItems(List<CreditsRes.DataBean> items) {
        this.items = items;
        return this;
    }

    /**
     * Needs an earlier setItems with a list that can grow; with none set, this throws
     * NullPointerException.
     */
    public CrditExchangeAdapter addItems(List<CreditsRes.DataBean> items) {
        this.items.addAll(items);
        return this;
    }

    @Override
    public int getItemCount() {
        // Null items count as zero rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CreditsRes.DataBean bean = items.get(position);
        MyHolder myHolder = (MyHolder) holder;
        // Only status 1 counts as available; any other value, including 0 or negative values,
        // takes the grey branch.
        if (bean.getStatus() == 1) {
            myHolder.tvAddress.setTextColor(context.getResources().getColor(R.color.black_text));
            myHolder.tvMoney.setTextColor(context.getResources().getColor(R.color.themen_red));
            myHolder.tvName.setTextColor(context.getResources().getColor(R.color.themen_red));
            myHolder.tvTime.setTextColor(context.getResources().getColor(R.color.black_text));
            myHolder.tvMoney1.setTextColor(context.getResources().getColor(R.color.themen_red));
            myHolder.tvMoney2.setTextColor(context.getResources().getColor(R.color.themen_red));
            myHolder.imClick.setBackgroundResource(R.drawable.bg_bt_yuyue_collect);
            myHolder.imClick.setTextColor(context.getResources().getColor(R.color.themen_red));
            myHolder.ll_item.setBackgroundResource(R.mipmap.bg_dh);
            myHolder.imClick.setClickable(true);

        } else {
            myHolder.tvAddress.setTextColor(context.getResources().getColor(R.color.hui));
            myHolder.tvMoney.setTextColor(context.getResources().getColor(R.color.hui));
            myHolder.tvName.setTextColor(context.getResources().getColor(R.color.hui));
            myHolder.tvTime.setTextColor(context.getResources().getColor(R.color.hui));
            myHolder.tvMoney1.setTextColor(context.getResources().getColor(R.color.hui));
            myHolder.tvMoney2.setTextColor(context.getResources().getColor(R.color.hui));
            myHolder.imClick.setBackgroundResource(R.drawable.bg_bt_quxiao_collect);
            myHolder.imClick.setTextColor(context.getResources().getColor(R.color.hui));
            myHolder.ll_item.setBackgroundResource(R.mipmap.bg_dh2);
            myHolder.imClick.setClickable(false);

        }
        // 只显示整数部分，没有小数点时原样显示
        String money = bean.getMoney();
        // For "50.00" the dot is at index 2, so "50" is shown; "8" has no dot and is shown as is.
        // A null money value would throw.
        int dotIndex = money.indexOf(".");
        myHolder.tvMoney.setText(dotIndex >= 0 ? money.substring(0, dotIndex) : money);
        myHolder.tvName.setText(bean.getName());
        // Shows the range as send_time, 至, end_time, e.g. "1至2" for those two values.
        myHolder.tvTime.setText(bean.getSend_time() + "至" + bean.getEnd_time());
        myHolder.imClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads paramsBuilder when the button is tapped, not when the row is bound.
                HashMap<String, Object> map = paramsBuilder.buildSidParams(bean.getSid());

                // Only the success callback is handled, and the returned message is shown in a
                // toast.
                presenter.exchangeCoupon(map, new BaseDataCallback() {
                    public void handleResult(AddNewAddress res) {
                        ToastUtils.showToast(res.getMessage());
                    }

                    @Override
                    public void loadingDataSuccess(Object o) {
                        // Casts the result to AddNewAddress; any other type throws
                        // ClassCastException before the toast.
                        handleResult((AddNewAddress) o);
                    }
                });
            }
        });
        // setOnClickListener 会重新设为可点击，这里恢复按状态设置的值
        myHolder.imClick.setClickable(bean.getStatus() == 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.crditexchange_item, parent, false);
        MyHolder myHolder = new MyHolder(view);
        // Built here rather than in the constructor, so a new RequestParams and ApiPresenter
        // replace the old ones on every holder creation.
        paramsBuilder = new RequestParams(context);
        presenter = new ApiPresenter(context);
        return myHolder;
    }

    /**
     * Row holder filled by ButterKnife in its constructor; view keeps the whole row.
     */
    static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.im_click)
        Button imClick;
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
        @BindView(R.id.ll_item)
        LinearLayout ll_item;

        View view;

        public MyHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
