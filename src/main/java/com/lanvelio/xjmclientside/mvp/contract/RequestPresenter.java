/*
 * Declares the network requests a presenter offers. Each one takes a map of request parameters and
 * a BaseDataCallback, and returns nothing, so the result arrives only through that callback. In
 * the activities here, ApiPresenter is the implementation, assigned to a RequestPresenter field in
 * AddressActivity. The maps come from RequestParams builders. Each caller passes an anonymous
 * BaseDataCallback whose loadingDataSuccess casts the Object it receives to the response type it
 * expects.
 */
package com.lanvelio.xjmclientside.mvp.contract;

import java.util.HashMap;
import java.util.Map;

import com.lanvelio.xjmclientside.BaseDataCallback;

/**
 * 网络请求接口，请求结果通过 BaseDataCallback 回调
 */
public interface RequestPresenter {
    /**
     * Each request has one method of its own name. A HashMap parameter takes only a HashMap; a Map
     * parameter takes any Map.
     */
    void updateUserName(Map<String, Object> params, BaseDataCallback callback);

    void getPayInfo(Map<String, Object> params, BaseDataCallback callback);

    /**
     * Takes HashMap, so a caller holding only a Map must build or copy a HashMap first.
     */
    void cancelOrder(HashMap<String, Object> parameter, BaseDataCallback callback);

    void sendCode(Map<String, Object> parameter, BaseDataCallback callback);

    void getTechAppraiseList(Map<String, Object> parameter, BaseDataCallback callback);

    void requestDeleteOrder(HashMap<String, Object> parameter, BaseDataCallback callback);

    void requestUserRegister(Map<String, Object> parameter, BaseDataCallback callback);


    void submitEvaluate(HashMap<String, Object> parameter, BaseDataCallback callback);

    void requestHomeData(Map<String, Object> parameter, BaseDataCallback callback);

    void getTechInfo(HashMap<String, Object> parameter, BaseDataCallback callback);

    void getProjectInfo(Map<String, Object> parameter, BaseDataCallback callback);

    void requestEndService(HashMap<String, Object> parameter, BaseDataCallback callback);

    void getMessageList(Map<String, Object> parameter, BaseDataCallback callback);

    void getOrderInfo(HashMap<String, Object> parameter, BaseDataCallback callback);

    void readMessage(Map<String, Object> parameter, BaseDataCallback callback);


    void getServerTime(HashMap<String, Object> parameter, BaseDataCallback callback);

    void getTechnicianList(Map<String, Object> parameter, BaseDataCallback callback);

    void getCityInfo(HashMap<String, Object> parameter, BaseDataCallback callback);

    void getTechnicianInfo(Map<String, Object> parameter, BaseDataCallback callback);


    void requestOrderCount(Map<String, Object> parameter, BaseDataCallback callback);


    void getCollectList(Map<String, Object> parameter, BaseDataCallback callback);


    void getCouponNum(Map<String, Object> parameter, BaseDataCallback callback);

    /**
     * AddressActivity builds this map with buildAddressIdParams(id) and casts the success object
     * to AddressRes.
     */
    void deleteAddress(HashMap<String, Object> parameter, BaseDataCallback callback);

    /**
     * Called on create, refresh and load-more in AddressActivity with buildUserTokenParams; the
     * success object is cast to AddressRes, whose data list feeds the adapter.
     */
    void requestAddressList(Map<String, Object> parameter, BaseDataCallback callback);

    /**
     * AddressActivity casts the success object to AddNewAddress and reads t_lat and t_lon from its
     * data.
     */
    void submitNewAddress(Map<String, Object> parameter, BaseDataCallback callback);


    void requestCouponList(Map<String, Object> parameter, BaseDataCallback callback);


    void addCollect(Map<String, Object> parameter, BaseDataCallback callback);


    void cancelCollect(Map<String, Object> parameter, BaseDataCallback callback);


    void requestIntegralList(Map<String, Object> parameter, BaseDataCallback callback);


    void createOrder(Map<String, Object> parameter, BaseDataCallback callback);


    void getCredits(Map<String, Object> parameter, BaseDataCallback callback);


    void requestTotalPoint(Map<String, Object> parameter, BaseDataCallback callback);


    void requestOrderList(Map<String, Object> parameter, BaseDataCallback callback);


    void checkTechnician(Map<String, Object> parameter, BaseDataCallback callback);


    void getAllCoupons(Map<String, Object> parameter, BaseDataCallback callback);


    void sendFeedback(Map<String, Object> parameter, BaseDataCallback callback);


    void getQiniuToken(Map<String, Object> parameter, BaseDataCallback callback);


    void updateUserPhoto(Map<String, Object> parameter, BaseDataCallback callback);


    void getEvaluateTags(Map<String, Object> parameter, BaseDataCallback callback);

    void exchangeCoupon(Map<String, Object> parameter, BaseDataCallback callback);

    void getServiceInfo(Map<String, Object> parameter, BaseDataCallback callback);

    /**
     * AboutWeActivity sends an empty parameter map here and casts the success object to
     * ServiceCenterRes.
     */
    void getServiceCenter(Map<String, Object> parameter, BaseDataCallback callback);

    /**
     * This and the four methods below take HashMap, unlike most of the requests above.
     */
    void getRefundCauses(HashMap<String, Object> parameter, BaseDataCallback callback);

    void addRefund(HashMap<String, Object> parameter, BaseDataCallback callback);

    void getRefundSteps(HashMap<String, Object> parameter, BaseDataCallback callback);

    void payAgain(HashMap<String, Object> parameter, BaseDataCallback callback);

    void getRefundInfo(HashMap<String, Object> parameter, BaseDataCallback callback);


}
