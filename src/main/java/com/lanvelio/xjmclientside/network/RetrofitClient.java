/*
 * Builds the shared Retrofit setup. A lazily created singleton configures the base URL,
 * converters, RxJava call adapter and an OkHttp client, and getApiService turns that into one
 * cached ApiService implementation. The builder, service and subscription set live in static
 * fields, so every caller shares them.
 */
package com.lanvelio.xjmclientside.network;

import android.util.Log;

import com.google.gson.GsonBuilder;
import com.lanvelio.xjmclientside.Utils.NetworkErrorInterceptor;
import com.lanvelio.xjmclientside.Utils.PreferenceHeaderInterceptor;
import com.lanvelio.xjmclientside.Utils.ResponseDecodeInterceptor;
import com.lanvelio.xjmclientside.Utils.StringConverterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Desc : 创建Retrofit客户端
 */
public class RetrofitClient {

  private static RetrofitClient instance;
  private static CompositeSubscription subscriptions;//订阅集合用于集中处理
  private static ApiService apiService;
  private static Retrofit.Builder retrofitBuilder;

  public RetrofitClient() {
    new GsonBuilder()
            .setLenient()
            .setDateFormat( "yyyy-MM-dd HH:mm:ss" )
            .create();
    // The base URL comes from the api.base.url system property, else the default, and Retrofit
    // requires it to end with a slash. Converters are tried in order, so StringConverterFactory
    // gets the first chance at each type before Gson.
    retrofitBuilder = new Retrofit.Builder()
            .baseUrl( System.getProperty( "api.base.url", "https://api.service.example/user.php/v1/" ) )
            .addConverterFactory( new StringConverterFactory() )
            .addConverterFactory( GsonConverterFactory.create() )
            .addCallAdapterFactory( RxJavaCallAdapterFactory.create() )
            .client( createOkHttpClient() );
  }

  public static RetrofitClient getInstance() {
    if (instance == null) {
      synchronized (RetrofitClient.class) {
        if (instance == null) {
          instance = new RetrofitClient();
        }
      }
    }
    return instance;
  }

  /**
   * 添加订阅，集中管理
   */
  public static void addSubscription(Subscription subscription) {
    getSubscriptions().add( subscription );
  }

  /**
   * Interceptors run in the order added on the way out and in reverse on the way back. The logger
   * therefore sees requests before PreferenceHeaderInterceptor and responses before
   * ResponseDecodeInterceptor. BASIC logs only the request and response lines, and each timeout is
   * 30 s.
   */
  private OkHttpClient createOkHttpClient() {
    //添加网络拦截器、设置日志打印

    //=====log =========
    HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(
            new HttpLoggingInterceptor.Logger() {
              @Override
              public void log(String message) {
                Log.i( "DATA_PUT", message );
              }
            } );
    httpLoggingInterceptor.setLevel( HttpLoggingInterceptor.Level.BASIC );
    //=====log =========

    return new OkHttpClient.Builder()
            .addInterceptor( new NetworkErrorInterceptor() )
            .addInterceptor( new ResponseDecodeInterceptor() )
            .addInterceptor( httpLoggingInterceptor )
            .addInterceptor( new PreferenceHeaderInterceptor() )
            .connectTimeout( 30, TimeUnit.SECONDS )
            .writeTimeout( 30, TimeUnit.SECONDS )
            .readTimeout( 30, TimeUnit.SECONDS )
            .build();
  }

  /**
   * Subscription 封装
   */
  private static CompositeSubscription getSubscriptions() {
    if (subscriptions == null) {
      subscriptions = new CompositeSubscription();
    }
    return subscriptions;
  }

  public ApiService getApiService() {
    if (apiService == null) {
      // Built once and cached in a static field, so later builder changes don't reach an existing
      // service.
      apiService = retrofitBuilder.build().create( ApiService.class );
    }
    return apiService;
  }


}
