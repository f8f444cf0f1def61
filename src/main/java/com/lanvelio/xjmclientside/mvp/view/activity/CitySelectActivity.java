/*
 * City picker screen: it lists cities from the server in two tag groups and runs a one-shot device
 * location that saves the address, coordinates and city name in shared preferences. onCreate binds
 * views and creates the presenter and request parameters, then calls loadCityData, which starts
 * location and requests the city info. The "already" cities fill the first group and the "soon"
 * cities the second, where a tap only shows a toast. The location client is rebuilt on each
 * startLocation call, from onCreate or the location icon, and released in onDestroy.
 */
package com.lanvelio.xjmclientside.mvp.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.lanvelio.xjmclientside.BaseDataCallback;
import com.lanvelio.xjmclientside.R;
import com.lanvelio.xjmclientside.Utils.PermissionUtils;
import com.lanvelio.xjmclientside.Utils.SpUtils;
import com.lanvelio.xjmclientside.Utils.ToastUtils;
import com.lanvelio.xjmclientside.network.RequestParams;
import com.lanvelio.xjmclientside.entity.CityInfoRes;
import com.lanvelio.xjmclientside.mvp.contract.RequestPresenter;
import com.lanvelio.xjmclientside.mvp.presenter.ApiPresenter;
import com.lanvelio.xjmclientside.view.tag.FlowLayout;
import com.lanvelio.xjmclientside.view.tag.TagAdapter;
import com.lanvelio.xjmclientside.view.tag.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CitySelectActivity extends BaseActivity {

    RequestPresenter presenter;

    String          defaultCity = "0";
    @BindView(R.id.id_flowlayout) TagFlowLayout flowlayout;
    @BindView(R.id.id_flowlayout_two) TagFlowLayout flowlayoutTwo;
    @BindView(R.id.tv_title) TextView              title;
    private RequestParams paramsBuilder;

    @BindView(R.id.tv_address) TextView    address;
    /**
     * Both stay null until permission is granted in startLocation, and are replaced on each later
     * grant.
     */
    public AMapLocationClient       locationClient = null;
    public AMapLocationClientOption locationOption = null;
    AMapLocationListener locationListener;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.city_select_layout);
        ButterKnife.bind(this);
        presenter = new ApiPresenter(this);
        paramsBuilder = new RequestParams(this);
        // Requires presenter and paramsBuilder to exist first, because loadCityData uses both right
        // away.
        loadCityData();
    }

    /**
     * Sets the title, starts location and requests both city lists with empty parameters; the
     * groups are filled only in the success callback.
     */
    private void loadCityData() {
        title.setText("选择城市");
        startLocation();
        HashMap<String, Object> maps = paramsBuilder.buildEmptyParams();
        presenter.getCityInfo(maps, new BaseDataCallback() {
            @Override public void loadingDataSuccess(Object object) {
                handleCityInfo((CityInfoRes) object);
            }

            @Override public void loadingDataError(Throwable e) {
                // Errors get only the base callback's handling; the groups stay empty.
                super.loadingDataError(e);
            }

            public void handleCityInfo(CityInfoRes result) {
                // A response without data shows the server message and fills neither group.
                if (result.getData() != null) {
                    setupAlreadyCities(result);
                    setupSoonCities(result);
                } else {
                    ToastUtils.showToast(result.getMessage());
                }
            }
        });
    }

    /**
     * Builds a tag group from the "soon" city names in which every tap shows the same coming-soon
     * toast; the maximum select count equals the number of names.
     */
    private void setupSoonCities(CityInfoRes result) {
        List<String> lists = new ArrayList<>();
        // Requires getSoon() to be non-null; the caller checks only getData().
        for (int i = 0; i < result.getData().getSoon().size(); i++) {
            lists.add(result.getData().getSoon().get(i).getName());
        }

        final String[] cities = lists.toArray(new String[lists.size()]);
        final LayoutInflater mInflater = LayoutInflater.from(this);
        flowlayoutTwo.setMaxSelectCount(lists.size());
        flowlayoutTwo.setAdapter(new TagAdapter<String>(cities) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) mInflater.inflate(
                        R.layout.bg_pinjia_layout,
                        flowlayoutTwo, false);
                tv.setText(o);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        ToastUtils.showToast("即将开通，请耐心等待哦~");
                    }
                });
                return tv;
            }

            @Override
            public boolean setSelected(int position, String t) {
                if (t.equals("Android")) {
                    return true;
                }
                return false;
            }
        });
        flowlayoutTwo.setmAutoSelectEffect(false);
    }

    /**
     * Builds the "already" group from those names like setupSoonCities, but its tags get no click
     * handler here.
     */
    private void setupAlreadyCities(CityInfoRes result) {
        List<String> lists = new ArrayList<>();
        for (int i = 0; i < result.getData().getAlready().size(); i++) {
            lists.add(result.getData().getAlready().get(i).getName());
        }
        final String[] cities = lists.toArray(new String[lists.size()]);
        final LayoutInflater mInflater = LayoutInflater.from(this);
        flowlayout.setMaxSelectCount(lists.size());
        flowlayout.setAdapter(new TagAdapter<String>(cities) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) mInflater.inflate(
                        R.layout.bg_pinjia_layout,
                        flowlayout, false);
                tv.setText(o);
                return tv;
            }

            @Override
            public boolean setSelected(int position, String t) {
                if (t.equals("Android")) {
                    return true;
                }
                return false;
            }
        });
        flowlayout.setmAutoSelectEffect(false);
    }

    public void startLocation() {
        // The client is built only inside the permission callback, so nothing is located until
        // checkPermissions calls it. Each call releases the previous client and creates a new
        // client and option.
        checkPermissions(new int[]{5, 6}, new PermissionUtils.PermissionCallback() {
            // Runs only once checkPermissions reports the grant; any old client is destroyed first
            // so two clients never run at once.
            @Override public void onGranted(int... requestCode) {
                if (locationClient != null) {
                    locationClient.onDestroy();
                }
                locationClient = new AMapLocationClient(getApplicationContext());
                //设置定位参数
                locationOption = new AMapLocationClientOption();
                // 设置定位模式为高精度模式
                locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                // 设置只定位一次
                locationOption.setOnceLocation(true);
                locationOption.setOnceLocationLatest(true);
                locationOption.setInterval(1000);
                // Address lookup must be on for getAddress and getCity to return the text the
                // listener saves.
                locationOption.setNeedAddress(true);
                // 设置允许模拟位置
                locationOption.setMockEnable(true);
                // 设置定位请求超时时间
                locationOption.setHttpTimeOut(20000);
                //给定位客户端对象设置定位参数
                locationClient.setLocationOption(locationOption);
                //启动定位
                locationClient.startLocation();
                // On a result with error code 0, saves address, longitude, latitude and the
                // trimmed city; on any other code, logs and shows a toast; a null location is
                // ignored.
                locationListener = new AMapLocationListener() {
                    @Override public void onLocationChanged(AMapLocation location) {
                        if (location != null) {
                            if (location.getErrorCode() == 0) {
                                //定位成功回调信息，设置相关消息
                                int type = location.getLocationType();//获取当前定位结果来源
                                double latitude = location.getLatitude();//获取纬度
                                double longitude = location.getLongitude();//获取经度
                                double accuracy = location.getAccuracy();//获取精度信息
                                String address = location.getAddress();//地址
                                String country = location.getCountry();//国家信息
                                String province = location.getProvince();//省信息
                                String city = location.getCity();//城市信息
                                String district = location.getDistrict();//城区信息
                                String street = location.getStreet();//街道信息
                                String streetNum = location.getStreetNum();//街道门牌号信息
                                String cityCode = location.getCityCode();//城市编码
                                String adCode = location.getAdCode();//地区编码
                                String aoiName = location.getAoiName();//获取当前定位点的AOI信息
                                String buildingId = location.getBuildingId();//获取室内定位的建筑物Id
                                String floor = location.getFloor();//获取室内定位的楼层
                                SpUtils.putString("address",location.getAddress());
                                SpUtils.putString("LON",String.valueOf(location.getLongitude()));
                                SpUtils.putString("LAT",String.valueOf(location.getLatitude()));
                                // 保存去掉最后一个字的城市名，城市为空时不保存
                                if (!TextUtils.isEmpty(city)) {
                                    // For example, 上海市 is saved as 上海; a one-character city would
                                    // be saved as an empty string.
                                    SpUtils.putString("CITY", city.substring(0, city.length() - 1));
                                }
                                // Logs the parsed fields at error level under the AmapError tag,
                                // even on success.
                                Log.e("AmapError", "获取当前定位结果来源" + type + "地址=" + address + "国家信息="
                                        + country + "省信息=" + province + "城市信息=" + city + "城区信息=" + district + "街道信息=" + street + "街道门牌号信息=" + streetNum + "城市编码=" + cityCode
                                        + "地区编码=" + adCode + "获取当前定位点的AOI信息=" + aoiName + "获取当前室内定位的楼层=" + floor);
                            } else {
                                //定位失败
                                Log.e("AmapError", "location Error, ErrCode:"
                                        + location.getErrorCode() + ", errInfo:"
                                        + location.getErrorInfo());
                                ToastUtils.showToast("定位失败，请开启定位权限");
                            }
                        }
                     }
                };
                locationClient.setLocationListener(locationListener);
            }
        });
        // Shows the city saved before this call, because the listener saves a new result only when
        // it arrives; a newly located city appears on a later call.
        if (TextUtils.isEmpty(SpUtils.getString("CITY"))){
            address.setText("点击获取位置");
        }else {
            address.setText(SpUtils.getString("CITY"));
        }
    }

    @Override
    protected void onDestroy() {
        // The client is null when permission was never granted, hence the check.
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * The location icon re-runs the permission check and location; back closes the screen.
     */
    @OnClick({R.id.im_address,R.id.back}) public void onClick(View view) {
        switch (view.getId()) {
            case R.id.im_address:
                startLocation();
                break;
            case R.id.back:
                finish();
                break;
        }
    }
}
