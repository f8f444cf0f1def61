/*
 * Renders a customer's service orders as RecyclerView rows, one per OrderListRes.DataBean, and
 * styles each row from the pair order_status and order_status_id: the status label, price colour,
 * a main button and a second button. The list is the caller's own object: setOrders stores the
 * reference, and addOrders and clearOrders change it in place. None of them notifies the
 * RecyclerView, so the caller must call a notify method afterwards. Button and row clicks start
 * other screens with the order's order_sn or open a CanCleDialog that receives this adapter's
 * CollectListener. For an expired order, the main button fetches goods data through
 * ApiPresenter.payAgain, saves it with SpUtils and opens OrderActivity.
 */
package com.lanvelio.xjmclientside.mvp.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lanvelio.xjmclientside.BaseDataCallback;
import com.lanvelio.xjmclientside.MyApplication;
import com.lanvelio.xjmclientside.R;
import com.lanvelio.xjmclientside.Utils.SpUtils;
import com.lanvelio.xjmclientside.Utils.ToastUtils;
import com.lanvelio.xjmclientside.entity.OrderListRes;
import com.lanvelio.xjmclientside.entity.PayAgainRes;
import com.lanvelio.xjmclientside.entity.impl.CollectListener;
import com.lanvelio.xjmclientside.mvp.presenter.ApiPresenter;
import com.lanvelio.xjmclientside.mvp.view.activity.EvaluateActivity;
import com.lanvelio.xjmclientside.mvp.view.activity.OrderActivity;
import com.lanvelio.xjmclientside.mvp.view.activity.PayActivity;
import com.lanvelio.xjmclientside.mvp.view.activity.ServStart;
import com.lanvelio.xjmclientside.mvp.view.activity.TKXQActivity;
import com.lanvelio.xjmclientside.mvp.view.activity.TKZTActivity;
import com.lanvelio.xjmclientside.network.RequestParams;
import com.lanvelio.xjmclientside.view.CanCleDialog;

import java.util.List;

/**
 * @ des 订单
 */

