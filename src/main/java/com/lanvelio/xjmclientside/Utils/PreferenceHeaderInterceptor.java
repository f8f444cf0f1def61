/*
 * OkHttp interceptor that adds Cookie, token and sme headers to every request, reading their
 * values from the java.util.prefs user root node.
 */
package com.lanvelio.xjmclientside.Utils;

import android.util.Log;

import java.io.IOException;
import java.util.prefs.Preferences;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 自定义的完成Header网络请求拦截器
 */

public class PreferenceHeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        // A missing key falls back to its own name, so with nothing stored the request carries
        // "Cookie: Cookie".
        String cookie = Preferences.userRoot().get("Cookie", "Cookie");
        String token = Preferences.userRoot().get("token", "token");
        String sme = Preferences.userRoot().get("sme", "sme");
        Log.v("OkHttp", "Adding Header: Cookie");
        // addHeader appends, so a request that already has these headers ends up with two of each.
        builder.addHeader("Cookie", cookie);

        builder.addHeader("token",token);
        builder.addHeader("sme",sme);
        return chain.proceed(builder.build());
    }
}
