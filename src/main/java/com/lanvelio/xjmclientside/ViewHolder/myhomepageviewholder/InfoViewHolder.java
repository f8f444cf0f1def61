/*
 * Inflates the info row and shows a DataBean's description and mobile number in two TextViews that
 * the base constructor binds.
 */
package com.lanvelio.xjmclientside.ViewHolder.myhomepageviewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvelio.xjmclientside.R;
import com.lanvelio.xjmclientside.entity.TecherinforRes;

public class InfoViewHolder extends HomepageBaseViewHolder {
    @BindView(R.id.tv_jianjie)
    TextView tvJianjie;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    public InfoViewHolder(LayoutInflater inflater, ViewGroup recyclerView) {
        super(inflater.inflate(R.layout.viewholder_info, recyclerView, false));
    }

    /**
     * Both views are overwritten on every call, so a recycled holder shows nothing from its
     * previous item.
     */
    public void bindInfo(TecherinforRes.DataBean info) {
        tvJianjie.setText(info.getDesc());
        tvPhone.setText(info.getMobile());
    }
}
