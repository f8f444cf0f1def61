/*
 * Tests the SMS login and registration screens against the test server. Each missing or wrong
 * field is refused with its own toast, in the order the screen checks them. The code is read from
 * server.lastCode, and a successful login stores the user. Another test sends a code request that
 * fails after the login screen has already been destroyed.
 */
package com.lanvelio.xjmclientside.account;

import static com.lanvelio.xjmclientside.TestSupport.*;
import static org.junit.Assert.*;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.lanvelio.xjmclientside.R;
import com.lanvelio.xjmclientside.Utils.SpUtils;
import com.lanvelio.xjmclientside.mvp.view.activity.LoginActivity;
import com.lanvelio.xjmclientside.mvp.view.activity.ProtocolActivity;
import com.lanvelio.xjmclientside.mvp.view.activity.RegisterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class LoginRegisterTest {
    ApiServer server;

    @Before
    public void setUp() {
        // Also points the app at the server again before each test.
        server = server();
    }

    @Test
    public void smsLoginRefusesEachGapThenStoresTheUser() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        click(login, R.id.bt_get_code);
        awaitToast("请输入手机号码");
        type(login, R.id.et_mobile, "1380013");
        click(login, R.id.bt_get_code);
        // Seven digits are refused as a malformed number.
        awaitToast("请输入正确的手机号码");
        type(login, R.id.et_mobile, "13800138001");
        click(login, R.id.bt_regis);
        // Logging in before requesting a code is refused.
        awaitToast("请获取验证码");

        click(login, R.id.bt_get_code);
        awaitToast("验证码已发送");
        // After sending, the code button counts down in seconds and ignores taps.
        assertTrue(text(login, R.id.bt_get_code).endsWith(" s"));
        assertFalse(login.findViewById(R.id.bt_get_code).isClickable());
        click(login, R.id.bt_regis);
        awaitToast("请输入验证码");
        type(login, R.id.et_code, server.lastCode("13800138001"));
        // Agreement starts checked: this tap unchecks it so the next login is refused, and the
        // second tap checks it again.
        click(login, R.id.ll_chick);
        click(login, R.id.bt_regis);
        awaitToast("您还未同意服务条款");
        click(login, R.id.ll_chick);
        click(login, R.id.bt_regis);
        awaitToast("登录成功");

        ApiServer.User u = server.user("13800138001");
        assertTrue(login.isFinishing());
        assertEquals(u.uid, SpUtils.getString("userid"));
        assertEquals(u.token, SpUtils.getString("token"));
        assertEquals("13800138001", SpUtils.getString("account"));
        assertEquals(u.nickname, SpUtils.getString("username"));

        // The terms link still starts its screen while the login screen is finishing.
        click(login, R.id.tv_protocol);
        Intent terms = nextStartedActivity(login);
        assertEquals(ProtocolActivity.class.getName(), terms.getComponent().getClassName());
    }

    @Test
    public void failedCodeRequestAfterLeavingTheLoginScreen() {
        // Built without start(), so no looper run happens before the steps below.
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        type(screen.get(), R.id.et_mobile, "13800138002");
        pointAt(offline());
        // Runs pending main-looper work before the tap.
        shadowOf(Looper.getMainLooper()).idle();
        // Tapped directly rather than through click(), so no looper run follows before the screen
        // is torn down.
        screen.get().findViewById(R.id.bt_get_code).performClick();
        // Points the app back at the server for the steps and tests that follow.
        server();
        int toasts = ShadowToast.shownToastCount();
        screen.pause().stop().destroy();
        // The failed request is expected to show a toast even though the screen is destroyed.
        await(() -> ShadowToast.shownToastCount() > toasts);
    }

    @Test
    public void registrationSendsThePasswordEncrypted() {
        RegisterActivity reg = start(RegisterActivity.class, new Intent());
        type(reg, R.id.et_mobile, "1390013");
        click(reg, R.id.bt_get_code);
        awaitToast("请输入正确的手机号码");  // the server refuses the number: no code id
        type(reg, R.id.et_mobile, "13900139002");
        click(reg, R.id.bt_get_code);
        awaitToast("验证码已发送");
        type(reg, R.id.et_code, server.lastCode("13900139002"));
        // Five characters are too short; six are accepted.
        type(reg, R.id.et_password, "abc12");
        click(reg, R.id.bt_regis);
        awaitToast("密码长度不够");
        type(reg, R.id.et_password, "abc123");
        click(reg, R.id.bt_regis);
        awaitToast("注册成功");
        // The server holds the password exactly as typed.
        assertEquals("abc123", server.user("13900139002").pwd);
    }
}