public class IndentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used to inflate rows, resolve colours and start activities; none of the intents here sets
     * FLAG_ACTIVITY_NEW_TASK, so this should be an Activity.
     */
    private Context context;

    private List<OrderListRes.DataBean> orders;
    /**
     * Handed unchanged to every CanCleDialog this adapter opens; stays null when the two-argument
     * constructor is used.
     */
    private CollectListener collectListener;
    private String indentType;

    /**
     * Leaves collectListener null, so dialogs from the pending-payment and expired branches
     * receive a null listener.
     */
    public IndentAdapter(Context context, String indentType) {
        this.context = context;
        this.indentType = indentType;

    }

    public IndentAdapter(FragmentActivity activity, String indentType, CollectListener collectListener) {
        this.context = activity;
        this.indentType = indentType;
        this.collectListener = collectListener;
    }

    /**
     * Keeps the given list itself rather than a copy and returns this for chaining, e.g.
     * setOrders(list).notifyDataSetChanged().
     */
    public IndentAdapter setOrders(List<OrderListRes.DataBean> orders) {
        this.orders = orders;
        return this;
    }

    public List<OrderListRes.DataBean> getOrders() {
        return orders;
    }

    /**
     * Empties the list that setOrders supplied, so the caller's own list becomes empty too; does
     * nothing while no list has been set.
     */
    public IndentAdapter clearOrders() {
        if (orders != null) {
            orders.clear();
        }
        return this;
    }

    /**
     * Appends in place. setOrders must have been called first with a modifiable list, since with
     * orders still null this throws NullPointerException.
     */
    public IndentAdapter addOrders(List<OrderListRes.DataBean> list) {
        orders.addAll(list);
        return this;
    }

    @Override
    public int getItemCount() {
        return this.orders == null ? 0 : this.orders.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Each branch below sets only some views, and holders are reused across positions, so any
        // view a branch skips keeps what an earlier bind gave it. An order_status other than 1, 2
        // or 3 updates only the image, names, phone, order number and the row and image listeners.
        final OrderListRes.DataBean order = orders.get(position);
        final MyHolder myHolder = (MyHolder) holder;
        // Glide is tied to the application rather than the hosting activity, so this load is not
        // cancelled with that activity's lifecycle; the placeholder shows until the image arrives.
        Glide.with(MyApplication.getInstance()).load(order.getGoods_image()).placeholder(R.drawable.ic_user_head).into(myHolder.img);
        myHolder.name.setText(order.getGoods_name());
        myHolder.tv_t_name.setText(order.getTech_name());
        myHolder.tvPhone.setText(order.getMobile());
        myHolder.tvNo.setText("订单号：" + order.getOrder_sn());
        // Only the in-service case below sets a row click; a reused row drops an earlier one.
        myHolder.rootView.setOnClickListener(null);
        //order_status 1订单状态 2已完成  3已失效
        if (order.getOrder_status() == 1) {
            // Status 1 covers ids 1 to 4. Each case sets label, price and colours, and the single
            // main-button listener set after this switch picks its target from the same id.
            switch (order.getOrder_status_id()) {
                case 1://支付成功 查看退款详情 或者 申请退款
                    myHolder.button.setClickable(true);
                    myHolder.tvType.setText("支付成功");
                    // The countdown and remaining views are hidden for ids 1 to 3; id 4 leaves
                    // them as the layout or an earlier bind set them.
                    myHolder.tv_remaining.setVisibility(View.GONE);
                    myHolder.tv_countdown.setVisibility(View.GONE);
                    myHolder.tvMoney.setText(order.getGoods_price());
                    myHolder.tvType.setTextColor(context.getResources().getColor(R.color.black));
                    myHolder.tvMoney.setTextColor(context.getResources().getColor(R.color.black));
                    myHolder.button.setVisibility(View.VISIBLE);
                    myHolder.tvCount.setTextColor(context.getResources().getColor(R.color.black));
                    myHolder.button.setText("申请退款");
                    myHolder.button.setBackgroundResource(R.drawable.bg_button_refund);
                    myHolder.button2.setBackgroundResource(R.drawable.bg_button_refund);
                    myHolder.button.setTextColor(context.getResources().getColor(R.color.themen_red));
                    myHolder.button2.setTextColor(context.getResources().getColor(R.color.themen_red));
                    myHolder.button2.setVisibility(View.VISIBLE);
                    myHolder.button2.setText("开始服务");
                    // Starts the service screen for this order. Ids 2 and 3 hide this button, so a
                    // listener left from an id-1 bind cannot be tapped there.
                    myHolder.button2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            context.startActivity(new Intent(context, ServStart.class)
                                    .putExtra("order_sn", order.getOrder_sn()));
                        }
                    });
                    break;
                case 2://退款中 查看退款进度
                    myHolder.button.setClickable(true);
                    myHolder.tvType.setText("退款中");
                    myHolder.tv_remaining.setVisibility(View.GONE);
                    myHolder.tv_countdown.setVisibility(View.GONE);
                    myHolder.tvMoney.setText(order.getGoods_price());
                    myHolder.tvType.setTextColor(context.getResources().getColor(R.color.themen_red));
                    myHolder.tvMoney.setTextColor(context.getResources().getColor(R.color.themen_red));
                    myHolder.button2.setVisibility(View.GONE);
                    myHolder.button.setVisibility(View.VISIBLE);
                    myHolder.tvCount.setTextColor(context.getResources().getColor(R.color.themen_red));
                    myHolder.button.setText("退款进度");
                    myHolder.button.setBackgroundResource(R.drawable.bg_button_refund);
                    myHolder.button.setTextColor(context.getResources().getColor(R.color.themen_red));


                    break;
                case 3:// 服务中
                    myHolder.tvType.setText("服务中");
                    myHolder.tv_remaining.setVisibility(View.GONE);
                    myHolder.tv_countdown.setVisibility(View.GONE);
                    myHolder.tvMoney.setText(order.getGoods_price());
                    myHolder.tvType.setTextColor(context.getResources().getColor(R.color.yellow));
                    myHolder.tvMoney.setTextColor(context.getResources().getColor(R.color.yellow));
                    myHolder.button2.setVisibility(View.GONE);
                    myHolder.button.setVisibility(View.VISIBLE);
                    myHolder.tvCount.setTextColor(context.getResources().getColor(R.color.yellow));
                    myHolder.button.setText("删除订单");
                    myHolder.button.setBackgroundResource(R.drawable.bg_button_order_log);
                    myHolder.button.setClickable(false);
                    myHolder.button.setTextColor(context.getResources().getColor(R.color.hui));
                    // A tap anywhere on the row except the image, which consumes its own taps,
                    // opens the service screen for the order in service.
                    myHolder.rootView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (order.getOrder_status_id() == 3)
                                context.startActivity(new Intent(context, ServStart.class)
                                        .putExtra("order_sn", order.getOrder_sn()));
                        }
                    });
                    break;
                case 4://支付中 取消订单 继续支付
                    myHolder.button.setClickable(true);
                    myHolder.tvType.setText("支付中");
                    myHolder.tvMoney.setText(order.getGoods_price());
                    myHolder.tvType.setTextColor(context.getResources().getColor(R.color.yellow));
                    myHolder.tvMoney.setTextColor(context.getResources().getColor(R.color.yellow));
                    myHolder.button2.setVisibility(View.VISIBLE);
                    myHolder.button.setVisibility(View.VISIBLE);
                    myHolder.tvCount.setTextColor(context.getResources().getColor(R.color.yellow));
                    myHolder.button.setText("继续付款");
                    myHolder.button2.setText("取消订单");

                    myHolder.button2.setBackgroundResource(R.drawable.bg_button_order_log);
                    myHolder.button.setBackgroundResource(R.drawable.bg_button_orange1);

                    myHolder.button.setTextColor(context.getResources().getColor(R.color.white));
                    // Cancelling opens a CanCleDialog built with this order's order_sn, the fixed
                    // type argument 3 and collectListener.
                    myHolder.button2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new CanCleDialog(context, order.getOrder_sn(), 3, collectListener).show();
                        }
                    });


                    break;
            }
            // Dispatches on order_status_id at click time: 1 opens TKXQActivity, 2 opens
            // TKZTActivity and 4 opens PayActivity; 3 or any other id does nothing. For an id-4
            // order, the continue-payment tap therefore starts PayActivity with order_sn and type
            // = 1.
            myHolder.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (order.getOrder_status_id()) {
                        case 1:
                            context.startActivity(new Intent(context, TKXQActivity.class)
                                    .putExtra("order_sn", order.getOrder_sn()));
                            break;
                        case 2:
                            context.startActivity(new Intent(context, TKZTActivity.class)
                                    .putExtra("order_sn", order.getOrder_sn()));

                            break;

                        case 4:
                            context.startActivity(new Intent(context, PayActivity.class)
                                    .putExtra("order_sn", order.getOrder_sn())
                                    .putExtra("type", 1));
                    }
                }
            });

        } else if (order.getOrder_status() == 2) {
            // Status 2 handles ids 5 and 6. INVISIBLE keeps the second button's space in the row,
            // unlike GONE in the status-1 cases.
            switch (order.getOrder_status_id()) {
                case 5:// 已完成 去评价 或 已评价
                    myHolder.tvType.setText("已完成");
                    myHolder.tvMoney.setText(order.getGoods_price());
                    myHolder.tvType.setTextColor(context.getResources().getColor(R.color.black));
                    myHolder.tvMoney.setTextColor(context.getResources().getColor(R.color.black));
                    myHolder.button2.setVisibility(View.INVISIBLE);
                    myHolder.button.setVisibility(View.VISIBLE);
                    // is_comment is compared as a string and must not be null. "0" shows an active
                    // rate button and "1" a grey rated one; any other value keeps the text and
                    // colours from an earlier bind.
                    if (order.getIs_comment().equals("0")) {
                        myHolder.button.setText("去评价");
                        myHolder.button.setClickable(true);
                        myHolder.button.setTextColor(context.getResources().getColor(R.color.themen_red));
                        myHolder.button.setBackgroundResource(R.drawable.bg_button_refund);
                    } else if (order.getIs_comment().equals("1")) {
                        myHolder.button.setText("已评价");
                        myHolder.button.setClickable(false);
                        myHolder.button.setTextColor(context.getResources().getColor(R.color.white));
                        myHolder.button.setBackgroundResource(R.drawable.bg_button_gary);
                    }
                    myHolder.tvCount.setTextColor(context.getResources().getColor(R.color.black));
                    myHolder.button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The same "0" check runs again at click time, so tapping the rated
                            // button does nothing even though it still has a listener.
                            if (order.getIs_comment().equals("0")) {
                                context.startActivity(new Intent(context, EvaluateActivity.class)
                                        .putExtra("order_sn", order.getOrder_sn()));
                            }
                        }
                    });
                    break;
                case 6://退款已完成
                    myHolder.tvType.setText("退款已完成");
                    myHolder.tvMoney.setText(order.getGoods_price());
                    myHolder.tvType.setTextColor(context.getResources().getColor(R.color.gary));
                    myHolder.tvMoney.setTextColor(context.getResources().getColor(R.color.gary));
                    myHolder.button2.setVisibility(View.INVISIBLE);
                    myHolder.button.setVisibility(View.VISIBLE);
                    myHolder.button.setText("退款详情");
                    myHolder.button.setClickable(false);
                    myHolder.tvCount.setTextColor(context.getResources().getColor(R.color.gary));
                    myHolder.button.setTextColor(context.getResources().getColor(R.color.themen_red));
                    myHolder.button.setBackgroundResource(R.drawable.bg_button_refund);
                    // A completed refund opens the same refund-status screen, TKZTActivity, that
                    // an in-progress refund uses.
                    myHolder.button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            context.startActivity(new Intent(context, TKZTActivity.class)
                                    .putExtra("order_sn", order.getOrder_sn()));
                        }
                    });
                    break;
            }
        } else if (order.getOrder_status() == 3) {
            // Status 3 ignores order_status_id. The second button deletes through a CanCleDialog
            // with type argument 2, and the main button starts a new order from this order's
            // goods_id and tid.
            myHolder.tvType.setText("订单已失效");
            myHolder.tvType.setTextColor(context.getResources().getColor(R.color.texthui));
            myHolder.tvMoney.setText(order.getGoods_price());
            myHolder.tvType.setTextColor(context.getResources().getColor(R.color.texthui));
            myHolder.tvMoney.setTextColor(context.getResources().getColor(R.color.texthui));
            myHolder.button2.setVisibility(View.VISIBLE);
            myHolder.button.setVisibility(View.VISIBLE);
            myHolder.button2.setText("删除订单");
            myHolder.button2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new CanCleDialog(context, order.getOrder_sn(), 2, collectListener).show();
                }
            });
            myHolder.tvCount.setTextColor(context.getResources().getColor(R.color.texthui));  //再来一单
            myHolder.button.setText("再来一单");
            myHolder.button.setClickable(true);
            myHolder.button.setTextColor(context.getResources().getColor(R.color.themen_red));
            myHolder.button.setBackgroundResource(R.drawable.bg_button_refund);
            myHolder.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RequestParams params = new RequestParams(context);
                    // payAgain reports through one of the two callbacks below; the success path
                    // casts its data to PayAgainRes, so that is the type it must deliver.
                    new ApiPresenter(context).payAgain(params.buildGoodsTidParams(order.getGoods_id(), order.getTid()), new BaseDataCallback() {
                        @Override
                        public void loadingDataSuccess(Object data) {
                            handlePayAgainResult((PayAgainRes) data);

                        }

                        @Override
                        public void loadingDataError(Throwable e) {
                            // On failure only the exception's message is shown as a toast; nothing
                            // else changes.
                            ToastUtils.showToast(e.getMessage());
                        }
                    });


                }

                // When the response has data, stores goods name, price, server time, goods id and
                // goods type under fixed SpUtils keys before starting OrderActivity, so they are
                // already written when it opens. The technician name and tid come from the list
                // row, not the response. When it has no data, the response message is shown
                // instead.
                private void handlePayAgainResult(PayAgainRes data) {
                    if (data.getData() != null) {
                        SpUtils.putString("goodsname", data.getData().getGoods_name());
                        SpUtils.putString("price", data.getData().getGoods_price());
                        SpUtils.putString("time", data.getData().getServer_time());
                        SpUtils.putString("goodsid", data.getData().getGoods_id());
                        SpUtils.putString("proid", data.getData().getGoods_type());
                        context.startActivity(new Intent(context, OrderActivity.class)
                                .putExtra("name", order.getTech_name())
                                .putExtra("tid", order.getTid()));

                    } else {
                        ToastUtils.showToast(data.getMessage());

                    }

                }
            });


        }
        // An empty listener makes the image clickable, so taps on it are consumed there and never
        // reach the row listener set in the in-service case.
        myHolder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses this one layout whatever viewType is; attachToRoot is false because the
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.indent_item_layout, parent, false);

        return new MyHolder(view);
    }

    static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        ImageView img;
        @BindView(R.id.tv_name)
        TextView name;
        @BindView(R.id.tv_t_name)
        TextView tv_t_name;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.button2)
        Button button2;
        @BindView(R.id.button)
        Button button;
        @BindView(R.id.tv_no)
        TextView tvNo;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.tv_countdown)
        TextView tv_countdown;
        @BindView(R.id.tv_remaining)
        TextView tv_remaining;

        /**
         * The row's root view, kept so onBindViewHolder can set or clear a row-level click
         * listener.
         */
        View rootView;

        public MyHolder(View view) {
            super(view);
            rootView = view;
            ButterKnife.bind(this, view);
        }
    }
}
