/*
 * Runs the booking screen for one service. onCreate reads tid and name from the launching intent,
 * then initData fills goods name and price from SpUtils and asks the presenter for the coupon
 * count. The user picks an address (request code 2), a coupon (request code 1) and a service day
 * and time (a server-time request, then a popup). Those results are kept in lat, lon, couponId,
 * money, serveDay and serveTime. submitOrder checks the phone and address, builds order params
 * from those fields and, on code 0, opens PayActivity with the returned order number. onCreate
 * must bind views and create the presenter before initData runs.
 */
package com.lanvelio.xjmclientside.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvelio.xjmclientside.BaseDataCallback;
import com.lanvelio.xjmclientside.R;
import com.lanvelio.xjmclientside.Utils.AppManager;
import com.lanvelio.xjmclientside.Utils.SpUtils;
import com.lanvelio.xjmclientside.Utils.TimePopupWindow;
import com.lanvelio.xjmclientside.Utils.ToastUtils;
import com.lanvelio.xjmclientside.entity.QuanNumRes;
import com.lanvelio.xjmclientside.entity.QuerOrderRes;
import com.lanvelio.xjmclientside.entity.ServerTimeRes;
import com.lanvelio.xjmclientside.entity.impl.CollectListener;
import com.lanvelio.xjmclientside.mvp.contract.RequestPresenter;
import com.lanvelio.xjmclientside.mvp.presenter.ApiPresenter;
import com.lanvelio.xjmclientside.network.RequestParams;
import com.lanvelio.xjmclientside.view.tag.TagFlowLayout;

import java.util.HashMap;

/**
 * 类描述：预约下单
 * Activity
 */
public class OrderActivity extends BaseActivity {

