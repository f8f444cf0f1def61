/*
 * Tests the message, favourites and points lists for a freshly signed-in user. Messages load a
 * page at a time, and tapping one marks it read on the server. A favourite is removed through a
 * confirm dialog. The points screen links to a log and to an exchange that spends points on a
 * coupon.
 */
package com.lanvelio.xjmclientside.account;

import static com.lanvelio.xjmclientside.TestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanvelio.xjmclientside.R;
import com.lanvelio.xjmclientside.mvp.view.activity.CollectActivity;
import com.lanvelio.xjmclientside.mvp.view.activity.CreditsExchangeActivity;
import com.lanvelio.xjmclientside.mvp.view.activity.IntegralActivity;
import com.lanvelio.xjmclientside.mvp.view.activity.IntegralInforActivity;
import com.lanvelio.xjmclientside.mvp.view.activity.MessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    @Test
    public void messagesPageAndTappingOneMarksItRead() {
        ApiServer.User u = signIn("13600136006");
        // Nine messages are added, but the assertions below expect ten in all, with the last one
        // added shown first.
        for (int i = 1; i <= 9; i++) {
            ApiServer.Msg m = new ApiServer.Msg();
            m.m_id = "m" + i;
            m.title = "通知" + i;
            m.content = "内容" + i;
            u.messages.add(m);
        }
        MessageActivity screen = start(MessageActivity.class, new Intent());
        RecyclerView list = list(screen, R.id.xRecyclerView, 9);
        // Scrolling to the last row, laying it out and reporting the scroll as idle triggers
        // loading the next page, after which a tenth row appears.
        list.scrollToPosition(8);
        row(list, 8);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        list(screen, R.id.xRecyclerView, 10);

        View first = row(list, 0);
        assertEquals("通知9", text(first, R.id.tv_message_title));
        // A visible find_btn marks the message as unread.
        assertEquals(View.VISIBLE, first.findViewById(R.id.find_btn).getVisibility());
        first.performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof com.lanvelio.xjmclientside.view.MessageDialog);
        assertEquals("内容9", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_message_body));
        // Index 9 is the message shown first, and the server marks it read as soon as it is
        // opened.
        assertEquals("1", u.messages.get(9).is_read);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_que).performClick();
        // Closing the dialog redraws the row with the unread mark hidden.
        await(() -> row(list, 0).findViewById(R.id.find_btn).getVisibility() == View.INVISIBLE);
    }

    @Test
    public void favouriteCancelledThroughTheDialog() {
        ApiServer.User u = signIn("13600136007");
        u.favourites.addAll(Arrays.asList("1", "2"));
        CollectActivity screen = start(CollectActivity.class, new Intent());
        RecyclerView list = list(screen, R.id.xRecyclerView, 2);
        // The empty-state layout stays hidden while favourites exist.
        assertEquals(View.GONE, screen.findViewById(R.id.ll_collect).getVisibility());
        // Row 0 is the favourite added last, so cancelling it leaves only 1.
        row(list, 0).findViewById(R.id.bt_quxiao).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_que).performClick();
        awaitToast("已取消收藏");
        assertEquals(Arrays.asList("1"), u.favourites);
        list(screen, R.id.xRecyclerView, 1);
    }

    @Test
    public void pointsDetailAndExchange() {
        ApiServer.User u = signIn("13600136008");
        IntegralActivity points = start(IntegralActivity.class, new Intent());
        // A new user starts with 100 points.
        await(() -> "100".equals(text(points, R.id.tv_point)));

        click(points, R.id.ll_detail);
        Intent detail = nextStartedActivity(points);
        assertEquals(IntegralInforActivity.class.getName(), detail.getComponent().getClassName());
        IntegralInforActivity log = start(IntegralInforActivity.class, detail);
        View entry = row(list(log, R.id.xRecyclerView, 1), 0);
        assertEquals("新用户注册", text(entry, R.id.tv_name));
        assertEquals("+100分", text(entry, R.id.tv_how));

        click(points, R.id.rl_jifenduihuan);
        Intent exchange = nextStartedActivity(points);
        CreditsExchangeActivity shop = start(CreditsExchangeActivity.class, exchange);
        RecyclerView offers = list(shop, R.id.XRecyclerView, 3);
        // The second offer is listed but cannot be tapped.
        assertFalse(row(offers, 1).findViewById(R.id.im_click).isClickable());
        row(offers, 0).findViewById(R.id.im_click).performClick();
        awaitToast("兑换成功");
        // Exchanging the first offer spends all 100 points and adds a coupon to the one the user
        // already had.
        assertEquals(0, u.points);
        assertEquals(2, u.coupons.size());
    }
}
