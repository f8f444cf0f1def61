/*
 * Covers a service type page and the technician grid it leads to. The first test loads type 1,
 * opens its notes page and books items signed out and then signed in. Signed out, booking goes to
 * login; signed in, it writes the item's name, price, duration and ids to SpUtils for the order
 * screen and opens the grid. The second test starts the grid without and then with a stored
 * location, checks the technician order, and checks that a refresh reloads page one instead of
 * appending. It ends by opening a technician's page.
 */
package com.lanvelio.xjmclientside.booking;

import static com.lanvelio.xjmclientside.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.webkit.WebView;

import com.lanvelio.xjmclientside.R;
import com.lanvelio.xjmclientside.Utils.SpUtils;
import com.lanvelio.xjmclientside.mvp.view.activity.LoginActivity;
import com.lanvelio.xjmclientside.mvp.view.activity.NTechnicianInforActivity;
import com.lanvelio.xjmclientside.mvp.view.activity.SeverInforActivity;
import com.lanvelio.xjmclientside.mvp.view.activity.TechnicianSelectActivity;
import com.lanvelio.xjmclientside.mvp.view.activity.TobooThatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Jobs 1 and 2: a service type's page, booking one of its items, and the technicians near the user. */
@RunWith(RobolectricTestRunner.class)
public class ServiceTypeTest {
    @Before
    public void setUp() {
        server();
    }

    private RecyclerView items(SeverInforActivity page) {
        RecyclerView list = page.findViewById(R.id.recycler_view_list);
        // Type 1 has two items; the wait also needs the adapter to be set, because the list fills
        // only after the page's request returns.
        await(() -> list.getAdapter() != null && list.getChildCount() == 2);
        return list;
    }

    @Test
    public void typePageBooksAnItemAfterLogin() {
        SeverInforActivity page = start(SeverInforActivity.class, new Intent().putExtra("projectName", "足疗").putExtra("type_id", 1));
        awaitText(page, R.id.tv_profile, "足部按摩，舒缓疲劳");
        assertEquals("足疗", text(page, R.id.tv_title));
        RecyclerView list = items(page);

        click(page, R.id.tv_jinji);
        Intent taboo = nextStartedActivity(page);
        assertEquals("1", taboo.getStringExtra("tid"));
        TobooThatActivity tabooPage = start(TobooThatActivity.class, taboo);
        WebView web = tabooPage.findViewById(R.id.wv_help);
        // The notes page loads a web page whose URL ends with the type's id.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("tid=1"));

        // Booking while signed out opens login instead of the grid.
        list.getChildAt(0).findViewById(R.id.bt_yuyue).performClick();
        assertEquals(LoginActivity.class.getName(), nextStartedActivity(page).getComponent().getClassName());

        // After signing in, the same list books its second item, and that item's fields must be in
        // SpUtils by the time the grid is started.
        signIn("13700000401");
        list.getChildAt(1).findViewById(R.id.bt_yuyue).performClick();
        Intent select = nextStartedActivity(page);
        assertEquals(TechnicianSelectActivity.class.getName(), select.getComponent().getClassName());
        assertEquals("1", select.getStringExtra("type_id"));
        assertEquals("精油足疗", SpUtils.getString("goodsname"));
        assertEquals("138.00", SpUtils.getString("price"));
        assertEquals("90", SpUtils.getString("time"));
        assertEquals("102", SpUtils.getString("goodsid"));
        assertEquals("1", SpUtils.getString("proid"));
    }

    @Test
    public void techniciansNearTheStoredLocation() {
        Intent intent = new Intent().putExtra("type_id", "6").putExtra("sever_pic", "http://images.example/type6.png");
        TechnicianSelectActivity grid = start(TechnicianSelectActivity.class, intent);
        // With no LON and LAT stored, the grid asks for location permission instead of loading.
        awaitToast("请后台开启定位权限后重试哦~");

        SpUtils.putString("LON", "114.30");
        SpUtils.putString("LAT", "30.59");
        grid = start(TechnicianSelectActivity.class, intent);
        // type 6: technicians 2 and 3, nearest first, between the header and the footer
        RecyclerView list = list(grid, R.id.recycle, 4);
        await(() -> list.getChildCount() == 4);
        assertEquals("技师：小王", text(list.getChildAt(1), R.id.tv_name));

        SwipeRefreshLayout refresh = grid.findViewById(R.id.srl_refresh);
        // Refreshing is set by hand because nothing swipes; onRefresh must clear it within 500 ms
        // of main-looper time.
        refresh.setRefreshing(true);
        grid.onRefresh();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertFalse(refresh.isRefreshing());
        await(() -> list.getAdapter().getItemCount() == 4 && list.getChildCount() == 4); // page 1 again, not appended

        // Row 1 is the first technician after the header, the nearest one, whose tid is "2".
        list.getChildAt(1).findViewById(R.id.ll_item).performClick();
        Intent page = nextStartedActivity(grid);
        assertEquals(NTechnicianInforActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("2", page.getStringExtra("tid"));
    }
}
