/*
 * Process-wide wrapper around one OkHttpClient that runs GET requests asynchronously and hands the
 * results to a typed Callback on the main thread. get builds the request, and enqueue runs it on
 * OkHttp's threads, turning the body into a String or into a Gson object of the callback's type
 * argument. deliverSuccess or deliverError then post the outcome through a main-looper Handler.
 * All callers share the client, the Gson instance and the activeCall field.
 */
package com.lanvelio.xjmclientside.Utils;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.internal.$Gson$Types;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络请求的客户端封装
 */
public class NetworkClient {
    private OkHttpClient client;
    private Handler handler;
    private final Gson gson = new Gson();
    private Call activeCall;
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile NetworkClient instance;

    private NetworkClient() {
        // Only the connect timeout is set; read and write timeouts stay at OkHttp's defaults.
        client = new OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS).build();
        handler = new Handler(Looper.getMainLooper());
    }

    public static NetworkClient getInstance() {
        if (instance == null) {
            synchronized (NetworkClient.class) {
                if (instance == null) {
                    instance = new NetworkClient();
                }
            }
        }
        return instance;
    }

    public void get(String url, Callback callback) {
        final Request request = new Request.Builder().get().url(url).build();
        enqueue(request, callback);
    }

    private void deliverSuccess(final Object data, final Callback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Null data is never delivered; onResponse reports an empty body as a parse error.
                if (callback != null && data != null) {
                    callback.onSuccess(data);
                }
            }
        });
    }

    private void enqueue(Request request, final Callback callback) {
        // Each call replaces activeCall, so the field refers only to the most recent request.
        activeCall = client.newCall(request);
        activeCall.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(call.request(), e, callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // string() reads the whole body into memory and closes it.
                    String str = response.body().string();
                    if (callback != null) {
                        // A Callback<String> gets the raw text unparsed.
                        if (callback.responseType == String.class) {
                            deliverSuccess(str, callback);
                        } else {
                            Object o = gson.fromJson(str, callback.responseType);
                            // Example: a body of "" makes Gson return null, so the request ends as
                            // a parse error in onFailure.
                            if (o == null) {
                                throw new JsonParseException("empty body");
                            }
                            deliverSuccess(o, callback);
                        }
                    }
                } catch (IOException e) {
                    deliverError(response.request(), e, callback);
                } catch (JsonParseException e) {
                    deliverError(response.request(), e, callback);
                } catch (Exception e) {
                    deliverError(response.request(), e, callback);
                }
            }
        });
    }

    private void deliverError(final Request request, final Exception exception, final Callback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    // Only these three failure types get a toast. Every other exception reaches
                    // onFailure without one, and nothing at all happens for a null callback.
                    if (exception instanceof ConnectException) {
                        ToastUtils.showToast("无法连接服务器");
                    } else if (exception instanceof SocketTimeoutException) {
                        ToastUtils.showToast("连接超时");
                    } else if (exception instanceof JsonParseException) {
                        ToastUtils.showToast("数据解析错误");
                    }
                    callback.onFailure(request, exception);
                }
            }
        });
    }

    public abstract static class Callback<T> {
        /**
         * Computed when the subclass instance is created, so a missing type argument fails at
         * construction rather than when the response arrives.
         */
        public Type responseType = parseResponseType(getClass());

        public abstract void onSuccess(T t);

        public abstract void onFailure(Request request, Exception e);

        static Type parseResponseType(Class<?> subClass) {
            Type superClass = subClass.getGenericSuperclass();
            // A raw subclass such as new Callback() {...} has a plain Class superclass and no type
            // argument to read. Only the direct superclass is examined, so the type must be given
            // where Callback itself is extended.
            if (superClass instanceof Class) {
                throw new RuntimeException("Missing type parameter.");
            }
            ParameterizedType parameterized = (ParameterizedType) superClass;
            // Canonicalizing gives Gson a Type it accepts; for Callback<List<User>> this is
            // List<User>.
            return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
        }
    }
}
