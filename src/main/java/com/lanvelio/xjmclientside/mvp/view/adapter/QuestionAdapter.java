/*
 * Shows TecherinforRes.DataBean.AppraiseListBean entries in a RecyclerView, one question_item row
 * each with an avatar, name, time and text. onBindViewHolder loads the avatar through Glide and
 * copies the other fields. setItems and addItems manage the list, and MyHolder gets its views from
 * ButterKnife.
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

import com.bumptech.glide.Glide;
import com.lanvelio.xjmclientside.R;
import com.lanvelio.xjmclientside.entity.TecherinforRes;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class QuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<TecherinforRes.DataBean.AppraiseListBean> items;

    public QuestionAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the given list itself, without a copy or a RecyclerView notification.
     */
    public QuestionAdapter setItems(List<TecherinforRes.DataBean.AppraiseListBean> items) {
        this.items = items;
        return this;
    }

    public List<TecherinforRes.DataBean.AppraiseListBean> getItems() {
        return items;
    }

    /**
     * setItems must have stored a list first, since this appends into it.
     */
    public QuestionAdapter addItems(List<TecherinforRes.DataBean.AppraiseListBean> items) {
        this.items.addAll(items);
        return this;
    }


    @Override
    public int getItemCount() {
        // A null list reports zero rows, so the adapter can be attached before data arrives.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final TecherinforRes.DataBean.AppraiseListBean data = items.get(position);
        MyHolder h = (MyHolder) holder;
        // Glide loads the head URL into the circular image and shows ic_user_head if the load
        // fails. Because the request targets h.image, it replaces any older load a recycled holder
        // had started for that view.
        Glide.with(context).load(data.getHeadurl())
                .error(R.drawable.ic_user_head).into(h.image);
        h.tvName.setText(data.getNick_name());
        h.tvTime.setText(data.getAdd_time());
        // Six leading spaces indent the first line of the content text.
        h.tvCount.setText("      " + data.getContent());

        h.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.question_item, parent, false);
        return new MyHolder(view);
    }


    static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        CircleImageView image;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_count)
        TextView tvCount;
        View itemView;

        public MyHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
