/*
 * Lists a category's service items in a RecyclerView. onBindViewHolder shows each item's image,
 * its name, its price followed by "/" and its duration followed by a fixed suffix, and wires the
 * booking button. A tap with no saved userid opens LoginActivity. Otherwise the tap saves the
 * item's name, price, time and goods id, plus typeId, through SpUtils, then opens
 * TechnicianSelectActivity with severPic and typeId as extras.
 */
package com.lanvelio.xjmclientside.mvp.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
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
import com.lanvelio.xjmclientside.Utils.SpUtils;
import com.lanvelio.xjmclientside.entity.ProjectInforRes;
import com.lanvelio.xjmclientside.mvp.view.activity.LoginActivity;
import com.lanvelio.xjmclientside.mvp.view.activity.TechnicianSelectActivity;

import java.util.List;

public class SeverAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context context;
    /**
     * Null until setData; getItemCount treats that as no rows.
     */
    private List<ProjectInforRes.DataBean.ListBean> data;
    private String typeId;
    private String severPic;

    /**
     * typeId is sent as the "type_id" extra and saved as "proid". severPic is sent as "sever_pic".
     */
    public SeverAdapter(Context context, String typeId, String severPic) {
        this.context = context;
        this.typeId = typeId;
        this.severPic = severPic;
    }

    /**
     * Keeps the caller's list and returns this for chaining; the caller must refresh the view.
     */
    public SeverAdapter setData(List<ProjectInforRes.DataBean.ListBean> data) {
        this.data = data;
        return this;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ProjectInforRes.DataBean.ListBean item = data.get(position);
        MyHolder myHolder = (MyHolder) holder;
        // Loads through the application context; bg_pic shows while the image loads.
        Glide.with(MyApplication.getInstance()).load(item.getGoods_image()).placeholder(R.mipmap.bg_pic).into(myHolder.img);
        myHolder.tvType.setText(item.getGoods_name());
        // A price of "88" is shown as "88/".
        myHolder.tvMoney.setText(item.getGoods_price() + "/");
        myHolder.tvTime.setText(item.getServer_time() + "分钟");
        Log.e("AAAAAA",item.getGoods_image());
        // Set on every bind so a recycled row books the item it now shows, captured in the final
        // item.
        myHolder.btYuyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // TextUtils.isEmpty treats null and "" alike, so a missing or blank user id leads
                // to login.
                if (TextUtils.isEmpty(SpUtils.getString("userid"))) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                } else {
                    // These values are stored before the next activity starts, and each tap
                    // overwrites the previous item's values.
                    SpUtils.putString("goodsname", item.getGoods_name());
                    SpUtils.putString("price", item.getGoods_price());
                    SpUtils.putString("time", item.getServer_time());
                    SpUtils.putString("goodsid", item.getGoods_id());
                    SpUtils.putString("proid", typeId);
                    Intent intent = new Intent(context, TechnicianSelectActivity.class);
                    intent.putExtra("sever_pic",severPic);
                    intent.putExtra("type_id",typeId);
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with false applies the row's layout attributes; RecyclerView attaches
        // the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_server_layout, parent, false);
        return new MyHolder(view);
    }

    static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        ImageView img;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.bt_yuyue)
        Button btYuyue;

        View rootView;

        public MyHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            // Fills the annotated fields through SeverAdapter$MyHolder_ViewBinding and throws if a
            // view is missing.
            ButterKnife.bind(this, rootView);

        }


    }
}
