/*
 * Covers the refund form and the refund status page through each decision the server can record.
 * apply fills in the form with the first reason from its dialog and returns the intent it starts
 * for the status page. status reopens that page with the same intent and waits for its state text.
 * Between visits the test moves the decision with decideRefund: a first refusal offers a new
 * application, a second offers customer service, and the agreed and refunded states hide parts of
 * the page. One visit made offline checks that the button still opens the contact page.
 */
package com.lanvelio.xjmclientside.booking;

import static com.lanvelio.xjmclientside.TestSupport.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.lanvelio.xjmclientside.R;
import com.lanvelio.xjmclientside.mvp.view.activity.AboutWeActivity;
import com.lanvelio.xjmclientside.mvp.view.activity.TKXQActivity;
import com.lanvelio.xjmclientside.mvp.view.activity.TKZTActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

/** Job 9: applying for a refund and following its four statuses. */
@RunWith(RobolectricTestRunner.class)
public class RefundTest {
    private ApiServer.User user;

    @Before
    public void setUp() {
        user = signIn("13700000406");
    }

    /** Applies with the first reason, as the user does on the refund form; returns the status screen's intent. */
    private Intent apply(Intent form, boolean tryWithoutReason) {
        TKXQActivity refund = start(TKXQActivity.class, form);
        awaitText(refund, R.id.tv_project, "经典足疗");
        // Only the first application tries submitting with no reason, which must be refused with a
        // toast.
        if (tryWithoutReason) {
            click(refund, R.id.bt_tj);
            awaitToast("请选择退款原因");
        }
        click(refund, R.id.ll_reason);
        // The reason dialog fills its list after it shows, so the wait checks both that it is up
        // and that it holds three reasons.
        await(() -> reasonList() != null && reasonList().getAdapter().getCount() == 3);
        ListView reasons = reasonList();
        View row = reasons.getAdapter().getView(0, null, reasons);
        // Clicking the row's ll_time child picks the reason, which then shows on the form next to
        // the order price.
        row.findViewById(R.id.ll_time).performClick();
        assertEquals("计划有变，不需要了", text(refund, R.id.tv_reason));
        assertEquals("¥98.00", text(refund, R.id.tv_price));
        click(refund, R.id.bt_tj);
        // Submitting closes the form, so the wait is on isFinishing and the toast is read straight
        // after.
        await(refund::isFinishing);
        assertEquals("退款申请已提交", ShadowToast.getTextOfLatestToast());
        return nextStartedActivity(refund);
    }

    private static ListView reasonList() {
        // Takes the first dialog shown so far that is still showing and holds lv_reason; returns
        // null while none is up, which keeps the wait above polling.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.lv_reason) != null) return dialog.findViewById(R.id.lv_reason);
        }
        return null;
    }

    private TKZTActivity status(Intent intent, String shown) {
        TKZTActivity page = start(TKZTActivity.class, intent);
        awaitText(page, R.id.tv_dispose, shown);
        return page;
    }

    @Test
    public void refundAppliedChangedAndFollowed() {
        String sn = placeOrder(user);
        server().notifyPaid(sn);
        Intent statusIntent = apply(new Intent().putExtra("order_sn", sn), true);
        assertEquals(TKZTActivity.class.getName(), statusIntent.getComponent().getClassName());
        TKZTActivity page = status(statusIntent, "请等待后台处理");
        assertEquals("退款金额：98.00", text(page, R.id.tv_money));
        ApiServer server = server();

        // Code "2" is a refusal; after the first one, the button offers to change the application.
        server.decideRefund(sn, "2");
        page = status(statusIntent, "技师拒绝退款");
        assertEquals("修改申请", text(page, R.id.bt_xiugai));
        click(page, R.id.bt_xiugai);
        Intent form = nextStartedActivity(page);
        assertEquals(TKXQActivity.class.getName(), form.getComponent().getClassName());
        apply(form, false);

        // A second refusal after applying again turns the same button into a customer service
        // link.
        server.decideRefund(sn, "2");
        page = status(statusIntent, "技师拒绝退款");
        assertEquals("联系客服", text(page, R.id.bt_xiugai));
        click(page, R.id.bt_xiugai);
        assertEquals(AboutWeActivity.class.getName(), nextStartedActivity(page).getComponent().getClassName());

        // With the server out of reach the page cannot load the refund state, yet its button must
        // still open AboutWeActivity.
        pointAt(offline());
        TKZTActivity unanswered = start(TKZTActivity.class, statusIntent);
        server();
        click(unanswered, R.id.bt_xiugai);
        assertEquals(AboutWeActivity.class.getName(), nextStartedActivity(unanswered).getComponent().getClassName());

        // Codes "0" and "3" are agreement and completed refund; agreement hides ll_item, and
        // completion hides the button altogether.
        server.decideRefund(sn, "0");
        page = status(statusIntent, "技师已同意退款");
        assertEquals(View.GONE, page.findViewById(R.id.ll_item).getVisibility());
        server.decideRefund(sn, "3");
        page = status(statusIntent, "退款成功");
        assertEquals(View.GONE, page.findViewById(R.id.bt_xiugai).getVisibility());
    }
}
