package com.lanvelio.xjmclientside.shell;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import com.lanvelio.xjmclientside.MainActivity;
import com.lanvelio.xjmclientside.R;
import com.lanvelio.xjmclientside.TestSupport;
import com.lanvelio.xjmclientside.Utils.SpUtils;
import com.lanvelio.xjmclientside.mvp.view.activity.EvaluateActivity;
import com.lanvelio.xjmclientside.mvp.view.activity.OrderActivity;
import com.lanvelio.xjmclientside.mvp.view.activity.PayActivity;
import com.lanvelio.xjmclientside.mvp.view.activity.ServStart;
import com.lanvelio.xjmclientside.mvp.view.activity.TKXQActivity;
import com.lanvelio.xjmclientside.mvp.view.fragment.IndentFragmentInfor.IndentOneFragment;
import com.lanvelio.xjmclientside.mvp.view.fragment.IndentFragmentInfor.IndentThreeFragment;
import com.lanvelio.xjmclientside.mvp.view.fragment.IndentFragmentInfor.IndentTwoFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    private ApiServer server;
    private MainActivity main;

    @Before
    public void setUp() {
        server = TestSupport.server();
        SpUtils.putInt("sp_first_into", 2);
    }

    private void openOrders(String account) {
        ApiServer.User user = server.signIn(account);
        SpUtils.putString("userid", user.uid);
        SpUtils.putString("token", user.token);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.htv_indent).performClick();
    }

    /** An order placed as the order screen places it; returns its number. */
    private String place(String account) throws Exception {
        ApiServer.User u = server.user(account);
        FormBody form = new FormBody.Builder().add("a-user_id", u.uid).add("b-goods_id", "101").add("c-t_id", "1")
                .add("e-mobile", account).add("g-address", "解放大道1号").add("h-token", u.token).build();
        String body = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "Order/confirm_order").post(form).build())
                .execute().body().string();
        return body.replaceAll(".*\"data\":\"(\\w+)\".*", "$1");
    }

    private RecyclerView list(Class<? extends Fragment> page, int rows) {
        TestSupport.await(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (page.isInstance(f) && f.getView() != null) {
                    RecyclerView rv = f.getView().findViewById(R.id.recycler_view_list);
                    if (rv.getAdapter().getItemCount() == rows) return true;
                }
            }
            return false;
        });
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) return f.getView().findViewById(R.id.recycler_view_list);
        }
        return null;
    }

    private Button button(RecyclerView rv, int row, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return rv.findViewHolderForAdapterPosition(row).itemView.findViewById(id);
    }

    private Intent click(Button b, String text) {
        assertEquals(text, b.getText().toString());
        b.performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    private void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_que).performClick();
    }

    @Test
    public void eachRowOffersWhatItsStatusAllows() throws Exception {
        String account = "13800005004";
        server.signIn(account);
        String pending = place(account), paid = place(account), done = place(account);
        server.notifyPaid(paid);
        server.order(done).order_status = 2;
        server.order(done).order_status_id = 5;
        openOrders(account);

        RecyclerView going = list(IndentOneFragment.class, 2);  // newest first
        Intent refund = click(button(going, 0, R.id.button), "申请退款");
        assertEquals(TKXQActivity.class.getName(), refund.getComponent().getClassName());
        assertEquals(paid, refund.getStringExtra("order_sn"));
        assertEquals(ServStart.class.getName(), click(button(going, 0, R.id.button2), "开始服务").getComponent().getClassName());
        Intent pay = click(button(going, 1, R.id.button), "继续付款");
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(pending, pay.getStringExtra("order_sn"));
        assertEquals(1, pay.getIntExtra("type", 0));
        button(going, 1, R.id.button2).performClick();  // 取消订单, then confirm
        confirm();
        TestSupport.await(() -> going.getAdapter().getItemCount() == 1);
        assertEquals(7, server.order(pending).order_status_id);

        TabLayout tabs = main.findViewById(R.id.tab_layout);
        tabs.getTabAt(1).select();
        Intent rate = click(button(list(IndentTwoFragment.class, 1), 0, R.id.button), "去评价");
        assertEquals(EvaluateActivity.class.getName(), rate.getComponent().getClassName());
        assertEquals(done, rate.getStringExtra("order_sn"));

        tabs.getTabAt(2).select();
        RecyclerView cancelled = list(IndentThreeFragment.class, 1);
        button(cancelled, 0, R.id.button).performClick();  // 再来一单
        TestSupport.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent again = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("1", again.getStringExtra("tid"));
        assertEquals("经典足疗", SpUtils.getString2("goodsname"));
        assertEquals("删除订单", button(cancelled, 0, R.id.button2).getText().toString());
        button(cancelled, 0, R.id.button2).performClick();
        confirm();
        TestSupport.await(() -> server.order(pending) == null);
    }

    @Test
    public void noOrdersLeadBackHome() {
        openOrders("13800005005");
        list(IndentOneFragment.class, 0);
        View empty = main.findViewById(R.id.ll_indent_one);
        TestSupport.await(() -> empty.getVisibility() == View.VISIBLE);
        main.findViewById(R.id.bt_home).performClick();
        assertTrue(((RadioButton) main.findViewById(R.id.htv_home)).isChecked());
    }
}
