/*
 * OkHttp interceptor that logs failures from the rest of the chain and rethrows timeouts and other
 * I/O errors with fixed Chinese messages.
 */
package com.lanvelio.xjmclientside.Utils;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 自定义抓取网络超时异常拦截器
 */

public class NetworkErrorInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        try {
            return chain.proceed(chain.request());
        } catch (SocketTimeoutException e) {
            // This catch must come before the IOException one, since SocketTimeoutException is a
            // subclass of IOException. The new exception does not carry the original as its cause.
            e.printStackTrace();
            throw new SocketTimeoutException("连接超时，请重试");
        } catch (IOException e) {
            e.printStackTrace();
            throw new IOException("网络连接失败，请检查网络");
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }
}
