/*
 * Lists refund reasons in a ListView, each row showing a reason's desc and its refund amount after
 * a fixed prefix. setItems supplies the data, which stays null until then. A tap on a row passes
 * that row's desc and refund_money to the CollectListener given at construction. The constructor
 * takes a TKXQActivity and keeps it as a plain Context.
 */
package com.lanvelio.xjmclientside.mvp.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvelio.xjmclientside.R;
import com.lanvelio.xjmclientside.entity.RefundCauseRes;
import com.lanvelio.xjmclientside.entity.impl.CollectListener;
import com.lanvelio.xjmclientside.mvp.view.activity.TKXQActivity;

import java.util.List;

public class RefundCauseAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    List<RefundCauseRes.DataBean> items;
    private Context context;
    private CollectListener listener;


    public RefundCauseAdapter(TKXQActivity context, CollectListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.listener = listener;
    }

    /**
     * Keeps the list reference and returns this for chaining; it does not call
     * notifyDataSetChanged, so the caller must refresh the view after setting items.
     */
    public RefundCauseAdapter setItems(List<RefundCauseRes.DataBean> items) {
        this.items = items;
        return this;
    }


    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be attached before setItems.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        RefundViewHolder holder;
        if (convertView == null) {
            holder = new RefundViewHolder();
            // Passing the parent with false applies the row's layout attributes without attaching
            // it, since the ListView attaches rows itself.
            convertView = inflater.inflate(R.layout.item_time_listview, parent, false);
            holder.reasonText = (TextView) convertView.findViewById(R.id.tv_reason);
            holder.moneyText = (TextView) convertView.findViewById(R.id.tv_money);
            holder.layout = (LinearLayout) convertView.findViewById(R.id.ll_time);
            convertView.setTag(holder);
        } else {
            holder = (RefundViewHolder) convertView.getTag();
        }
        holder.reasonText.setText(items.get(position).getDesc());
        holder.moneyText.setText("退款¥" + items.get(position).getRefund_money());
        // Recreated on every bind so the click reports the row's current position after recycling.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Reads the item at tap time, from whatever list items holds then.
                    listener.refresh(items.get(position).getDesc(), items.get(position).getRefund_money());
                }
            }
        });
        return convertView;
    }


    class RefundViewHolder {
        private TextView reasonText;
        private TextView moneyText;
        private LinearLayout layout;
    }
}
