/*
 * Shows a list of technicians in a RecyclerView framed by one header row and one footer row.
 * Positions run header, then data items, then footer. getItemViewType turns that split into types
 * 1, 2 and 3, which onCreateViewHolder uses to inflate a layout and onBindViewHolder uses to fill
 * it. The header shows the image at serverPic, and each item shows an avatar and name and opens a
 * detail screen on tap. The footer reflects loadState, which callers change through setLoadState.
 * Items are animated once each as they first scroll into view, tracked by lastAnimatedPosition.
 */
package com.lanvelio.xjmclientside.custom;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lanvelio.xjmclientside.R;
import com.lanvelio.xjmclientside.Utils.ImageUtils;
import com.lanvelio.xjmclientside.animation.DefaultAnimatorProvider;
import com.lanvelio.xjmclientside.animation.AnimatorProvider;
import com.lanvelio.xjmclientside.entity.TechnicianSelectRes;
import com.lanvelio.xjmclientside.mvp.view.activity.NTechnicianInforActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeFourAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, not copied, so items the caller adds show up after a notify call; item
     * position p reads data.get(p - headCount).
     */
    List<TechnicianSelectRes.DataBean> data;
    Context context;
    private int headCount = 1;
    private int footCount = 1;
    /**
     * 0 shows the progress bar with a pull-to-load hint, 1 shows the progress bar with a loading
     * message, and 2 hides the bar and says there is no more data; any other value leaves the
     * footer views unchanged.
     */
    private int loadState = 0;
    LayoutInflater inflater;
    private String serverPic;

    public HomeFourAdapter(Context context, ArrayList<TechnicianSelectRes.DataBean> data, String serverPic) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.data = data;
        this.serverPic = serverPic;
    }

    private int getDataCount() {
        return data.size();
    }

    private boolean isHeader(int position) {
        return headCount != 0 && position < headCount;
    }

    /**
     * Every position at or past headCount plus the data size is the footer; with 5 items and
     * headCount 1 that is position 6.
     */
    private boolean isFooter(int position) {
        return footCount != 0 && position >= (getDataCount() + headCount);
    }

    public void disableAnimations() {
        animationsEnabled = false;
    }

    /**
     * notifyDataSetChanged rebinds every row, not only the footer that shows the state.
     */
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    protected void startItemAnimator(Animator animator, int position) {
        animator.setDuration(animationDuration).start();
        animator.setInterpolator(interpolator);
    }

    private int lastAnimatedPosition = -1;
    private boolean animationsEnabled = true;
    private Interpolator interpolator = new LinearInterpolator();
    private int animationDuration = 300;
    private AnimatorProvider animatorProvider = new DefaultAnimatorProvider();

    /**
     * Animates a holder only when its layout position is beyond the furthest one animated so far,
     * so rows animate on the first scroll down but not when scrolled back: after row 4 has
     * animated, row 2 coming back into view is skipped.
     */
    public void animateItem(RecyclerView.ViewHolder viewHolder) {
        if (animationsEnabled && viewHolder.getLayoutPosition() > lastAnimatedPosition) {
            Animator[] animators = animatorProvider != null ? animatorProvider.createAnimators(viewHolder.itemView) : null;
            for (Animator animator : animators) {
                startItemAnimator(animator, viewHolder.getLayoutPosition());
                Log.d("animline", lastAnimatedPosition + "");
            }
            lastAnimatedPosition = viewHolder.getLayoutPosition();
        }
    }

    @Override
    public int getItemCount() {
        // One header and one footer surround the data: 5 technicians give 7 rows, with the header
        // at 0, items at 1 to 5 and the footer at 6.
        return headCount + data.size() + footCount;
    }

    @Override
    public int getItemViewType(int position) {
        return isHeader(position) ? 1 : (isFooter(position) ? 3 : 2);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            // The header and footer span the full grid width while each item takes one span; with
            // a span count of 2, items sit two per row between them.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return (getItemViewType(position) == 3 || getItemViewType(position) == 1) ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HeadViewHolder) {
            HeadViewHolder headholder = (HeadViewHolder) holder;
            Glide.with(context).load(serverPic).error(R.mipmap.bg_pic).into(headholder.iv_head);
        } else if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            // Position 1 is the first data item, the only one whose extra gif image is shown; the
            // else branch hides it again on recycled holders.
            if (position == 1) {
                itemHolder.iv_gif.setVisibility(View.VISIBLE);
            } else {
                itemHolder.iv_gif.setVisibility(View.GONE);
            }
            ImageUtils.loadAvatar(data.get(position - headCount).getHeadurl(), itemHolder.image);
            itemHolder.tv_name.setText("技师：" + data.get(position - headCount).getNickname());
            // The listener captures the position from this bind and sends the technician's tid,
            // nickname and the header image address to the detail screen.
            itemHolder.ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, NTechnicianInforActivity.class).putExtra("tid", data.get(position - headCount).getTid()).putExtra("name", data.get(position - headCount).getNickname()).putExtra("sever_pic", serverPic));
                }
            });
            animateItem(itemHolder);
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerHolder = (FooterViewHolder) holder;
            switch (loadState) {
                case 0:
                    footerHolder.mPbLoad.setVisibility(View.VISIBLE);
                    footerHolder.mTvLoadText.setText("上拉加载更多...");
                    break;
                case 1:
                    footerHolder.mPbLoad.setVisibility(View.VISIBLE);
                    footerHolder.mTvLoadText.setText("正加载更多...");
                    break;
                case 2:
                    footerHolder.mPbLoad.setVisibility(View.GONE);
                    footerHolder.mTvLoadText.setText("没有更多数据了");
                    break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Stays null only for a view type other than 1, 2 or 3, which getItemViewType never
        // returns.
        RecyclerView.ViewHolder holder = null;
        if (viewType == 1) {
            view = inflater.inflate(R.layout.headview_layout, parent, false);
            holder = new HeadViewHolder(view);
        } else if (viewType == 2) {
            view = inflater.inflate(R.layout.techer_head_layout, parent, false);
            holder = new ItemViewHolder(view);
        } else if (viewType == 3) {
            view = inflater.inflate(R.layout.load_more_footview_layout, parent, false);
            holder = new FooterViewHolder(view);
        }
        return holder;
    }

    /**
     * Holds the views of one technician row; ButterKnife fills the annotated fields in the
     * constructor, so they are set before any bind.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_item)
        LinearLayout ll_item;
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.iv_gif)
        ImageView iv_gif;
        @BindView(R.id.tv_name)
        TextView tv_name;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pbLoad)
        ProgressBar mPbLoad;
        @BindView(R.id.tvLoadText)
        TextView mTvLoadText;
        @BindView(R.id.loadLayout)
        LinearLayout mLoadLayout;

        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class HeadViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        ImageView iv_head;

        public HeadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
