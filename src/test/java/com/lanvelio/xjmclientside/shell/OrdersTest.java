/*
 * Tests the orders tab. IndentFragment holds paging child fragments: ongoing orders, finished
 * orders and cancelled orders, with a TabLayout switching between them. Each test places orders
 * for a fresh user and sets their status fields directly on the server. It then checks which
 * buttons each row offers, where they lead, and what the server holds after cancelling or
 * deleting. The helpers all read the main field, so openOrders must run before any of them.
 */
package com.lanvelio.xjmclientside.shell;

import static com.lanvelio.xjmclientside.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import com.lanvelio.xjmclientside.MainActivity;
import com.lanvelio.xjmclientside.R;
import com.lanvelio.xjmclientside.Utils.SpUtils;
import com.lanvelio.xjmclientside.mvp.view.activity.EvaluateActivity;
import com.lanvelio.xjmclientside.mvp.view.activity.OrderActivity;
import com.lanvelio.xjmclientside.mvp.view.activity.PayActivity;
import com.lanvelio.xjmclientside.mvp.view.activity.ServStart;
import com.lanvelio.xjmclientside.mvp.view.activity.ServiceRecordActivity;
import com.lanvelio.xjmclientside.mvp.view.activity.TKXQActivity;
import com.lanvelio.xjmclientside.mvp.view.fragment.IndentFragment;
import com.lanvelio.xjmclientside.mvp.view.fragment.IndentFragmentInfor.IndentOneFragment;
import com.lanvelio.xjmclientside.mvp.view.fragment.IndentFragmentInfor.IndentThreeFragment;
import com.lanvelio.xjmclientside.mvp.view.fragment.IndentFragmentInfor.IndentTwoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    /**
     * Set only by openOrders; pages, orders and press fail on null before that.
     */
    private MainActivity main;

    private void openOrders() {
        main = startMain().get();
        click(main, R.id.htv_indent);
    }

    /** The pages of the orders tab. */
    private List<Fragment> pages() {
        // Tab fragments are tagged with their class name, and the pages live in IndentFragment's
        // child fragment manager.
        return main.getSupportFragmentManager().findFragmentByTag(IndentFragment.class.getName())
                .getChildFragmentManager().getFragments();
    }

    /** The list on this page of the orders tab, once it holds this many rows. */
    private RecyclerView orders(Class<? extends Fragment> page, int rows) {
        // Every page is scanned because several pages can exist at once. Only a page of the asked
        // class whose view exists and whose list holds exactly rows entries ends the wait. An
        // exact count means a list still showing an older size never passes:
        // orders(IndentOneFragment.class, 2) waits through a list of 0 or 3 rows.
        await(() -> {
            for (Fragment f : pages()) {
                if (page.isInstance(f) && f.getView() != null) {
                    RecyclerView rv = f.getView().findViewById(R.id.recycler_view_list);
                    if (rv.getAdapter().getItemCount() == rows) return true;
                }
            }
            return false;
        });
        for (Fragment f : pages()) {
            // Returns the first page of that class; null only when no such page exists at all.
            if (page.isInstance(f)) return f.getView().findViewById(R.id.recycler_view_list);
        }
        return null;
    }

    private Button button(RecyclerView rv, int position, int id) {
        return row(rv, position).findViewById(id);
    }

    /** Taps the row's button with this label; the screen it opened. */
    private Intent press(Button b, String text) {
        // The label is checked before the click, so a row showing the wrong action fails here
        // rather than at the started screen.
        assertEquals(text, b.getText().toString());
        b.performClick();
        return nextStartedActivity(main);
    }

    private void confirm() {
        // bt_que is the confirm button of the dialog opened by the click just before; it must be
        // called only after such a click.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_que).performClick();
    }

    @Test
    public void eachRowOffersWhatItsStatusAllows() {
        ApiServer.User user = signIn("13800005004");
        // Placed in this order and listed newest first, so the ongoing tab shows paid at row 0 and
        // pending at row 1. done moves to the finished tab.
        String pending = placeOrder(user), paid = placeOrder(user), done = placeOrder(user);
        server().notifyPaid(paid);
        // order_status 2 with order_status_id 5 is the state this test expects the finished tab to
        // list.
        server().order(done).order_status = 2;
        server().order(done).order_status_id = 5;
        openOrders();

        RecyclerView going = orders(IndentOneFragment.class, 2);  // newest first
        Intent refund = press(button(going, 0, R.id.button), "申请退款");
        assertEquals(TKXQActivity.class.getName(), refund.getComponent().getClassName());
        assertEquals(paid, refund.getStringExtra("order_sn"));
        assertEquals(ServStart.class.getName(), press(button(going, 0, R.id.button2), "开始服务").getComponent().getClassName());
        Intent pay = press(button(going, 1, R.id.button), "继续付款");
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(pending, pay.getStringExtra("order_sn"));
        assertEquals(1, pay.getIntExtra("type", 0));
        // Cancelling the unpaid row: afterwards the list drops from 2 rows to 1, and the server
        // holds order_status_id 7 for that order.
        button(going, 1, R.id.button2).performClick();  // 取消订单, then confirm
        confirm();
        await(() -> going.getAdapter().getItemCount() == 1);
        assertEquals(7, server().order(pending).order_status_id);

        TabLayout tabs = main.findViewById(R.id.tab_layout);
        // Selecting tab 1 brings the finished page into view; orders() then waits for its one row.
        tabs.getTabAt(1).select();
        Intent rate = press(button(orders(IndentTwoFragment.class, 1), 0, R.id.button), "去评价");
        assertEquals(EvaluateActivity.class.getName(), rate.getComponent().getClassName());
        assertEquals(done, rate.getStringExtra("order_sn"));

        tabs.getTabAt(2).select();
        RecyclerView cancelled = orders(IndentThreeFragment.class, 1);
        button(cancelled, 0, R.id.button).performClick();  // 再来一单
        Intent again = nextStartedActivity(main);
        assertEquals(OrderActivity.class.getName(), again.getComponent().getClassName());
        // Ordering again reopens the same goods: tid "1" in the intent, and the goods name stored
        // through SpUtils.
        assertEquals("1", again.getStringExtra("tid"));
        assertEquals("经典足疗", SpUtils.getString("goodsname"));
        assertEquals("删除订单", button(cancelled, 0, R.id.button2).getText().toString());
        button(cancelled, 0, R.id.button2).performClick();
        confirm();
        // Deleting removes the order from the server entirely, so order(pending) becomes null.
        await(() -> server().order(pending) == null);
    }

    @Test
    public void noOrdersLeadBackHome() {
        signIn("13800005005");
        openOrders();
        // Waits for the list to settle at zero rows before checking the empty note.
        orders(IndentOneFragment.class, 0);
        View empty = main.findViewById(R.id.ll_indent_one);
        await(() -> empty.getVisibility() == View.VISIBLE);
        click(main, R.id.bt_home);
        assertTrue(((RadioButton) main.findViewById(R.id.htv_home)).isChecked());
    }

    @Test
    public void paidOrderKeepsStartServiceAfterTheListReloads() {
        ApiServer.User user = signIn("13800005007");
        // The three orders are paid, then set to order_status_id 2 and 3. The unpaid order placed
        // next is newest, so the list reads: row 0 unpaid, row 1 serving, row 2 refunding, row 3
        // paid.
        String paid = placeOrder(user), refunding = placeOrder(user), serving = placeOrder(user);
        for (String sn : new String[]{paid, refunding, serving}) server().notifyPaid(sn);
        server().order(refunding).order_status_id = 2;
        server().order(serving).order_status_id = 3;
        placeOrder(user);
        openOrders();
        RecyclerView going = orders(IndentOneFragment.class, 4);
        button(going, 0, R.id.button2).performClick();  // 取消订单 on the unpaid order on top, then confirm
        confirm();
        // After the cancel the rows shift up: 0 serving, 1 refunding, 2 paid. Row 2 must therefore
        // show the paid order's own start button.
        await(() -> going.getAdapter().getItemCount() == 3);
        Button start = button(going, 2, R.id.button2);
        assertEquals("开始服务", start.getText().toString());
        assertEquals(View.VISIBLE, start.getVisibility());
        // Row 1 held the serving order before the reload; a click opening nothing shows the row
        // took on the refunding order's state.
        row(going, 1).performClick();  // the refunding row, where the in-service order was: it opens nothing
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void noFinishedOrdersShowTheEmptyNote() {
        signIn("13800005008");
        openOrders();
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // The empty note is looked up inside this page, since main.findViewById could return the
        // ll_indent_one of another page.
        View page = (View) orders(IndentTwoFragment.class, 0).getParent();
        await(() -> page.findViewById(R.id.ll_indent_one).getVisibility() == View.VISIBLE);
        assertEquals("去首页逛逛", text(page, R.id.bt_home));
    }

    @Test
    public void consumptionRecordListsTheFinishedOrders() {
        ApiServer.User user = signIn("13800005009");
        String newest = null;
        // Ten finished orders, plus one paid but unfinished order below, which the record must
        // leave out.
        for (int i = 0; i < 10; i++) {
            newest = placeOrder(user);
            server().notifyPaid(newest);
            server().order(newest).order_status = 2;
            server().order(newest).order_status_id = 5;
        }
        server().notifyPaid(placeOrder(user));  // paid, not yet finished
        ServiceRecordActivity record = start(ServiceRecordActivity.class, new Intent());
        // The first load shows 9 rows. After the scroll-to-end load, 10 means all the finished
        // orders and not the eleventh, unfinished one.
        RecyclerView list = list(record, R.id.xRecyclerView, 9);
        View first = row(list, 0);
        assertEquals("经典足疗", text(first, R.id.tv_name));
        assertEquals("小李", text(first, R.id.tv_sex));
        assertEquals("98.00", text(first, R.id.tv_type));
        // The time text must match the server's add_time string exactly.
        assertEquals(server().order(newest).add_time, text(first, R.id.tv_time));
        // Record rows hide both action buttons, and the empty note stays hidden while rows exist.
        assertEquals(View.GONE, first.findViewById(R.id.bt_quxiao).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.bt_que).getVisibility());
        assertEquals(View.GONE, record.findViewById(R.id.ll_collect).getVisibility());
        list.scrollToPosition(8);
        row(list, 8);
        // Reporting an idle scroll state with the last row reached is what asks for the next page.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        list(record, R.id.xRecyclerView, 10);

        // A second user with no orders must get the empty note and zero rows.
        signIn("13800005010");
        ServiceRecordActivity none = start(ServiceRecordActivity.class, new Intent());
        await(() -> none.findViewById(R.id.ll_collect).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) none.findViewById(R.id.xRecyclerView)).getAdapter().getItemCount());
    }
}
