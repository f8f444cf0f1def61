/*
 * Application object that keeps a list of live BaseActivity instances for finishAll, runs a
 * one-shot high-accuracy AMap location at start-up and on each initLocation call, and initializes
 * JPush and Umeng analytics. Location results reach the rest of the app only through SpUtils,
 * under the keys address, LON, LAT and CITY. The static instance is set only in the process named
 * after the package, so getInstance returns null in any other process. The activities list is
 * created in onCreate, which runs before any activity can register.
 */
package com.lanvelio.xjmclientside;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.umeng.analytics.MobclickAgent;
import com.lanvelio.xjmclientside.Utils.ProcessUtils;
import com.lanvelio.xjmclientside.Utils.SpUtils;
import com.lanvelio.xjmclientside.Utils.ToastUtils;
import com.lanvelio.xjmclientside.mvp.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application {

    private static MyApplication instance;
    public AMapLocationClient locationClient = null;
    public AMapLocationClientOption locationOption = null;
    AMapLocationListener locationListener;
    private static Context appContext;
    /**
     * The most recently registered activity; unregisterActivity leaves it unchanged, so it can
     * still refer to an activity that has been removed.
     */
    private BaseActivity currentActivity;
    private List<BaseActivity> activities;

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * 注册activity
     */
    public void registerActivity(BaseActivity activity) {
        currentActivity = activity;

        // contains keeps duplicates out, so registering the same activity again only updates
        // currentActivity.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    /**
     * Called when the activity is destroyed, so the list keeps only live activities.
     */
    public void unregisterActivity(BaseActivity activity) {
        activities.remove(activity);
    }

    /**
     * 定位初始化
     */
    public void initLocation() {
        //初始化定位
        locationClient = new AMapLocationClient(getApplicationContext());

        //初始化AMapLocationClientOption对象
        locationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否为单次定位。如果设置为true则进行单次定位，设置为false则进行连续定位
        locationOption.setOnceLocation(true);
        //设置是否返回最近3秒内精度最高的一次定位结果。
        locationOption.setOnceLocationLatest(true);
        //设置定位间隔,单位毫秒
        locationOption.setInterval(1000);
        //设置是否返回地址信息
        locationOption.setNeedAddress(true);
        locationOption.setMockEnable(true);  //虚拟定位
        locationOption.setHttpTimeOut(20000);//设置网络请求超时时间
        //设置定位参数
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
        // 异步获取定位结果
        locationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {

                // A null result is ignored. Error code 0 is the success case; any other code logs
                // the error and shows a toast asking for location permission.
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == 0) {
                        // 定位成功回调信息，设置相关消息
                        int locationType = aMapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                        double latitude = aMapLocation.getLatitude();//获取纬度
                        double longitude = aMapLocation.getLongitude();//获取经度
                        double accuracy = aMapLocation.getAccuracy();//获取精度信息
                        String address = aMapLocation.getAddress();//地址，如果option中设置isNeedAddress为false，则没有此结果
                        String country = aMapLocation.getCountry();//国家信息
                        String province = aMapLocation.getProvince();//省信息
                        String city = aMapLocation.getCity();//城市信息
                        String district = aMapLocation.getDistrict();//城区信息
                        String street = aMapLocation.getStreet();//街道信息
                        String streetNum = aMapLocation.getStreetNum();//街道门牌号信息
                        String cityCode = aMapLocation.getCityCode();//城市编码
                        String adCode = aMapLocation.getAdCode();//地区编码
                        String aoiName = aMapLocation.getAoiName();//获取当前定位点的AOI信息
                        aMapLocation.getBuildingId();//获取当前室内定位的建筑物Id
                        String floor = aMapLocation.getFloor();//获取当前室内定位的楼层

                        // Longitude and latitude are stored as strings through String.valueOf, so
                        // readers have to parse them back to numbers.
                        SpUtils.putString("address", aMapLocation.getAddress());
                        SpUtils.putString("LON", String.valueOf(aMapLocation.getLongitude()));
                        SpUtils.putString("LAT", String.valueOf(aMapLocation.getLatitude()));

                        // 去掉城市名末尾的字，城市为空时不保存
                        if (!TextUtils.isEmpty(city)) {
                            // Example: a city of 北京市 (3 characters) is stored as 北京; a
                            // one-character city would be stored as an empty string.
                            SpUtils.putString("CITY", city.substring(0, city.length() - 1));
                        }

                        Log.i("myapplication--->", "纬度" + latitude + "经度" + longitude);
                        Log.e("AmapError", "获取当前定位结果来源" + locationType + "地址=" + address + "国家信息="
                                + country + "省信息=" + province + "城市信息=" + city + "城区信息="
                                + district + "街道信息=" + street + "街道门牌号信息=" + streetNum
                                + "城市编码=" + cityCode + "地区编码=" + adCode + "获取当前定位点的AOI信息="
                                + aoiName + "获取当前室内定位的楼层=" + floor);

                    } else {
                        //定位失败
                        Log.e("AmapError", "location Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo());
                        ToastUtils.showToast("定位失败，请开启定位权限");
                    }
                }
            }
        };
        // Each initLocation call overwrites locationClient, locationOption and locationListener
        // with new objects and registers the new listener on the new client.
        locationClient.setLocationListener(locationListener);

    }

    /**
     * 销毁所有的activity
     */
    public void finishAll() {
        // finish only asks each activity to close; removal from the list happens later through
        // unregisterActivity, not during this loop.
        for (BaseActivity b : activities)
            b.finish();
    }


    public BaseActivity getCurrentActivity() {
        return currentActivity;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        activities = new ArrayList<>();

        String currentProcName = ProcessUtils.getCurrentProcessName(this);
        // Comparing the process name with the package name limits instance to the main process; a
        // null process name also leaves instance unset.
        if (currentProcName != null && currentProcName.equals(getPackageName())) {
            instance = this;
        }
        appContext = this.getApplicationContext();
        // Starts a location request as soon as the process starts; MainActivity.onCreate calls
        // initLocation again.
        initLocation();

        JPushInterface.setDebugMode(false);    //设置程序上线时，将此debug模式关闭
        JPushInterface.init(this);             //初始化 JPush
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
    }
}
