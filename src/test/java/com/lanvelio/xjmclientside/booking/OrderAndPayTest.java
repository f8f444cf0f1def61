/*
 * Drives the order screen and then the payment screen end to end against the server, with a user
 * signed in and the chosen item's fields written to SpUtils in setUp. The order screen reads those
 * fields. The main test applies a coupon and goes through the phone and address checks. It then
 * picks tomorrow's first free slot from the time popup, places the order and reads the stored
 * order back. Payment is tried with the other channel, then with a failing PayTask, then with one
 * answered as paid, which must open the service screen and close both screens.
 */
package com.lanvelio.xjmclientside.booking;

import static com.lanvelio.xjmclientside.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.ListView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.lanvelio.xjmclientside.R;
import com.lanvelio.xjmclientside.Utils.SpUtils;
import com.lanvelio.xjmclientside.Utils.TimePopupWindow;
import com.lanvelio.xjmclientside.entity.ServerTimeRes;
import com.lanvelio.xjmclientside.entity.impl.CollectListener;
import com.lanvelio.xjmclientside.mvp.view.activity.AddressActivity;
import com.lanvelio.xjmclientside.mvp.view.activity.OrderActivity;
import com.lanvelio.xjmclientside.mvp.view.activity.PayActivity;
import com.lanvelio.xjmclientside.mvp.view.activity.QuanActivity;
import com.lanvelio.xjmclientside.mvp.view.activity.ServStart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.ApiServer;

