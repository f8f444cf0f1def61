/*
 * Lists the service time slots for one day in a ListView. updateData copies the slots into the
 * held list and records the day. getView shows each slot's time: status 0 gives red text with the
 * yyy text and icon shown, and any other status gives black text with both hidden. Tapping a row
 * with a nonzero status sends the CollectListener the position as a string, the day and the slot's
 * time; rows with status 0 ignore taps.
 */
package com.lanvelio.xjmclientside.mvp.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvelio.xjmclientside.R;
import com.lanvelio.xjmclientside.entity.ServerTimeRes;
import com.lanvelio.xjmclientside.entity.impl.CollectListener;

import java.util.ArrayList;
import java.util.List;

public class ServerTimeAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    /**
     * Owned by the adapter; updateData refills this list in place rather than replacing it.
     */
    private List<ServerTimeRes.DataBean.ServerTimeBean> times=new ArrayList<>();
    private Context context;
    private CollectListener listener;
    /**
     * Null until updateData runs, and then passed unchanged with every tap.
     */
    private String day;

    public ServerTimeAdapter(Context context, CollectListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.listener = listener;
    }

    /**
     * Copies the given slots into the held list, so times must not be null. It does not refresh
     * the view. day is kept and sent back on a tap.
     */
    public ServerTimeAdapter updateData(List<ServerTimeRes.DataBean.ServerTimeBean> times, String day) {
        if(this.times!=null){
            this.times.clear();
            // Copies the elements, so later changes to the caller's list do not reach the adapter.
            this.times.addAll(times);
        }else{
            this.times.addAll(times);
        }
        this.day =day;
        return this;
    }


    @Override
    public int getCount() {
        return times == null ? 0 : times.size();
    }

    @Override
    public Object getItem(int position) {
        return times.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TimeViewHolder holder;
        if (convertView == null) {
            holder = new TimeViewHolder();
            convertView = inflater.inflate(R.layout.list_item, parent, false);
            holder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
            holder.yyyText = (TextView) convertView.findViewById(R.id.tv_yyy);
            holder.statusIcon = (ImageView) convertView.findViewById(R.id.iv_yyy);
            holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.ll_item);
            convertView.setTag(holder);
        } else {
            holder = (TimeViewHolder) convertView.getTag();
        }
        holder.timeText.setText(times.get(position).getServer_time());

        // Both branches set color and both visibilities because rows are recycled: a row reused
        // after showing a status-0 slot would otherwise keep red text and a visible icon.
        if (times.get(position).getStatus() ==0) {
            holder.timeText.setTextColor(context.getResources().getColor(R.color.themen_red));
            holder.yyyText.setVisibility(View.VISIBLE);
            holder.statusIcon.setVisibility(View.VISIBLE);
        }else{
            holder.timeText.setTextColor(context.getResources().getColor(R.color.black));
            holder.yyyText.setVisibility(View.GONE);
            holder.statusIcon.setVisibility(View.GONE);
        }

        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The status is read again at tap time, not taken from when the row was bound.
                if(times.get(position).getStatus() !=0) { //0预约满，1有时间段
                    if(listener!=null){
                        // The position is sent as text, so the third row sends "2".
                        listener.refresh(position + "", day,times.get(position).getServer_time());
                    }
                }
            }
        });
        return convertView;
    }


    class TimeViewHolder {
        private TextView timeText;
        private TextView yyyText;
        private ImageView statusIcon;
        private LinearLayout itemLayout;
    }
}
