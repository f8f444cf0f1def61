/*
 * Tests the tab shell of MainActivity, started fresh for every test in setUp. Tab fragments are
 * found by their class-name tag. Orders and mine need a signed-in user: without one they start
 * LoginActivity with request code 100, and a cancelled login falls back to home. A recreated shell
 * must not duplicate tab fragments. Pressing back twice exits and finishes every open activity,
 * and destroyed activities must already be gone from MyApplication's list.
 */
package com.lanvelio.xjmclientside.shell;

import static com.lanvelio.xjmclientside.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;

import com.lanvelio.xjmclientside.MainActivity;
import com.lanvelio.xjmclientside.MyApplication;
import com.lanvelio.xjmclientside.R;
import com.lanvelio.xjmclientside.mvp.view.activity.HelpActivity;
import com.lanvelio.xjmclientside.mvp.view.activity.LoginActivity;
import com.lanvelio.xjmclientside.mvp.view.fragment.HomeFragment;
import com.lanvelio.xjmclientside.mvp.view.fragment.IndentFragment;
import com.lanvelio.xjmclientside.mvp.view.fragment.MineFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TabsTest {
    private ActivityController<MainActivity> screen;
    private MainActivity main;

    @Before
    public void setUp() {
        screen = startMain();
        // Reassigned after screen.recreate(), since recreation gives a new MainActivity.
        main = screen.get();
    }

    private Fragment tab(Class<?> type) {
        return main.getSupportFragmentManager().findFragmentByTag(type.getName());
    }

    @Test
    public void ordersAndMineNeedAUser() {
        for (int tabId : new int[]{R.id.htv_indent, R.id.htv_mine}) {
            click(main, tabId);
            ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
            assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
            assertEquals(100, login.requestCode);
            // A cancelled login leaves the tab unchanged at home, for both orders and mine.
            shadowOf(main).receiveResult(login.intent, Activity.RESULT_CANCELED, null);
            assertTrue(((RadioButton) main.findViewById(R.id.htv_home)).isChecked());
            assertTrue(tab(HomeFragment.class).isVisible());
        }
        // Clears the login intents, so the assertNull below sees only starts made after signing
        // in.
        shadowOf(main).clearNextStartedActivities();
        signIn("13800005002");
        click(main, R.id.htv_indent);
        assertTrue(tab(IndentFragment.class).isVisible());
        assertTrue(tab(HomeFragment.class).isHidden());
        click(main, R.id.htv_mine);
        assertTrue(tab(MineFragment.class).isVisible());
        assertTrue(tab(IndentFragment.class).isHidden());
        // Once a user is signed in, switching tabs starts no activity, and each tab hides the one
        // shown before it.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void recreatedShellShowsOneOfEachTabAndItsOrders() {
        signIn("13800005006");
        click(main, R.id.htv_indent);
        screen.recreate();
        main = screen.get();
        int tabs = 0, shown = 0;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment || f instanceof IndentFragment || f instanceof MineFragment) {
                tabs++;
                shown += f.isVisible() ? 1 : 0;
            }
        }
        // Home came from the start and orders from the click; mine was never opened. So exactly 2
        // tab fragments must survive recreation, not copies of them.
        assertEquals(2, tabs);
        assertEquals(1, shown);
        click(main, R.id.htv_home);
        click(main, R.id.htv_indent);
        View empty = tab(IndentFragment.class).getView().findViewById(R.id.ll_indent_one);
        // This user has no orders, so the orders page must end up showing its empty note after
        // switching away and back.
        await(() -> empty.isShown());
    }

    @Test
    public void backTwiceClosesEveryScreen() throws Exception {
        ActivityController<HelpActivity> left = Robolectric.buildActivity(HelpActivity.class).setup();
        left.pause().stop().destroy();
        // The private activities list of MyApplication is read by reflection: a destroyed activity
        // must no longer be in it.
        Field registered = MyApplication.class.getDeclaredField("activities");
        registered.setAccessible(true);
        assertFalse(((List<?>) registered.get(MyApplication.getInstance())).contains(left.get()));
        Activity help = start(HelpActivity.class, new Intent());
        // The first back only shows the toast; the second must finish main and the other open
        // screen, help.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
        assertTrue(help.isFinishing());
    }
}
