/*
 * Shows one order and starts its payment. initData reads "order_sn" from the intent and loads the
 * order details into the labels. Pressing bt_query with payType 1 fetches the pay string and hands
 * it to the Alipay PayTask on a background thread. The result comes back to handler on the main
 * thread as message 1. Status "9000" finishes AppManager's activities and opens ServStart with the
 * same order number, and other statuses only show a toast. payType 2 only shows a toast. onCreate
 * must create orderParams before initData.
 */
package com.lanvelio.xjmclientside.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.lanvelio.xjmclientside.BaseDataCallback;
import com.lanvelio.xjmclientside.R;
import com.lanvelio.xjmclientside.Utils.AppManager;
import com.lanvelio.xjmclientside.Utils.ToastUtils;
import com.lanvelio.xjmclientside.Utils.pay.PayResult;
import com.lanvelio.xjmclientside.entity.OrderInfoRes;
import com.lanvelio.xjmclientside.entity.PayInfoRes;
import com.lanvelio.xjmclientside.mvp.contract.RequestPresenter;
import com.lanvelio.xjmclientside.mvp.presenter.ApiPresenter;
import com.lanvelio.xjmclientside.network.RequestParams;

import java.util.HashMap;

/**
 * Payment screen opened by OrderActivity with "order_sn".
 */
public class PayActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_xiangmu)
    TextView tv_xiangmu;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_youhuiquan)
    TextView tv_youhuiquan;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.im_zhifubao)
    ImageView imZhifubao;
    @BindView(R.id.im_weixin)
    ImageView imWeixin;
    /**
     * 1 selects the Alipay branch and is the default; 2 selects the rl_weixin branch. Only the two
     * row clicks change it.
     */
    int payType = 1;
    private RequestParams orderParams;
    private String orderSn;
    RequestPresenter presenter;
    /**
     * Created with the no-argument Handler constructor during construction, so it runs on the
     * looper of the thread that creates the activity. That is why the pay thread posts here
     * instead of touching views itself.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // msg.obj is the raw string returned by PayTask.pay in startAlipay.
                    PayResult result = new PayResult((String) msg.obj);
                    Log.i("paymethod--->", "返回" + result.toString());
                    Log.i("paymethod--->", "返回" + result.getResult());
                    String resultStatus = result.getResultStatus();
                    // resultStatus 为“9000”代表支付成功
                    if (TextUtils.equals(resultStatus, "6001")) {
                        ToastUtils.showToast("已取消支付!");
                    } else if (TextUtils.equals(resultStatus, "9000")) {
                        //跳转服务开始

                        AppManager.getInstance().finishAllActivity();
                        // finishAllActivity runs before ServStart is started, so the new screen is
                        // opened after the clear. finish() then closes this screen as well.
                        Toast.makeText(PayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(PayActivity.this, ServStart.class).putExtra("order_sn", orderSn));
                        finish();


                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        Toast.makeText(PayActivity.this, "支付结果确认中",
                                Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(PayActivity.this, "支付失败", Toast.LENGTH_SHORT)
                                .show();
                    }
                    break;

                default:
                    break;
            }
        }
    };


    /**
     * Needs orderSn and orderParams to be set first. Fills the project, price and time, coupon and
     * amount labels from the response.
     */
    private void loadOrderInfo() {
        HashMap<String, Object> params = orderParams.buildOrderTokenParams(orderSn);
        presenter.getOrderInfo(params, new BaseDataCallback() {
            public void onOrderInfo(OrderInfoRes result) {
                // A null data object leaves the labels as laid out.
                if (result.getData() != null) {
                    tv_xiangmu.setText(result.getData().getGoods_name());
                    tv_time.setText(result.getData().getGoods_price() + "元/" + result.getData().getServer_time() + "分钟");
                    tv_youhuiquan.setText("-" + result.getData().getCoupon_price() + "元");
                    tv_price.setText(result.getData().getOrder_amount() + "元");
                }
            }

            @Override
            public void loadingDataError(Throwable throwable) {
                // Any load error closes this screen and then falls back to the base callback's
                // error handling.
                finish();
                super.loadingDataError(throwable);
            }

            @Override
            public void loadingDataSuccess(Object data) {
                onOrderInfo((OrderInfoRes) data);
            }
        });

    }

    /**
     * Creates the presenter, sets the title, reads order_sn and loads the order. A missing extra
     * leaves orderSn null.
     */
    public void initData() {
        presenter = new ApiPresenter(PayActivity.this);
        tvTitle.setText("支付订单");
        Intent i = getIntent();
        i.getIntExtra("type", 0);
        orderSn = i.getStringExtra("order_sn");
        loadOrderInfo();
    }

    /**
     * PayTask.pay blocks until the payment flow ends, so it runs on a new thread. The result goes
     * back as message 1, which is the only case handler acts on.
     */
    public void startAlipay(final String result) {
        Log.i("PayActivity--->", "result--->" + result);
        Thread payThread = new Thread() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(
                        PayActivity.this);
                String payResult = alipay.pay(result, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = payResult;
                handler.sendMessage(msg);
            }
        };
        payThread.start();
    }

    /**
     * Dispatches the pay button, the two payment rows and back.
     */
    @OnClick({R.id.back, R.id.rl_zhifubao, R.id.rl_weixin, R.id.bt_query})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.bt_query:
                // Pay info is requested only for payType 1, with the order number and the type.
                if (1 == payType) {
                    Log.i("pay--->", orderSn);
                    HashMap<String, Object> params = orderParams.buildPayTypeParams(orderSn, payType);
                    presenter.getPayInfo(params, new BaseDataCallback() {
                        public void onPayInfo(PayInfoRes infoRes) {

                            // A non-zero code ends here with no message to the user.
                            if (infoRes.getCode() == 0) {
                                startAlipay(infoRes.getData());

                            }
                        }
                        @Override
                        public void loadingDataError(Throwable throwable) {
                            ToastUtils.showToast(throwable.getMessage());
                        }
                        @Override
                        public void loadingDataSuccess(Object data) {
                            onPayInfo((PayInfoRes) data);
                        }
                    });
                } else if (2 == payType) {

                    ToastUtils.showToast("下个版本更新微信支付哦~");

                }
                break;
            case R.id.rl_zhifubao:
                // The selected row gets the xuanzhong icon and the other row gets weixuanzhong, so
                // the icons always match payType.
                payType = 1;
                imZhifubao.setImageResource(R.mipmap.xuanzhong);
                imWeixin.setImageResource(R.mipmap.weixuanzhong);


                break;

            case R.id.rl_weixin:
                payType = 2;
                imWeixin.setImageResource(R.mipmap.xuanzhong);
                imZhifubao.setImageResource(R.mipmap.weixuanzhong);


                break;

            case R.id.back:
                finish();
                break;


        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // orderParams is created before initData because loadOrderInfo builds its params from it
        // at once.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_activity_layout);
        ButterKnife.bind(this);
        orderParams = new RequestParams(this);
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
