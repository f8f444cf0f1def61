package com.lanvelio.xjmclientside;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lanvelio.xjmclientside.network.RetrofitClient;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import stubserver.ApiServer;

/**
 * Starts the stand-in API server once, points the app's requests at it, and lets a test wait on the main looper until
 * the answer's callback has run.
 */
public final class TestSupport {
    private static ApiServer server;

    public static synchronized ApiServer server() {
        if (server == null) {
            server = ApiServer.start();
        }
        pointAt(server.baseUrl());
        return server;
    }

    /** Sets the base URL setting and drops the Retrofit client built for an earlier one. */
    public static void pointAt(String baseUrl) {
        System.setProperty("api.base.url", baseUrl);
        try {
            for (String name : new String[]{"instance", "apiService"}) {
                Field field = RetrofitClient.class.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void await(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                assertTrue("timed out", System.currentTimeMillis() < end);
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(5);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private TestSupport() {
    }
}
