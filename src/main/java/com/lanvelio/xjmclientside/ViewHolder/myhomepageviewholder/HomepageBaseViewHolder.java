/*
 * Runs ButterKnife binding on the item view inside the constructor, so subclasses can use their
 * @BindView fields right after super returns.
 */
package com.lanvelio.xjmclientside.ViewHolder.myhomepageviewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public class HomepageBaseViewHolder extends RecyclerView.ViewHolder {

    public HomepageBaseViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
