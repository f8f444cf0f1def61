/*
 * Robolectric tests of the home tab in MainActivity. The server behind TestSupport.server() is
 * switched into an update-offer state or a failing update check. Each test then starts the shell
 * and checks the update dialog, the banner, the service grid, the city label and the message
 * badge. Every server switch is undone in a finally block before the asserts run, so a failed wait
 * still leaves the server in its default state.
 */
package com.lanvelio.xjmclientside.shell;

import static com.lanvelio.xjmclientside.TestSupport.*;
import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.lanvelio.xjmclientside.MainActivity;
import com.lanvelio.xjmclientside.R;
import com.lanvelio.xjmclientside.Utils.SpUtils;
import com.lanvelio.xjmclientside.mvp.view.activity.CitySelectActivity;
import com.lanvelio.xjmclientside.mvp.view.activity.LoginActivity;
import com.lanvelio.xjmclientside.mvp.view.activity.MessageActivity;
import com.lanvelio.xjmclientside.mvp.view.activity.SeverInforActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void updateOfferedThenHomeShowsBannerGridCityAndBadge() {
        // A non-forced offer; the third test passes true and gets a dialog with no way to decline.
        server().updateVersion("http://download.example/app.apk", false);
        ActivityController<MainActivity> screen;
        try {
            screen = startMain();
            // The dialog shows only once the check has answered, so the test waits for it instead
            // of asserting right after start.
            await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        } finally {
            // Undone even if starting or waiting throws, so the offer set above never outlives
            // this test.
            server().updateVersion(null, false);
        }
        MainActivity main = screen.get();
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确认", update.getButton(DialogInterface.BUTTON_POSITIVE).getText());
        // Declining keeps the home screen usable for the rest of this test, unlike the forced
        // offer below.
        update.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // ConvenientBanner's first child is its ViewPager, and the adapter is set only when banner
        // data arrives; hence the wait.
        ViewPager pages = (ViewPager) ((ConvenientBanner) main.findViewById(R.id.rv_banner)).getChildAt(0);
        await(() -> pages.getAdapter() != null);
        assertEquals(2, pages.getAdapter().getCount());

        GridView grid = main.findViewById(R.id.juhe_gridview);
        assertEquals(9, grid.getAdapter().getCount());
        // The click goes to the cell's ItemImage, not to the grid cell itself, so the listener on
        // that image is what starts SeverInforActivity.
        grid.getChildAt(2).findViewById(R.id.ItemImage).performClick();
        Intent type = nextStartedActivity(main);
        assertEquals(SeverInforActivity.class.getName(), type.getComponent().getClassName());
        assertEquals("按摩", type.getStringExtra("projectName"));
        assertEquals(3, type.getIntExtra("type_id", 0));

        // No city has been chosen yet, so the label shows 武汉.
        assertEquals("武汉", text(main, R.id.tv_address));
        click(main, R.id.ll_city);
        assertEquals(CitySelectActivity.class.getName(), nextStartedActivity(main).getComponent().getClassName());
        // Stores the choice CitySelectActivity would make; the label changes only after the pause
        // and resume below.
        SpUtils.putString("CITY", "上海");
        // With no user signed in, the message button leads to LoginActivity instead of
        // MessageActivity.
        click(main, R.id.rl_message);
        assertEquals(LoginActivity.class.getName(), nextStartedActivity(main).getComponent().getClassName());

        signIn("13800005003");  // a new user has one unread message
        // Driving onResume makes home read the stored city and fetch the unread count again.
        screen.pause().resume();
        assertEquals("上海", text(main, R.id.tv_address));
        // The badge count arrives asynchronously, so its text is awaited before its visibility is
        // checked.
        awaitText(main, R.id.bt_message, "1");
        assertEquals(View.VISIBLE, main.findViewById(R.id.bt_message).getVisibility());
        click(main, R.id.rl_message);
        assertEquals(MessageActivity.class.getName(), nextStartedActivity(main).getComponent().getClassName());
    }

    @Test
    public void homeLoadsWhenTheUpdateCheckFails() {
        // Makes the update check fail for the length of the try block.
        server().updateCheckDown(true);
        MainActivity main;
        try {
            main = startMain().get();
            ViewPager pages = (ViewPager) ((ConvenientBanner) main.findViewById(R.id.rv_banner)).getChildAt(0);
            await(() -> pages.getAdapter() != null);
            assertEquals(2, pages.getAdapter().getCount());
        } finally {
            server().updateCheckDown(false);
        }
        // Checked after the reset: a failed check must leave no dialog at all.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void forcedUpdateOnlyDownloads() {
        server().updateVersion("http://download.example/app.apk", true);
        MainActivity main;
        try {
            main = startMain().get();
            await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        } finally {
            server().updateVersion(null, false);
        }
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        // The decline button is hidden, so confirming is the only choice.
        assertEquals(View.GONE, update.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent download = nextStartedActivity(main);
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://download.example/app.apk", download.getDataString());
        // After handing the link to a viewer, the shell finishes itself.
        assertTrue(main.isFinishing());
    }
}
