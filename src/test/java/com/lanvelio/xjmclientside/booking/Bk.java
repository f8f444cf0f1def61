package com.lanvelio.xjmclientside.booking;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.lanvelio.xjmclientside.TestSupport;
import com.lanvelio.xjmclientside.Utils.SpUtils;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.ApiServer;

/** Small steps the booking screens' tests share. */
final class Bk {
    /** Server up, no stored user or place, and the app's own start-up location report (a toast) already shown. */
    static void reset() {
        TestSupport.server();
        SpUtils.clearAll();
        ShadowLooper.idleMainLooper();
    }

    /** Logs a fresh user in on the stand-in server and stores it as the login screen does. */
    static ApiServer.User signIn(String phone) {
        ApiServer.User u = TestSupport.server().signIn(phone);
        SpUtils.putString("userid", u.uid);
        SpUtils.putString("token", u.token);
        SpUtils.putString("account", phone);
        return u;
    }

    /** An order of goods 101 with technician 1, placed on the server as the order screen places it, then paid. */
    static String paidOrder(ApiServer.User u) throws Exception {
        FormBody form = new FormBody.Builder().add("a-user_id", u.uid).add("b-goods_id", "101").add("c-t_id", "1")
                .add("e-mobile", u.account).add("g-address", "光谷1号").add("h-token", u.token).build();
        Request request = new Request.Builder().url(TestSupport.server().baseUrl() + "Order/confirm_order").post(form).build();
        String body = new OkHttpClient().newCall(request).execute().body().string();
        String sn = new JsonParser().parse(body).getAsJsonObject().get("data").getAsString();
        TestSupport.server().notifyPaid(sn);
        return sn;
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /** Idles first: ButterKnife's listeners take one click per main-looper turn. */
    static void click(Activity a, int id) {
        ShadowLooper.idleMainLooper();
        a.findViewById(id).performClick();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void awaitText(Activity a, int id, String text) {
        TestSupport.await(() -> text.equals(text(a, id)));
    }

    static void toast(String text) {
        TestSupport.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private Bk() {
    }
}
