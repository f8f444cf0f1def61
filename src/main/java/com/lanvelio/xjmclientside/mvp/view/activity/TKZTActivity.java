/*
 * Shows the status of a refund: it reads order_sn from the launching intent, requests the refund's
 * steps, and fills the header, description and detail rows according to the returned status
 * string. refundNum, taken from that response, decides both the label of the bt_xiugai button and
 * where tapping it leads. With "0" the tap reopens the refund application TKXQActivity for the
 * same order; otherwise it opens AboutWeActivity. This screen finishes itself after either
 * navigation.
 */
package com.lanvelio.xjmclientside.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvelio.xjmclientside.BaseDataCallback;
import com.lanvelio.xjmclientside.R;
import com.lanvelio.xjmclientside.entity.RefundStepRes;
import com.lanvelio.xjmclientside.mvp.presenter.ApiPresenter;
import com.lanvelio.xjmclientside.network.RequestParams;

import java.util.HashMap;

public class TKZTActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tv_dispose)
    TextView tv_dispose;
    @BindView(R.id.tv_dispose_time)
    TextView tv_dispose_time;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.ll_item)
    LinearLayout ll_item;
    @BindView(R.id.tv_project)
    TextView tv_project;
    @BindView(R.id.tv_serve_time)
    TextView tv_serve_time;
    @BindView(R.id.tv_reason)
    TextView tv_reason;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_order)
    TextView tv_order;
    @BindView(R.id.bt_xiugai)
    Button bt_xiugai;
    /**
     * refundNum stays null until loadRefundStep's response arrives.
     */
    private String orderSn, refundNum;
    private RequestParams paramsBuilder;
    private ApiPresenter presenter;

    /**
     * Must run after ButterKnife.bind, since it writes to the bound title view.
     */
    private void initData() {
        paramsBuilder = new RequestParams(this);
        presenter = new ApiPresenter(this);
        orderSn = getIntent().getStringExtra("order_sn");
        title.setText("退款状态");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tkzt_activity);
        ButterKnife.bind(this);
        initData();

        loadRefundStep();

    }

    private void loadRefundStep() {
        HashMap<String, Object> map = paramsBuilder.buildOrderTokenParams(orderSn);
        presenter.getRefundSteps(map, new BaseDataCallback<RefundStepRes>() {

            @Override
            public void loadingDataError(Throwable e) {
                super.loadingDataError(e);
            }

            @Override
            public void loadingDataSuccess(RefundStepRes refundStepRes) {
                handleRefundStep(refundStepRes);

            }
        });
    }

    private void handleRefundStep(RefundStepRes result) {
        refundNum = result.getData().getRefund_num();
        // Statuses other than "0" to "3" match no case and leave the header views as laid out,
        // while the detail rows below are filled for every status.
        switch (result.getData().getStatus()) {
            case "0":
                tv_dispose.setText("技师已同意退款");
                // Example: getStime() "10" shows "还剩10".
                tv_dispose_time.setText("还剩" + result.getData().getStime());
                tv_desc.setText("技师已同意退款，后台处理中，请耐心等待");
                ll_item.setVisibility(View.GONE);
                break;
            case "1":
                tv_dispose.setText("请等待后台处理");
                tv_dispose_time.setText("还剩" + result.getData().getStime());
                tv_desc.setText("您已成功发起退款申请，请耐心等待后台处理");
                break;
            case "2":
                tv_dispose.setText("技师拒绝退款");
                tv_dispose_time.setVisibility(View.GONE);
                tv_desc.setText("技师拒绝退款，可修改退款原因或同技师协商退款");
                tv_1.setText("技师同意或者请求超时未处理，系统将退款给您。");
                tv_2.setText("如果技师拒绝，您可以修改退款申请后再次发起，等待后台重新处理。");
                // A refundNum of "0" labels the button for editing the application; any other
                // value labels it for contacting customer service, matching the navigation in
                // onClick.
                if (refundNum.equals("0")) {
                    bt_xiugai.setText("修改申请");
                } else {
                    bt_xiugai.setText("联系客服");
                }
                break;
            case "3":
                tv_dispose.setText("退款成功");
                tv_dispose_time.setText(result.getData().getRefund_time());
                tv_desc.setText("订款已成功，退款将在3个工作日内到达您的账户");
                // A successful refund hides both the item list and the action button.
                ll_item.setVisibility(View.GONE);
                bt_xiugai.setVisibility(View.GONE);
                bt_xiugai.setTextColor(getResources().getColor(R.color.themen_red));
                bt_xiugai.setBackgroundResource(R.drawable.bg_bt_yuyue_collect);
                break;
        }
        tv_project.setText(result.getData().getGoods_name());
        // Example: goods_price "98" and server_time "60" render as "98元/60分钟".
        tv_serve_time.setText(result.getData().getGoods_price() + "元/" + result.getData().getServer_time() + "分钟");
        tv_reason.setText("退款原因：" + result.getData().getRefund_reason());
        tv_money.setText("退款金额：" + result.getData().getRefund_money());
        tv_date.setText("退款时间：" + result.getData().getAdd_time());
    }

    @OnClick({R.id.back, R.id.bt_xiugai, R.id.bt_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_xiugai://修改申请 联系客服
                // With the constant first, a tap before the steps response arrives, while
                // refundNum is null, goes to AboutWeActivity.
                if ("0".equals(refundNum)) {
                    startActivity(new Intent(this, TKXQActivity.class).putExtra("order_sn", orderSn));
                } else {
                    startActivity(new Intent(this, AboutWeActivity.class));
                }
                // Finishing after either start means returning from the next screen does not come
                // back here; TKXQActivity itself opens this screen again after a successful
                // submit.
                finish();
                break;
        }
    }
}