    @BindView(R.id.id_flowlayout)
    TagFlowLayout tagFlowLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_quan)
    TextView quan;
    @BindView(R.id.tv_quans)
    TextView quans;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_serve_time)
    TextView tv_serve_time;
    @BindView(R.id.tv_youhui)
    TextView tvYouhui;
    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;
    @BindView(R.id.tv_goodprice)
    TextView tvGoodprice;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;//需要支付的金额
    @BindView(R.id.tv_service_content)
    TextView tv_service_content;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;

    private String lat;//纬度
    private String lon;//经度
    /**
     * Null until the coupon screen returns. It stays empty if the user chose no coupon, and it is
     * passed unchanged to buildOrderParams.
     */
    public String couponId;//优惠券编号
    /**
     * Coupon amount string from the coupon screen. Only the digits before its first dot are used
     * for the discount and the labels.
     */
    public String money;//优惠券
    /**
     * Created in initData, so every request built after that point can use it.
     */
    private RequestParams orderParams;
    private TimePopupWindow timePopup;
    /**
     * Read from the launching intent in onCreate. It is sent with the address picker, the
     * server-time lookup, the time popup and order creation.
     */
    String tid;
    /**
     * Full price string from SpUtils "price". It is shown as the amount to pay until a coupon
     * lowers it.
     */
    public String price;
    /**
     * Set together with serveTime only by the time popup. Both stay empty strings if the user
     * submits before choosing a time, and they go into the order params as they are.
     */
    private String serveDay = "";
    private String serveTime = "";
    /**
     * Created in onCreate before initData, because initData uses it at once for the coupon count.
     */
    RequestPresenter presenter;

    /**
     * Builds a TimePopupWindow from the server-time data and tid and shows it at the bottom of
     * R.id.main. The chosen slot comes back through the listener. A new popup replaces timePopup
     * on every call.
     */
    private void showTimePopup(final ServerTimeRes.DataBean data) {
        timePopup = new TimePopupWindow(OrderActivity.this, data, tid, new CollectListener() {
            @Override
            public void refresh() {

            }

            @Override
            public void refresh(String name, String phone) {

            }

            // Only this three-argument refresh reacts; the other two overloads do nothing. The
            // popup is dismissed before the label and fields change.
            @Override
            public void refresh(String id, String date, String time) {
                timePopup.dismiss();
                // Day "1" uses the today date from the same data; any other value uses the
                // tomorrow date. For example, day "1" and time "10:00" show getToday() followed by
                // the today marker and "10:00".
                if (date.equals("1")) {
                    tv_serve_time.setText(data.getToday() + "(今天) " + time);

                } else {
                    tv_serve_time.setText(data.getTomorrow() + "(明天) " + time);

                }
                // Saved so that submitOrder sends exactly the slot the user picked.
                serveTime = time;
                serveDay = date;
            }
        });
        timePopup.showAtLocation((View) findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    //下单付款
    private void submitOrder() {
        // Stops with a toast if the phone field is empty. It also stops if the address still shows
        // its placeholder text. Otherwise it sends the order and, on success, opens PayActivity.
        // This screen is not finished here, so it stays under PayActivity.
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            ToastUtils.showToast("请输入手机号码");
        } else if (tvAddress.getText().toString().equals("请填写您的具体地址")) {
            ToastUtils.showToast("输入服务地址");
        } else {
            // lat and lon are null unless the address screen returned coordinates, and couponId is
            // null unless the coupon screen returned one. Both are passed on as they are.
            HashMap<String, Object> params = orderParams.buildOrderParams(tid, couponId, etPhone.getText().toString()
                    , tvAddress.getText().toString(), tv_service_content.getText().toString(), lat, lon, serveDay, serveTime);
            presenter.createOrder(params, new BaseDataCallback(){
                // Helper called only from loadingDataSuccess below. It is not an override.
                public void onOrderResult(QuerOrderRes result) {
                    // Code 0 means the order was created. Its data is passed on as "order_sn",
                    // which PayActivity reads to load the order. Any other code shows the server
                    // message.
                    if (result.getCode() == 0) {
                        Intent i = new Intent(OrderActivity.this, PayActivity.class);
                        i.putExtra("order_sn", result.getData());
                        startActivity(i);
                    } else {
                        ToastUtils.showToast(result.getMessage());
                    }

                }
                @Override
                public void loadingDataError(Throwable throwable) {
                    ToastUtils.showToast(throwable.getMessage());
                }
                @Override
                public void loadingDataSuccess(Object data) {
                    // The cast assumes createOrder delivers a QuerOrderRes.
                    onOrderResult((QuerOrderRes) data);
                }
            });

        }

    }
    /**
     * Sets the title, creates orderParams and shows the stored goods name, price and duration; the
     * pay amount starts at the full price. It then asks for the number of usable coupons. Views
     * must already be bound when this runs.
     */
    public void initData(){
        tvTitle.setText("预约下单");
        orderParams = new RequestParams(this);
        tv_goods_name.setText(SpUtils.getString("goodsname"));
        price = SpUtils.getString("price");
        tvGoodprice.setText(price + "元/" + SpUtils.getString("time") + "分钟");
        tvPayMoney.setText(price);
        tvYouhui.setVisibility(View.INVISIBLE);
        //获取可用优惠券数量
        HashMap<String, Object> params = orderParams.buildUserGoodsAddressParams();
        // A null data object leaves both coupon labels unchanged. Otherwise the count decides
        // which label is shown and in which colour.
        presenter.getCouponNum(params, new BaseDataCallback() {
            public void onQuanNum(QuanNumRes quanNumRes) {
                if (quanNumRes.getData() != null) {
                    // The count arrives as a string, so only the exact text "0" selects the grey
                    // no-coupon message.
                    if (quanNumRes.getData().getAll_num().equals("0")) {
                        quans.setVisibility(View.INVISIBLE);
                        quan.setVisibility(View.VISIBLE);
                        quan.setText("暂无优惠券可用");
                        quan.setTextColor(getResources().getColor(R.color.hui));
                    } else {
                        quan.setText(quanNumRes.getData().getAll_num() + "张优惠券待使用");
                        quan.setTextColor(getResources().getColor(R.color.themen_red));
                        quan.setVisibility(View.VISIBLE);
                        quans.setVisibility(View.INVISIBLE);

                    }
                }

            }
            @Override
            public void loadingDataError(Throwable throwable) {
                ToastUtils.showToast(throwable.getMessage());
            }
            @Override
            public void loadingDataSuccess(Object data) {
                onQuanNum((QuanNumRes) data);
            }
        });

    }

    /**
     * Handles the results of the coupon screen (1) and the address screen (2). Other request codes
     * are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // The coupon result is applied whenever data is present, whatever the result code.
            case 1:
                if (data != null) {
                    money = data.getStringExtra("money");
                    couponId = data.getStringExtra("couponId");

                    // An empty couponId means the user declined a coupon. The discount note is
                    // hidden and the pay amount goes back to the full price.
                    if (TextUtils.isEmpty(couponId)) {
                        quan.setVisibility(View.INVISIBLE);
                        quans.setVisibility(View.VISIBLE);
                        quans.setText("不使用优惠券");
                        quans.setTextColor(getResources().getColor(R.color.hui));
                        tvYouhui.setVisibility(View.INVISIBLE);
                        tvPayMoney.setText(price);
                    } else {
                        quan.setText("悦步" + money.substring(0, money.indexOf(".")) + "元优惠券");
                        quan.setVisibility(View.VISIBLE);
                        quans.setVisibility(View.VISIBLE);
                        quans.setText("-" + money + "元");
                        quans.setTextColor(getResources().getColor(R.color.themen_red));
                        tvYouhui.setVisibility(View.VISIBLE);
                        // The pay amount is the whole-number part of price minus the whole-number
                        // part of money. For example, price "100.00" and money "20.00" give "80",
                        // and tvYouhui shows a discount of 20. Fractional parts are dropped on
                        // both sides.
                        tvPayMoney.setText(String.valueOf(Integer.parseInt(price.substring(0, price.indexOf(".")))
                                - Integer.parseInt(money.substring(0, money.indexOf(".")))));
                        tvYouhui.setText("(已优惠" + money.substring(0, money.indexOf(".")) + "元)");
                    }

                }
                break;

            // The address is taken only when the result code is 200 and data is present, so
            // returning by other means keeps the old address and coordinates.
            case 2:
                if (resultCode == 200) {
                    if (data != null) {
                        String address = data.getStringExtra("address");
                        tvAddress.setText(address);
                        lat = data.getStringExtra("t_lat");
                        lon = data.getStringExtra("t_lon");
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Dispatches the five clickable views. The address and coupon screens are started for results
     * that onActivityResult handles. The visiting-time view fetches server time first, and bt_pay
     * runs submitOrder.
     */
    @OnClick({R.id.back, R.id.ll_address, R.id.bt_pay, R.id.rl_quan, R.id.ll_visiting_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_address:
                Intent i = new Intent(this, AddressActivity.class);
                i.putExtra("tid", tid);
                startActivityForResult(i, 2);
                break;
            case R.id.ll_visiting_time:
                // Requests server time with type "1" for this tid. The popup appears only after
                // the response arrives.
                HashMap<String, Object> params = orderParams.buildDateTypeTidParams("1", tid);
                presenter.getServerTime(params, new BaseDataCallback() {
                    public void onServerTime(ServerTimeRes serverTimeRes) {
                        // Without server_time nothing is shown, so the user sees no popup and no
                        // message.
                        if (serverTimeRes.getData().getServer_time() != null) {

                            showTimePopup(serverTimeRes.getData());
                        }
                    }
                    @Override
                    public void loadingDataError(Throwable throwable) {
                        // Errors here go to the base callback's handling instead of a toast.
                        super.loadingDataError(throwable);
                    }
                    @Override
                    public void loadingDataSuccess(Object data) {
                        onServerTime((ServerTimeRes) data);
                    }
                });
                break;
            case R.id.rl_quan:
                Intent intent = new Intent(this, QuanActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.bt_pay:
                submitOrder();
                break;
        }
    }

    /**
     * The order matters: setContentView, then bind, then create the presenter, then read tid, then
     * initData. initData writes to bound views and calls the presenter.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_layout);
        ButterKnife.bind(this);
        presenter = new ApiPresenter(OrderActivity.this);
        tid = getIntent().getStringExtra("tid");
        String name = getIntent().getStringExtra("name");
        initData();
        // Registers this screen with AppManager. PayActivity calls finishAllActivity on that
        // manager after a successful payment.
        AppManager.getInstance().addActivity(this);
        // Prefills the phone field with the stored "account" value. The user can still edit it
        // before submitting.
        etPhone.setText(SpUtils.getString("account"));
        tv_name.setText(name);
    }
}
