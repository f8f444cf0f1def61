/*
 * Tests the mine tab for a signed-in user. Each of its five rows must start its own screen.
 * Settings must be started for a result with request code 101. Logging out there is followed
 * through by hand: the dialog is confirmed, SettingActivity finishes, and its result is fed back
 * into MainActivity. The shell must then return to the home tab with the stored userid cleared.
 */
package com.lanvelio.xjmclientside.shell;

import static com.lanvelio.xjmclientside.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.RadioButton;

import com.lanvelio.xjmclientside.MainActivity;
import com.lanvelio.xjmclientside.R;
import com.lanvelio.xjmclientside.Utils.SpUtils;
import com.lanvelio.xjmclientside.mvp.view.activity.CollectActivity;
import com.lanvelio.xjmclientside.mvp.view.activity.HelpActivity;
import com.lanvelio.xjmclientside.mvp.view.activity.IntegralActivity;
import com.lanvelio.xjmclientside.mvp.view.activity.QuanCenterActivity;
import com.lanvelio.xjmclientside.mvp.view.activity.ServiceRecordActivity;
import com.lanvelio.xjmclientside.mvp.view.activity.SettingActivity;
import com.lanvelio.xjmclientside.mvp.view.fragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MineTest {

    @Test
    public void mineOpensTheUsersScreensAndLoggingOutLeavesHome() {
        signIn("13800005006");
        MainActivity main = startMain().get();
        click(main, R.id.htv_mine);
        // Parallel arrays: the row at index i must start the activity at the same index.
        int[] rows = {R.id.mine_collect, R.id.mine_integral, R.id.mine_quan, R.id.mine_record, R.id.mine_help};
        Class<?>[] screens = {CollectActivity.class, IntegralActivity.class, QuanCenterActivity.class,
                ServiceRecordActivity.class, HelpActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(main, rows[i]);
            assertEquals(screens[i].getName(), nextStartedActivity(main).getComponent().getClassName());
        }

        click(main, R.id.mine_setting);
        // Settings is started for a result, so it shows up in this queue and not in the plain
        // started-activity queue.
        ShadowActivity.IntentForResult settings = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(SettingActivity.class.getName(), settings.intent.getComponent().getClassName());
        assertEquals(101, settings.requestCode);
        // Robolectric does not launch the started activity, so SettingActivity is built here from
        // the very intent MainActivity sent.
        SettingActivity setting = start(SettingActivity.class, settings.intent);
        click(setting, R.id.bt_quit);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs work that the confirm click posted to the main looper before checking that settings
        // is finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(setting.isFinishing());
        // Robolectric never delivers results by itself; this passes settings' result code and data
        // into MainActivity's onActivityResult.
        shadowOf(main).receiveResult(settings.intent, shadowOf(setting).getResultCode(), shadowOf(setting).getResultIntent());
        assertTrue(((RadioButton) main.findViewById(R.id.htv_home)).isChecked());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName()).isVisible());
        assertNull(SpUtils.getString("userid"));
    }
}
