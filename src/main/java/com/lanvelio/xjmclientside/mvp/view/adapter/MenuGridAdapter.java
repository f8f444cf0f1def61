/*
 * Feeds a GridView with a fixed menu of nine entries, each pairing a label from labels with the
 * icon at the same index in icons. The constructor builds pictures from those two arrays, but
 * getView reads the arrays directly, so the three must keep the same length and order. Each row's
 * height is set from the grid's current height divided by columns. A tap on an icon goes to the
 * listener set through setOnMenuItemClickListener, if there is one.
 */
package com.lanvelio.xjmclientside.mvp.view.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvelio.xjmclientside.R;
import com.lanvelio.xjmclientside.entity.Picture;
import com.lanvelio.xjmclientside.view.QMUIRadiusImageView;

import java.util.ArrayList;
import java.util.List;

public class MenuGridAdapter extends BaseAdapter {
    private Context context;
    private GridView gridView;
    /**
     * Divisor for the row height in getView: a grid 900 pixels tall gives rows of 300 pixels. It
     * is static, so every instance shares it.
     */
    private static int columns = 3;
    private List<Picture> pictures;

    class MenuViewHolder {
        QMUIRadiusImageView icon;
        TextView label;
        RelativeLayout layout;
    }

    public interface OnMenuItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Null until setOnMenuItemClickListener is called; taps before that are only logged.
     */
    private OnMenuItemClickListener listener;
    private String[] labels = {"足 疗", "刮 痧", "按 摩", "洗 面","拔 罐", "修 脚", "采 耳",
            "艾 灸", "推 拿"};

    private int[] icons = {R.mipmap.zu, R.mipmap.gusha,
            R.mipmap.anmo, R.mipmap.ximian, R.mipmap.baguan, R.mipmap.xiujiao, R.mipmap.caier, R.mipmap.aijiu, R.mipmap.tuina,
    };

    public MenuGridAdapter(Context context, GridView gridView) {
        this.context = context;
        this.gridView = gridView;
        pictures = new ArrayList<>();

        // Indexes icons with each label's index, so icons needs at least as many entries as
        // labels; both hold nine.
        for (int i = 0; i < labels.length; i++) {
            pictures.add(new Picture(labels[i],
                    icons[i]));

        }
    }
    public void setOnMenuItemClickListener(OnMenuItemClickListener listener){
        this.listener=listener;
    }
    @Override
    public int getCount() {
        return pictures != null ? pictures.size() : 0;
    }
    @Override
    public Object getItem(int position) {
        return pictures.get(position);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MenuViewHolder holder;
        if (convertView == null) {
            holder = new MenuViewHolder();
            // With a null parent, the root's own layout attributes are not applied; the row height
            // is set in code further down instead.
            convertView = LayoutInflater.from(context).inflate(R.layout.meunitem, null);
            holder.icon = (QMUIRadiusImageView) convertView.findViewById(R.id.ItemImage);
            holder.label = (TextView) convertView.findViewById(R.id.ItemText);
            holder.layout = (RelativeLayout) convertView.findViewById(R.id.meunitem_rl);
            convertView.setTag(holder);
        } else {
            holder = (MenuViewHolder) convertView.getTag();
        }

        // Icon, label and click listener are set again on every bind, so a recycled view shows and
        // reports its new position rather than the one it was first built for.
        holder.icon.setImageResource(icons[position]);
        holder.label.setText(labels[position]);
        holder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i("HomeGridAdapter", "onClick: "+position);
                if(listener != null){
                    listener.onItemClick(position);
                }
            }
        });

        // each row takes a third of the grid's height
        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, gridView.getHeight() / columns);
        // The height is only meaningful once the grid has been laid out; before that getHeight()
        // returns 0 and so does the row height.
        holder.layout.setLayoutParams(param);


        return convertView;
    }
}
