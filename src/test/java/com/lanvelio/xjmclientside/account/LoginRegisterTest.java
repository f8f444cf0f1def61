package com.lanvelio.xjmclientside.account;

import static com.lanvelio.xjmclientside.account.Acc.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lanvelio.xjmclientside.R;
import com.lanvelio.xjmclientside.TestSupport;
import com.lanvelio.xjmclientside.Utils.SpUtils;
import com.lanvelio.xjmclientside.mvp.view.activity.LoginActivity;
import com.lanvelio.xjmclientside.mvp.view.activity.ProtocolActivity;
import com.lanvelio.xjmclientside.mvp.view.activity.RegisterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class LoginRegisterTest {
    ApiServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
    }

    @Test
    public void smsLoginRefusesEachGapThenStoresTheUser() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.bt_get_code);
        toast("请输入手机号码");
        type(login, R.id.et_mobile, "1380013");
        click(login, R.id.bt_get_code);
        toast("请输入正确的手机号码");
        type(login, R.id.et_mobile, "13800138001");
        click(login, R.id.bt_regis);
        toast("请获取验证码");

        click(login, R.id.bt_get_code);
        toast("验证码已发送");
        assertTrue(text(login, R.id.bt_get_code).endsWith(" s"));
        assertFalse(login.findViewById(R.id.bt_get_code).isClickable());
        click(login, R.id.bt_regis);
        toast("请输入验证码");
        type(login, R.id.et_code, server.lastCode("13800138001"));
        click(login, R.id.ll_chick);
        click(login, R.id.bt_regis);
        toast("您还未同意服务条款");
        click(login, R.id.ll_chick);
        click(login, R.id.bt_regis);
        toast("登录成功");

        ApiServer.User u = server.user("13800138001");
        assertTrue(login.isFinishing());
        assertEquals(u.uid, SpUtils.getString2("userid"));
        assertEquals(u.token, SpUtils.getString2("token"));
        assertEquals("13800138001", SpUtils.getString2("account"));
        assertEquals(u.nickname, SpUtils.getString2("username"));

        click(login, R.id.tv_protocol);
        Intent terms = shadowOf(login).getNextStartedActivity();
        assertEquals(ProtocolActivity.class.getName(), terms.getComponent().getClassName());
    }

    @Test
    public void registrationSendsThePasswordEncrypted() {
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(reg, R.id.et_mobile, "13900139002");
        click(reg, R.id.bt_get_code);
        toast("验证码已发送");
        type(reg, R.id.et_code, server.lastCode("13900139002"));
        type(reg, R.id.et_password, "abc12");
        click(reg, R.id.bt_regis);
        toast("密码长度不够");
        type(reg, R.id.et_password, "abc123");
        click(reg, R.id.bt_regis);
        toast("注册成功");
        assertEquals("abc123", server.user("13900139002").pwd);
    }
}
