/*
 * Drives the app's screens under Robolectric against a local ApiServer. server() starts it once
 * and points the app's requests at it. signIn and placeOrder set up a user and an order the way
 * the app would, and start, click, type and text work and read the screens. await runs the main
 * looper until a condition holds, so every check on an answer's effect goes through it or a helper
 * built on it: awaitText, awaitToast, list and nextStartedActivity.
 */
package com.lanvelio.xjmclientside;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.lanvelio.xjmclientside.Utils.SpUtils;
import com.lanvelio.xjmclientside.network.RetrofitClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.Callable;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.ApiServer;

/**
 * The steps every test takes: the stand-in API server started once with the app's requests pointed at it, a user
 * signed in and an order placed as the app does them, screens started, tapped and read, and waits on the main looper
 * until an answer's callback has run.
 */
public final class TestSupport {
    /**
     * Created on the first server() call and reused by every later call; the synchronized accessor
     * guards its creation.
     */
    private static ApiServer server;

    public static synchronized ApiServer server() {
        if (server == null) {
            server = ApiServer.start();
        }
        // Re-points the app on every call, not only the first, so a test that sent requests to
        // offline() gets the server back by calling this again.
        pointAt(server.baseUrl());
        return server;
    }

    /** Sets the base URL setting and drops the Retrofit client built for an earlier one. */
    public static void pointAt(String baseUrl) {
        System.setProperty("api.base.url", baseUrl);
        try {
            // If either field name is missing, the test fails through the AssertionError below
            // rather than carrying on with a cached client.
            for (String name : new String[]{"instance", "apiService"}) {
                Field field = RetrofitClient.class.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A base URL on a loopback port that nothing listens on: requests sent there fail as with no network. */
    public static String offline() {
        // Port 0 lets the system pick a free port, and the socket closes when the try block ends.
        // Nothing listens on that port afterwards, so if 54321 was picked, later connections to it
        // are refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return "http://127.0.0.1:" + socket.getLocalPort() + "/user.php/v1/";
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void await(Callable<Boolean> condition) {
        // Ten-second deadline. The condition is checked before each looper run, so a condition
        // that already holds skips the loop and gets only the final idle.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                // The timeout's AssertionError is an Error, so it leaves the loop unchanged; only
                // exceptions from the condition or the sleep are wrapped by the catch.
                assertTrue("timed out", System.currentTimeMillis() < end);
                // Runs callbacks already posted to the main looper; the short sleep then gives
                // work on other threads time to post more.
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(5);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        // A final idle, so that work posted together with the state the condition saw has also run
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs a user in on the stand-in server (created at the first time) and stores it as the login screen does. */
    public static ApiServer.User signIn(String phone) {
        // Starts the server if needed and points the app at it before logging in.
        ApiServer.User user = server().signIn(phone);
        SpUtils.putString("userid", user.uid);
        SpUtils.putString("account", phone);
        SpUtils.putString("username", user.nickname);
        SpUtils.putString("userphoto", user.headurl);
        SpUtils.putString("token", user.token);
        return user;
    }

    /** An unpaid order of goods 101 with technician 1, placed on the server as the order screen places it; its number. */
    public static String placeOrder(ApiServer.User user) {
        // The order is sent straight to the server with a fresh OkHttpClient on the test thread,
        // so no looper run is needed and the app's own client is not involved.
        FormBody form = new FormBody.Builder().add("a-user_id", user.uid).add("b-goods_id", "101").add("c-t_id", "1")
                .add("e-mobile", user.account).add("g-address", "光谷1号").add("h-token", user.token).build();
        Request request = new Request.Builder().url(server().baseUrl() + "Order/confirm_order").post(form).build();
        try {
            String body = new OkHttpClient().newCall(request).execute().body().string();
            // The order number is the string in the response's data field. A response without that
            // field fails with an unchecked exception, not the AssertionError below.
            return new JsonParser().parse(body).getAsJsonObject().get("data").getAsString();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The device allows the app its location, and its last fix is here. */
    public static void setDeviceLocation(double latitude, double longitude) {
        Application app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted so that the app's permission checks pass before it
        // reads the fix.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    /**
     * The screen created, started and resumed with this intent (its extras are what the caller put in), once the app's
     * pending work, such as its start-up location report and toast, has run as it has by the time a user gets there.
     */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        // Idling first lets work that earlier steps left on the main looper run before the new
        // screen's lifecycle starts.
        shadowOf(Looper.getMainLooper()).idle();
        // setup() takes the screen through create, start, post-create, resume and visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The shell on a later run (the first-run guides done, sp_first_into = 2), against the stand-in server. */
    public static ActivityController<MainActivity> startMain() {
        server();
        SpUtils.putInt("sp_first_into", 2);
        // Returned as the controller so that a test can drive later lifecycle steps such as pause
        // or destroy.
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** The next screen this one started, waiting for it while an answer may still be on its way. */
    public static Intent nextStartedActivity(Activity activity) {
        // peek leaves the intent queued so the wait can check it again and again. get then removes
        // it, so the next call returns the screen started after this one.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * A tap, with the main looper run before it (ButterKnife's listeners take one click a looper turn, whatever tapped
     * last) and after it (what the tap posted has run).
     */
    public static void click(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets the text with no looper run; work that a text change posts runs at the next click or
     * await.
     */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        // Throws ClassCastException if the view is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Waits until the view shows this text. */
    public static void awaitText(Activity activity, int id, String text) {
        await(() -> text.equals(text(activity, id)));
    }

    /** Waits until the list holds this many rows. */
    public static RecyclerView list(Activity activity, int id, int rows) {
        RecyclerView list = activity.findViewById(id);
        // Waits for exactly this count. A list that overshoots it never matches, and the wait
        // fails by timeout.
        await(() -> list.getAdapter().getItemCount() == rows);
        return list;
    }

    /** The row on screen at this position (the list laid out on a phone-sized screen). */
    public static View row(RecyclerView list, int position) {
        // Measuring and laying out creates view holders only for the rows that fit on the 1080 by
        // 1920 screen. A position beyond them gives a null holder and a NullPointerException, so
        // far rows need scrollToPosition first.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Waits for this toast. */
    public static void awaitToast(String text) {
        // Only the latest toast is compared, so a matching toast shown before the call satisfies
        // the wait at once.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * No instances; every member is static.
     */
    private TestSupport() {
    }
}
