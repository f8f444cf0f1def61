/*
 * Checks both technician pages, NTechnicianInforActivity and the older TechnicianInforActivity,
 * against the server's data for technicians 1, 2 and 3. Each test signs in its own number, so the
 * favourites list it checks belongs to that user only. Expected row counts are built from the
 * server's comment count, read at run time. The last test adds comments until technician 2 has
 * twelve. The older page must first show nine of them, toast when the network is down at the page
 * end, and load the rest once the network returns.
 */
package com.lanvelio.xjmclientside.booking;

import static com.lanvelio.xjmclientside.TestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanvelio.xjmclientside.R;
import com.lanvelio.xjmclientside.mvp.view.activity.NTechnicianInforActivity;
import com.lanvelio.xjmclientside.mvp.view.activity.OrderActivity;
import com.lanvelio.xjmclientside.mvp.view.activity.TechnicianInforActivity;
import com.lanvelio.xjmclientside.view.tag.TagFlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import stubserver.ApiServer;

/** Job 3: a technician's page, its favourite switch and booking. */
@RunWith(RobolectricTestRunner.class)
public class TechnicianPageTest {
    private ApiServer.User user;

    @Before
    public void setUp() {
        // the page plays its sound through MediaPlayer
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    /** Technician 1's reviews on the server (other tests may add some). */
    private static int reviews() {
        return reviews("1");
    }

    private static int reviews(String tid) {
        int n = 0;
        // Counts comments whose tid matches; calling equals on tid keeps comments with a null tid
        // out of the count.
        for (ApiServer.Comment c : server().comments) n += tid.equals(c.tid) ? 1 : 0;
        return n;
    }

    private Intent tech(String tid, String name) {
        return new Intent().putExtra("tid", tid).putExtra("name", name);
    }

    @Test
    public void pageShowsTheTechnicianAndBooks() {
        user = signIn("13700000402");
        NTechnicianInforActivity page = start(NTechnicianInforActivity.class, tech("1", "小李"));
        awaitText(page, R.id.tv_name, "李芳");
        RecyclerView list = list(page, R.id.mypage_recycler, 4 + reviews()); // four header rows, then the reviews
        assertEquals(2, ((RecyclerView) page.findViewById(R.id.id_recyclerview_horizontal)).getAdapter().getItemCount());
        // Scrolling to row 3 lays out the row holding the tag layout, which must show three tags.
        list.scrollToPosition(3);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(3, ((TagFlowLayout) page.findViewById(R.id.id_flowlayout)).getChildCount());

        // The same button adds and then removes the favourite, and user.favourites is this user's
        // list on the server.
        click(page, R.id.fl_right);
        awaitToast("收藏成功");
        assertEquals("[1]", user.favourites.toString());
        click(page, R.id.fl_right);
        awaitToast("已取消收藏");
        assertTrue(user.favourites.isEmpty());

        click(page, R.id.ll_get);
        Intent order = nextStartedActivity(page);
        assertEquals(OrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("1", order.getStringExtra("tid"));
        assertEquals("小李", order.getStringExtra("name"));

        // Technician 3 is resting, so booking only shows a toast and starts nothing.
        NTechnicianInforActivity resting = start(NTechnicianInforActivity.class, tech("3", "小张"));
        click(resting, R.id.ll_get);
        awaitToast("该技师休息中，暂不接单");
    }

    @Test
    public void olderPageShowsTheTechnicianAndBooks() {
        user = signIn("13700000403");
        TechnicianInforActivity page = start(TechnicianInforActivity.class, tech("1", "小李"));
        awaitText(page, R.id.tv_name, "李芳");
        // The older page shows the comment count in its heading.
        awaitText(page, R.id.appraise, "用户评价  (" + reviews() + "条)");
        click(page, R.id.ll_collect);
        awaitToast("收藏成功");
        assertEquals("[1]", user.favourites.toString());
        click(page, R.id.ll_get);
        // The older page sends the full name to the order screen, not the short name from its own
        // intent.
        assertEquals("李芳", nextStartedActivity(page).getStringExtra("name"));
    }

    @Test
    public void olderPageShowsAllReviewsAndPagesAtTheEnd() {
        signIn("13700000404");
        // Tops technician 2 up to twelve comments whatever is already on the server, so that the
        // page's first load of nine leaves three for the next page.
        for (int i = reviews("2"); i < 12; i++) {
            ApiServer.Comment c = new ApiServer.Comment();
            c.tid = "2";
            c.content = "评价" + i;
            c.type = "0";
            server().comments.add(c);
        }
        TechnicianInforActivity page = start(TechnicianInforActivity.class, tech("2", "小王"));
        RecyclerView list = list(page, R.id.xRecyclerView, 9);
        assertEquals(9, list.getChildCount());  // every loaded review is laid out in the page
        // The list sits two levels inside the scrolling view, and that view is what the user
        // drags.
        View scroll = (View) list.getParent().getParent();
        pointAt(offline());
        // The toast count is taken before scrolling so the wait sees only the toast caused by the
        // failed load.
        int toasts = ShadowToast.shownToastCount();
        scroll.scrollBy(0, 100000);  // the user drags the page to its end while the network is down
        await(() -> ShadowToast.shownToastCount() > toasts);
        server();
        scroll.scrollBy(0, -100);
        scroll.scrollBy(0, 100000);  // and again once it is back
        // Only once the network is back does the next page bring the list to all twelve comments.
        await(() -> list.getChildCount() == 12);
    }
}
