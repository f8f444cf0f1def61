/*
 * Inflates the header row and fills its avatar, name and review-count views from a
 * TecherinforRes.DataBean. bindHeader and bindStats are separate calls, so a caller may pass the
 * same bean to both or use only one.
 */
package com.lanvelio.xjmclientside.ViewHolder.myhomepageviewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.lanvelio.xjmclientside.R;
import com.lanvelio.xjmclientside.entity.TecherinforRes;

import de.hdodenhof.circleimageview.CircleImageView;

public class HeaderViewHolder extends HomepageBaseViewHolder {
    @BindView(R.id.im_head)
    CircleImageView imHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.appraise)
    TextView appraise;
    @BindView(R.id.good_appraise)
    TextView goodAppraise;

    public HeaderViewHolder(LayoutInflater inflater, ViewGroup recyclerView) {
        // attachToRoot is false because the RecyclerView itself adds the row once the holder is
        // returned.
        super(inflater.inflate(R.layout.viewholder_mypage_header, recyclerView, false));
    }

    public void bindHeader(TecherinforRes.DataBean header) {
        // A null or empty head URL loads the bundled default drawable directly. A URL that fails
        // to load falls back to the same drawable through error().
        if (!TextUtils.isEmpty(header.getHeadurl())) {
            Glide.with(itemView.getContext())
                    .load(header.getHeadurl())
                    .error(R.drawable.ic_user_head)
                    .into(imHead);
        } else {
            Glide.with(itemView.getContext())
                    .load(R.drawable.ic_user_head)
                    .into(imHead);
        }
        tvName.setText(header.getTruename());
    }

    public void bindStats(TecherinforRes.DataBean stats) {
        appraise.setText("用户评价  (" + stats.getAll_appraise() + "条)");
        goodAppraise.setText("好评率:" + stats.getGood_appraise() + "%");
    }
}
