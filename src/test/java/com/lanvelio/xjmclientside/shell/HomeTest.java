package com.lanvelio.xjmclientside.shell;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.lanvelio.xjmclientside.MainActivity;
import com.lanvelio.xjmclientside.R;
import com.lanvelio.xjmclientside.TestSupport;
import com.lanvelio.xjmclientside.Utils.SpUtils;
import com.lanvelio.xjmclientside.mvp.view.activity.CitySelectActivity;
import com.lanvelio.xjmclientside.mvp.view.activity.LoginActivity;
import com.lanvelio.xjmclientside.mvp.view.activity.MessageActivity;
import com.lanvelio.xjmclientside.mvp.view.activity.SeverInforActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private ApiServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
        SpUtils.putInt("sp_first_into", 2);
    }

    private String opened(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void updateOfferedThenHomeShowsBannerGridCityAndBadge() {
        server.updateVersion("http://download.example/app.apk", false);
        ActivityController<MainActivity> screen;
        try {
            screen = Robolectric.buildActivity(MainActivity.class).setup();
            TestSupport.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        } finally {
            server.updateVersion(null, false);
        }
        MainActivity main = screen.get();
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确认", update.getButton(DialogInterface.BUTTON_POSITIVE).getText());
        update.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ViewPager pages = (ViewPager) ((ConvenientBanner) main.findViewById(R.id.rv_banner)).getChildAt(0);
        TestSupport.await(() -> pages.getAdapter() != null);
        assertEquals(2, pages.getAdapter().getCount());

        GridView grid = main.findViewById(R.id.juhe_gridview);
        assertEquals(9, grid.getAdapter().getCount());
        grid.getChildAt(2).findViewById(R.id.ItemImage).performClick();
        Intent type = shadowOf(main).getNextStartedActivity();
        assertEquals(SeverInforActivity.class.getName(), type.getComponent().getClassName());
        assertEquals("按摩", type.getStringExtra("projectName"));
        assertEquals(3, type.getIntExtra("type_id", 0));

        assertEquals("武汉", ((TextView) main.findViewById(R.id.tv_address)).getText().toString());
        main.findViewById(R.id.ll_city).performClick();
        assertEquals(CitySelectActivity.class.getName(), opened(main));
        SpUtils.putString("CITY", "上海");
        main.findViewById(R.id.rl_message).performClick();
        assertEquals(LoginActivity.class.getName(), opened(main));

        ApiServer.User user = server.signIn("13800005003");  // a new user has one unread message
        SpUtils.putString("userid", user.uid);
        SpUtils.putString("token", user.token);
        screen.pause().resume();
        assertEquals("上海", ((TextView) main.findViewById(R.id.tv_address)).getText().toString());
        Button badge = main.findViewById(R.id.bt_message);
        TestSupport.await(() -> "1".equals(badge.getText().toString()));
        assertEquals(View.VISIBLE, badge.getVisibility());
        main.findViewById(R.id.rl_message).performClick();
        assertEquals(MessageActivity.class.getName(), opened(main));
    }

    @Test
    public void forcedUpdateOnlyDownloads() {
        server.updateVersion("http://download.example/app.apk", true);
        MainActivity main;
        try {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            TestSupport.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        } finally {
            server.updateVersion(null, false);
        }
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(View.GONE, update.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent download = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://download.example/app.apk", download.getDataString());
        assertTrue(main.isFinishing());
    }
}
