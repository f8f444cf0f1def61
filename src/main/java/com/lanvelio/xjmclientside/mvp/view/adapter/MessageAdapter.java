/*
 * Lists MessageRes.DataBean messages in a RecyclerView and marks each row by its is_read flag.
 * onCreateViewHolder inflates messag_item and also replaces the shared paramsBuilder.
 * onBindViewHolder styles the row and installs a click listener, which builds message-id
 * parameters, calls ApiPresenter.readMessage and, in the callback, opens a MessageDialog only when
 * the response code is 0. The dialog is given the adapter's own list, the row position and
 * collectListener.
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

import com.lanvelio.xjmclientside.BaseDataCallback;
import com.lanvelio.xjmclientside.R;
import com.lanvelio.xjmclientside.Utils.ToastUtils;
import com.lanvelio.xjmclientside.entity.MessageRes;
import com.lanvelio.xjmclientside.entity.impl.CollectListener;
import com.lanvelio.xjmclientside.mvp.presenter.ApiPresenter;
import com.lanvelio.xjmclientside.network.RequestParams;
import com.lanvelio.xjmclientside.view.MessageDialog;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<MessageRes.DataBean> items;

    /**
     * Passed through, unchanged, to each MessageDialog opened from a row.
     */
    private final CollectListener collectListener;
    /**
     * Holds the RequestParams made by the latest onCreateViewHolder call and is shared by every
     * row's click listener.
     */
    private RequestParams paramsBuilder;

    public MessageAdapter(Context context, CollectListener collectListener) {
        this.context = context;
        this.collectListener = collectListener;
    }

    /**
     * Stores the caller's list, not a copy, and the same list object is later handed to
     * MessageDialog. Notifying the RecyclerView is left to the caller.
     */
    public MessageAdapter setItems(List<MessageRes.DataBean> items) {
        this.items = items;
        return this;
    }

    public List<MessageRes.DataBean> getItems() {
        return items;
    }

    /**
     * Appends into the list stored by setItems, which must have been called first.
     */
    public MessageAdapter addItems(List<MessageRes.DataBean> items) {
        this.items.addAll(items);
        return this;
    }


    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final MessageRes.DataBean bean = items.get(position);
        MyHolder h = (MyHolder) holder;
        // Holders are recycled, so both branches set visibility and icon, or a reused row would
        // keep the previous message's state. An is_read of "0" shows findBtn with weidu, and any
        // other value hides it with yidu. INVISIBLE still reserves its space, and getIs_read must
        // not be null.
        if (bean.getIs_read().equals("0")) {
            h.findBtn.setVisibility(View.VISIBLE);
            h.img.setImageResource(R.mipmap.weidu);
        } else {
            h.findBtn.setVisibility(View.INVISIBLE);
            h.img.setImageResource(R.mipmap.yidu);
        }
        h.tvMessageTitle.setText(bean.getTitle());
        h.tvMessageBody.setText(bean.getContent());
        // A new listener replaces the old one on each bind, so a recycled row always acts on the
        // message now bound to it.
        h.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // paramsBuilder is assigned in onCreateViewHolder, which always runs before a holder
                // is bound, so it is set by the time a row can be tapped.
                new ApiPresenter(context).readMessage(
                        paramsBuilder.buildMessageIdParams(bean.getM_id()), new BaseDataCallback() {

                            public void handleResponse(MessageRes res) {
                                // Only code 0 opens the dialog; any other code does nothing
                                // visible.
                                if (res.getCode() == 0) {
                                    MessageDialog dialog = new MessageDialog(
                                            context, bean.getTitle(), bean.getContent(), items, position,collectListener);
                                    dialog.show();
                                }
                            }

                            @Override
                            public void finalCallBack() {
                                super.finalCallBack();
                            }

                            @Override
                            public void loadingDataError(Throwable ex) {
                                // A failed request shows the exception text in a toast and opens
                                // no dialog.
                                ToastUtils.showToast(ex.toString());
                            }

                            @Override
                            public void loadingDataSuccess(Object object) {
                                // The result is cast straight to MessageRes, so readMessage must
                                // deliver that type here.
                                handleResponse((MessageRes) object);
                            }
                        });
            }
        });

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.messag_item, parent, false);
        MyHolder myHolder = new MyHolder(view);
        paramsBuilder = new RequestParams(context);
        return myHolder;
    }


    static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.find_btn)
        TextView findBtn;
        @BindView(R.id.image)
        ImageView img;
        @BindView(R.id.tv_message_title)
        TextView tvMessageTitle;
        @BindView(R.id.tv_message_body)
        TextView tvMessageBody;

        View itemView;

        public MyHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