/** Jobs 5 and 6: placing an order (coupon, address, time slot) and paying it through the Alipay stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OrderAndPayTest {
    private ApiServer.User user;

    @Before
    public void setUp() {
        // The returned user is kept so the test can hand back the id of this user's first coupon
        // as the picked coupon.
        user = signIn("13700000404");
        // what the service type page stores for the item "经典足疗"
        SpUtils.putString("goodsname", "经典足疗");
        // Price "98.00" and time "60" make up the header "98.00元/60分钟" checked below, and the
        // 20.00 coupon later brings the amount to pay down to 78.
        SpUtils.putString("price", "98.00");
        SpUtils.putString("time", "60");
        SpUtils.putString("goodsid", "101");
        SpUtils.putString("proid", "1");
        SpUtils.putString("CITY", "武汉");
    }

    @Test
    public void orderWithCouponAddressAndSlotThenPay() {
        OrderActivity order = start(OrderActivity.class, new Intent().putExtra("tid", "1").putExtra("name", "小李"));
        assertEquals("98.00元/60分钟", text(order, R.id.tv_goodprice));
        assertEquals("13700000404", text(order, R.id.et_phone));
        // awaitText is needed because the coupon count arrives from the server after the screen
        // starts.
        awaitText(order, R.id.tv_quan, "1张优惠券待使用");

        click(order, R.id.rl_quan);
        Intent quan = nextStartedActivity(order);
        assertEquals(QuanActivity.class.getName(), quan.getComponent().getClassName());
        // Result code 1 with money and couponId extras is taken as a picked coupon: 98 minus 20 is
        // shown as "78" here, while the placed order stores "78.00".
        shadowOf(order).receiveResult(quan, 1, new Intent().putExtra("money", "20.00").putExtra("couponId", user.coupons.get(0).id));
        assertEquals("悦步20元优惠券", text(order, R.id.tv_quan));
        assertEquals("78", text(order, R.id.tv_pay_money));

        // The phone is checked before the address, so the second click, with the phone typed back,
        // stops only at the missing address.
        type(order, R.id.et_phone, "");
        click(order, R.id.bt_pay);
        awaitToast("请输入手机号码");
        type(order, R.id.et_phone, "13700000404");
        click(order, R.id.bt_pay);
        awaitToast("输入服务地址");

        click(order, R.id.ll_address);
        Intent address = nextStartedActivity(order);
        assertEquals(AddressActivity.class.getName(), address.getComponent().getClassName());
        assertEquals("1", address.getStringExtra("tid"));
        // Code 200 carries the picked address and its coordinates; the second result with a null
        // intent must leave this address in place, as the placed order still holds it.
        shadowOf(order).receiveResult(address, 200, new Intent().putExtra("address", "光谷1号 2单元")
                .putExtra("t_lat", "30.59").putExtra("t_lon", "114.30"));
        shadowOf(order).receiveResult(address, 200, null);  // the address screen left again with no pick

        click(order, R.id.ll_visiting_time);
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListView slots = popup.findViewById(R.id.lv_time);
        // A one-element array lets the anonymous observer set a flag that the wait below can read;
        // it flips once the adapter reloads for tomorrow.
        boolean[] tomorrowLoaded = {false};
        slots.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                tomorrowLoaded[0] = true;
            }
        });
        popup.findViewById(R.id.tv_tomorrow).performClick();
        await(() -> tomorrowLoaded[0]);
        View slot = null;
        // Walks from the last row back to the first, so the row kept is the first one whose full
        // marker tv_yyy is hidden; if every row is full, slot stays null and the test fails.
        for (int i = slots.getAdapter().getCount() - 1; i >= 0; i--) {
            View row = slots.getAdapter().getView(i, null, slots);
            if (row.findViewById(R.id.tv_yyy).getVisibility() == View.GONE) slot = row; // not full
        }
        String time = text(slot, R.id.tv_time);
        slot.performClick();
        assertTrue(text(order, R.id.tv_serve_time).endsWith("(明天) " + time));

        click(order, R.id.bt_pay);
        // Placing the order starts the pay screen with an order_sn, which is then used to read the
        // order back from the server.
        Intent payIntent = nextStartedActivity(order);
        String sn = payIntent.getStringExtra("order_sn");
        ApiServer.Order placed = server().order(sn);
        assertEquals("78.00", placed.order_amount);
        assertEquals("光谷1号 2单元", placed.address);
        assertEquals(time, placed.date_time);

        // The pay screen is started from that same intent.
        PayActivity pay = start(PayActivity.class, payIntent);
        awaitText(pay, R.id.tv_price, "78.00元");
        assertEquals("经典足疗", text(pay, R.id.tv_xiangmu));
        assertEquals("-20.00元", text(pay, R.id.tv_youhuiquan));
        // The other channel only shows a toast and starts nothing.
        click(pay, R.id.rl_weixin);
        click(pay, R.id.bt_query);
        awaitToast("下个版本更新微信支付哦~");

        // Before answerPaidForTest is called, payment fails and the pay screen must stay open.
        click(pay, R.id.rl_zhifubao);
        click(pay, R.id.bt_query);
        awaitToast("支付失败");
        assertFalse(pay.isFinishing());

        PayTask.answerPaidForTest();
        click(pay, R.id.bt_query);
        awaitToast("支付成功");
        Intent serv = nextStartedActivity(pay);
        assertEquals(ServStart.class.getName(), serv.getComponent().getClassName());
        assertEquals(sn, serv.getStringExtra("order_sn"));
        assertTrue(pay.isFinishing());
        // Success also finishes the order screen that started the payment.
        assertTrue(order.isFinishing());
    }

    @Test
    public void slotFromTheFirstListIsToday() {
        OrderActivity order = start(OrderActivity.class, new Intent().putExtra("tid", "1"));
        // A one-slot day is enough for the popup's first list; clicking row 0 must pass "1" as the
        // date to the three-argument refresh, the only overload this check uses.
        ServerTimeRes.DataBean today = new Gson().fromJson("{\"today\":\"06-01\",\"tomorrow\":\"06-02\","
                + "\"server_time\":[{\"server_time\":\"10:30\",\"status\":1}]}", ServerTimeRes.DataBean.class);
        String[] picked = new String[1];
        TimePopupWindow popup = new TimePopupWindow(order, today, "1", new CollectListener() {
            public void refresh() {
            }

            public void refresh(String a, String b) {
            }

            public void refresh(String id, String date, String time) {
                picked[0] = date;
            }
        });
        ListView slots = popup.getContentView().findViewById(R.id.lv_time);
        slots.getAdapter().getView(0, null, slots).performClick();
        assertEquals("1", picked[0]);
    }
}
