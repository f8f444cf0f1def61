/*
 * Runs one paid order through the in-service screen and then the rating screen. ServStart shows
 * the order and technician and dials customer service and the technician. It moves from arrival to
 * ending the service through a confirm dialog, which must set the order's status to 5 on the
 * server and open EvaluateActivity. The rating part checks that the tags follow the good or bad
 * rating and that the submitted comment carries its text, type and tag.
 */
package com.lanvelio.xjmclientside.booking;

import static com.lanvelio.xjmclientside.TestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.ViewGroup;

import com.lanvelio.xjmclientside.R;
import com.lanvelio.xjmclientside.mvp.view.activity.EvaluateActivity;
import com.lanvelio.xjmclientside.mvp.view.activity.ServStart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.ApiServer;

/** Jobs 7 and 8: the service in progress up to its end, then rating it. */
@RunWith(RobolectricTestRunner.class)
public class ServiceAndRatingTest {
    private ApiServer.User user;

    @Before
    public void setUp() {
        user = signIn("13700000405");
    }

    @Test
    public void serviceArrivesEndsAndIsRated() {
        // placeOrder and notifyPaid give the service screen a paid order to load.
        String sn = placeOrder(user);
        server().notifyPaid(sn);
        ServStart serv = start(ServStart.class, new Intent().putExtra("order_sn", sn));
        awaitText(serv, R.id.tv_project, "经典足疗");
        assertEquals("小李", text(serv, R.id.tv_js_msg));
        click(serv, R.id.ll_kf);
        assertEquals("tel:400-000-0000", nextStartedActivity(serv).getData().toString());
        click(serv, R.id.ll_js);
        Intent dial = nextStartedActivity(serv);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getData().toString());

        click(serv, R.id.bt_start);
        awaitText(serv, R.id.tv, "技师已到达");
        assertEquals("结束服务", text(serv, R.id.bt_start));
        // Tapping tv_get after arrival must leave the arrival state shown.
        click(serv, R.id.tv_get);
        awaitText(serv, R.id.tv, "技师已到达");
        click(serv, R.id.bt_start);
        // The second tap on bt_start asks for confirmation, and bt_que is that dialog's confirm
        // button.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_que).performClick();
        await(serv::isFinishing);
        Intent rate = nextStartedActivity(serv);
        assertEquals(EvaluateActivity.class.getName(), rate.getComponent().getClassName());
        assertEquals(5, server().order(sn).order_status_id);

        EvaluateActivity evaluate = start(EvaluateActivity.class, rate);
        awaitText(evaluate, R.id.tv_nickname, "技师：小李");
        ViewGroup tags = evaluate.findViewById(R.id.id_flowlayout);
        await(() -> tags.getChildCount() == 3);
        tags.getChildAt(2).performClick();  // picked, then dropped with the rating switch
        // The bad rating offers two tags, so switching drops the third tag picked above; back on
        // the good rating, three show again and only the first is picked, so the stored tags are
        // "1".
        click(evaluate, R.id.ll_chapin);
        await(() -> tags.getChildCount() == 2);
        click(evaluate, R.id.ll_haopin);
        await(() -> tags.getChildCount() == 3);
        tags.getChildAt(0).performClick();
        type(evaluate, R.id.tv_service_content, "准时，手法好");
        click(evaluate, R.id.bt_get);
        awaitToast("评价成功");
        assertTrue(evaluate.isFinishing());
        ApiServer.Comment comment = server().comments.get(server().comments.size() - 1);
        assertEquals("准时，手法好", comment.content);
        // Type "0" is what the good rating records.
        assertEquals("0", comment.type);
        assertEquals("1", comment.tags);
        assertEquals("1", server().order(sn).is_comment);
    }
}
