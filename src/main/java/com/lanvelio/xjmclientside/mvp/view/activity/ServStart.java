/*
 * Shows the progress of a service order and lets the user advance it. orderSn is read from the
 * intent extra "order_sn". onResume and the refresh text both call loadOrderInfo, which sends
 * orderSn and targetStatus to getServiceInfo. handleServInfo fills the views and saves the phone
 * numbers, order status and order sn. It then sets the start button by status: "5" enables it, "6"
 * enables it with the end-service label, and any other status disables it. Pressing the button in
 * status 5 requests status 6; in status 6 it opens CanCleDialog, whose refresh() moves on to
 * EvaluateActivity.
 */
package com.lanvelio.xjmclientside.mvp.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvelio.xjmclientside.BaseDataCallback;
import com.lanvelio.xjmclientside.R;
import com.lanvelio.xjmclientside.Utils.ToastUtils;
import com.lanvelio.xjmclientside.entity.ServInfoRes;
import com.lanvelio.xjmclientside.entity.impl.CollectListener;
import com.lanvelio.xjmclientside.mvp.presenter.ApiPresenter;
import com.lanvelio.xjmclientside.network.RequestParams;
import com.lanvelio.xjmclientside.view.CanCleDialog;

import java.util.HashMap;

public class ServStart extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_get)
    TextView tv_get;
    @BindView(R.id.tv_countdown)
    TextView tv_countdown;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv_js_msg)
    TextView tv_js_msg;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_project)
    TextView tv_project;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.bt_start)
    Button bt_start;
    /**
     * Sent with every load. It stays 0 until the button is pressed in status "5", which sets it to
     * 6. After that, later refreshes and resumes also send 6.
     */
    private int targetStatus = 0;
    private ApiPresenter presenter;
    private RequestParams paramsBuilder;
    private String kfMobile;
    private String jsMobile;
    private String orderSn;
    /**
     * Status from the last response with code 0, and null before then. bt_start starts out not
     * clickable, so the switch on this value is only reached after a response has set it.
     */
    private String orderStatus;

    private void loadOrderInfo() {
        HashMap<String, Object> hashMap = paramsBuilder.buildOrderStatusParams(orderSn, targetStatus);
        presenter.getServiceInfo(hashMap, new BaseDataCallback() {
            @Override
            public void loadingDataSuccess(Object data) {
                handleServInfo((ServInfoRes) data);
            }

            @Override
            public void loadingDataError(Throwable e) {

                ToastUtils.showToast(e.getMessage());
            }
        });
    }

    private void handleServInfo(ServInfoRes res) {
        // Only code 0 updates the screen. Any other code leaves the views and stored values
        // unchanged and shows no message.
        if (res.getCode() == 0) {
            tv_countdown.setText(res.getData().getEstimateTime());
            tv.setText("预计到达时间  " + res.getData().getEstimateDate());
            jsMobile = res.getData().getMobile();
            kfMobile = res.getData().getKfmobile();
            tv_js_msg.setText(res.getData().getTnickname());
            tv_address.setText(res.getData().getAddress());
            tv_project.setText(res.getData().getGoods_name());
            // server_time is shown followed by the minutes unit.
            tv_time.setText(res.getData().getServer_time() + "分钟");
            orderStatus = res.getData().getOrder_status();
            // orderSn is replaced with the server's value, so later requests use what the server
            // returned.
            orderSn = res.getData().getOrder_sn();
            // For example, status "6" enables the button, changes its label to end the service,
            // and overrides the arrival text set above.
            switch (orderStatus) {
                case "0":
                    bt_start.setBackgroundResource(R.drawable.bg_address_gray);
                    bt_start.setClickable(false);
                    break;
                case "5":
                    bt_start.setBackgroundResource(R.drawable.bg_address_normal);
                    bt_start.setClickable(true);
                    break;
                case "6":
                    tv.setText("技师已到达");
                    bt_start.setBackgroundResource(R.drawable.bg_address_normal);
                    bt_start.setClickable(true);
                    bt_start.setText("结束服务");
                    break;
                default:
                    bt_start.setBackgroundResource(R.drawable.bg_address_gray);
                    bt_start.setClickable(false);
                    break;
            }
        }
    }

    private void initViews() {
        presenter = new ApiPresenter(this);
        paramsBuilder = new RequestParams(this);
        tv_title.setText("开始服务");
        orderSn = getIntent().getStringExtra("order_sn");
        tv_get.setText("刷新");
        tv_get.setTextColor(getResources().getColor(R.color.themen_red));
        tv_get.setTextSize(16f);
        // The button is disabled until the first successful response sets a status that enables
        // it.
        bt_start.setBackgroundResource(R.drawable.bg_address_gray);
        bt_start.setClickable(false);

    }

    @OnClick({R.id.back, R.id.ll_kf, R.id.ll_js, R.id.bt_start, R.id.tv_get})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_kf://联系客服
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + kfMobile));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.ll_js:
                Intent intent1 = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + jsMobile));
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent1);
                break;
            case R.id.bt_start:
                // Statuses other than "5" and "6" do nothing here.
                switch (orderStatus) {
                    case "5":
                        //订单状态变更为已到达
                        targetStatus = 6;
                        // This only sends a request for status 6. The button and labels change
                        // once handleServInfo sees the returned order_status.
                        loadOrderInfo();
                        break;
                    case "6":
                        // The dialog gets the order sn and 4. Only its no-argument refresh does
                        // anything: it opens EvaluateActivity with the order sn and finishes this
                        // screen.
                        CanCleDialog dialog = new CanCleDialog(this, orderSn, 4, new CollectListener() {
                            @Override
                            public void refresh(String first, String second) {

                            }

                            @Override
                            public void refresh(String id, String date, String time) {

                            }

                            @Override
                            public void refresh() {
                                startActivity(new Intent(ServStart.this, EvaluateActivity.class).putExtra("order_sn", orderSn));
                                ServStart.this.finish();
                            }


                        });
                        dialog.show();
                        break;
                }

                break;
            case R.id.tv_get:
                loadOrderInfo();
                break;

        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.serv_activity);
        ButterKnife.bind(this);
        // initViews reads orderSn from the intent before onResume's first load uses it.
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including the first start, and sends the current targetStatus.
        loadOrderInfo();
    }
}
