/*
 * Tests coupon choice for an order and the address screen. The user holds two coupons that differ
 * only in area, and the stored city is set so that one of them doesn't apply. The address test
 * deletes a saved address and picks the other. It then replaces the address through a place search
 * result and submits, after each required field has been checked.
 */
package com.lanvelio.xjmclientside.account;

import static com.lanvelio.xjmclientside.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.lanvelio.xjmclientside.R;
import com.lanvelio.xjmclientside.Utils.SpUtils;
import com.lanvelio.xjmclientside.mvp.view.activity.AddressActivity;
import com.lanvelio.xjmclientside.mvp.view.activity.PoiAroundSearchActivity;
import com.lanvelio.xjmclientside.mvp.view.activity.QuanActivity;
import com.lanvelio.xjmclientside.mvp.view.activity.QuanCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class CouponAddressTest {

    @Test
    public void couponChosenForTheOrderOrNone() {
        ApiServer.User u = signIn("13500135009");
        // The user's first coupon, which this test needs to exist right after sign-in.
        ApiServer.Coupon welcome = u.coupons.get(0);
        ApiServer.Coupon wuhan = new ApiServer.Coupon();
        wuhan.id = "c-wuhan";
        wuhan.name = "武汉专享券";
        wuhan.money = "50.00";
        wuhan.area = "武汉";
        // Same validity dates as the first coupon, so only the area separates the two.
        wuhan.send_time = welcome.send_time;
        wuhan.end_time = welcome.end_time;
        u.coupons.add(wuhan);
        // The stored city differs from the new coupon's area.
        SpUtils.putString("CITY", "北京");
        SpUtils.putString("proid", "1");

        QuanActivity pick = start(QuanActivity.class, new Intent());
        RecyclerView list = list(pick, R.id.xRecyclerView, 2);
        // The count shows 1 although two rows are listed.
        assertEquals("1", text(pick, R.id.tv_num));
        // Row 0 is the area-limited coupon; tapping it is refused with a toast and sets no result.
        row(list, 0).performClick();
        awaitToast("此券不可使用");
        // The row shows the amount without decimals, while the result below carries 20.00.
        assertEquals("20", text(row(list, 1), R.id.tv_money));
        row(list, 1).performClick();
        assertEquals(1, shadowOf(pick).getResultCode());
        assertEquals(welcome.id, shadowOf(pick).getResultIntent().getStringExtra("couponId"));
        assertEquals("20.00", shadowOf(pick).getResultIntent().getStringExtra("money"));

        // A fresh screen, since the first one has already set its result.
        QuanActivity none = start(QuanActivity.class, new Intent());
        click(none, R.id.rl_bushiy);
        assertEquals(1, shadowOf(none).getResultCode());
        // Choosing no coupon returns result code 1 with an empty coupon id.
        assertEquals("", shadowOf(none).getResultIntent().getStringExtra("couponId"));

        QuanCenterActivity mine = start(QuanCenterActivity.class, new Intent());
        // The coupon center lists both coupons, the added one first.
        assertEquals("武汉专享券", text(row(list(mine, R.id.xRecyclerView, 2), 0), R.id.tv_name));
    }

    @Test
    public void addressPickedDeletedSearchedAndSubmitted() {
        ApiServer.User u = signIn("13500135010");
        for (String[] a : new String[][]{{"a1", "北京市东城区王府井", "8号"}, {"a2", "北京市西城区金融街", "3号"}}) {
            ApiServer.Address x = new ApiServer.Address();
            x.address_id = a[0];
            x.address = a[1];
            x.house_number = a[2];
            u.addresses.add(x);
        }
        AddressActivity screen = start(AddressActivity.class, new Intent().putExtra("tid", "1"));
        // Submitting before any address is set is refused.
        click(screen, R.id.bt_query_address);
        awaitToast("请输入地址");

        RecyclerView list = list(screen, R.id.xRecyclerView, 2);
        // Deleting the second row removes it from the server's list as well as from the screen.
        row(list, 1).findViewById(R.id.ll_delate).performClick();
        list(screen, R.id.xRecyclerView, 1);
        assertEquals(1, u.addresses.size());
        // Tapping a saved address fills both the address and the detail field.
        row(list, 0).findViewById(R.id.tv_address).performClick();
        assertEquals("北京市东城区王府井", text(screen, R.id.tv_address));
        assertEquals("8号", text(screen, R.id.et_address_infor));

        click(screen, R.id.ll_address_item);
        Intent search = nextStartedActivity(screen);
        assertEquals(PoiAroundSearchActivity.class.getName(), search.getComponent().getClassName());
        // Answers the search screen with the same result code and extra that
        // PoiAroundSearchActivity returns.
        shadowOf(screen).receiveResult(search, 201, new Intent().putExtra("current_location", "北京市朝阳区三里屯"));
        assertEquals("北京市朝阳区三里屯", text(screen, R.id.tv_address));
        // Clearing the detail field makes the next submit ask for it.
        type(screen, R.id.et_address_infor, "");
        click(screen, R.id.bt_query_address);
        awaitToast("请输入详细地址");
        type(screen, R.id.et_address_infor, "5号楼");
        click(screen, R.id.bt_query_address);

        await(screen::isFinishing);
        assertEquals(200, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        // The returned address joins the place and the detail with two spaces.
        assertEquals("北京市朝阳区三里屯  5号楼", result.getStringExtra("address"));
        assertEquals("30.5928", result.getStringExtra("t_lat"));
        assertEquals("114.3055", result.getStringExtra("t_lon"));
        // The submitted address is added after the one left by the deletion, so it sits at index
        // 1.
        assertEquals("5号楼", u.addresses.get(1).house_number);
    }
}
