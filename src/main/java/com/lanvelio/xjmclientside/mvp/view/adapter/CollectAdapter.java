/*
 * RecyclerView adapter for collected entries. Each row shows an avatar, name, age, time, a sex
 * label and the probability text. The cancel button opens a CanCleDialog for the entry's sid,
 * passing the listener given to the constructor. The list can be replaced, cleared in place or
 * extended; none of these methods refreshes the view, so the caller must notify the RecyclerView.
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

import com.lanvelio.xjmclientside.R;
import com.lanvelio.xjmclientside.Utils.ImageUtils;
import com.lanvelio.xjmclientside.entity.CollectListRes;
import com.lanvelio.xjmclientside.entity.impl.CollectListener;
import com.lanvelio.xjmclientside.view.CanCleDialog;

import java.util.List;

public class CollectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<CollectListRes.DataBean> items;
    /**
     * Not used by the adapter itself; it is only handed to each CanCleDialog.
     */
    private CollectListener listener;

    public CollectAdapter(Context context, CollectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Keeps the caller's list reference; later clearItems and addItems change that same list.
     */
    public CollectAdapter setItems(List<CollectListRes.DataBean> items) {
        this.items = items;
        return this;
    }

    public List<CollectListRes.DataBean> getItems() {
        return this.items;
    }

    /**
     * Empties the stored list in place, which also empties the list the caller passed in; when no
     * list is set, it does nothing.
     */
    public CollectAdapter clearItems() {
        if (items != null) {
            items.clear();
        }
        return this;
    }

    public CollectAdapter addItems(List<CollectListRes.DataBean> items) {
        // Requires an earlier setItems with a list that can grow; with no list set, this throws
        // NullPointerException.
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
        final CollectListRes.DataBean bean = items.get(position);
        MyHolder myHolder = (MyHolder) holder;
        ImageUtils.loadAvatar(bean.getHeadurl(), myHolder.img);
        // The birthday value is shown with the 岁 suffix, e.g. "25" becomes "25岁".
        myHolder.tvAge.setText(bean.getBirthday() + "岁");
        myHolder.tvTime.setText(bean.getOn_time());
        myHolder.tvName.setText(bean.getTruename());
        // A switch on a String throws NullPointerException on null, so getSex must return a value;
        // "1" maps to 男, "2" to 女, and anything else to 未知.
        switch (bean.getSex()) {
            case "1":
                myHolder.tvSex.setText("男");
                break;

            case "2":
                myHolder.tvSex.setText("女");
                break;

            default:
                myHolder.tvSex.setText("未知");
                break;
        }
        myHolder.tvType.setText(bean.getProbability());

        myHolder.btQuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each tap, from the bean captured when the row was
                // bound.
                CanCleDialog cancleDialog = new CanCleDialog(context, bean.getSid(), 1, listener);
                cancleDialog.show();
            }
        });

        myHolder.bt_que.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.collect_item, parent, false);
        MyHolder myHolder = new MyHolder(view);
        return myHolder;
    }

    /**
     * Row holder filled by ButterKnife in its constructor; view keeps the whole row.
     */
    static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        ImageView img;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_age)
        TextView tvAge;
        @BindView(R.id.tv_sex)
        TextView tvSex;
        @BindView(R.id.bt_quxiao)
        Button btQuxiao;
        @BindView(R.id.bt_que)
        Button bt_que;

        View view;

        public MyHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
