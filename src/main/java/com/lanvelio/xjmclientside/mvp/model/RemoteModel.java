/*
 * Declares one request per method; each takes its parameters as a string-keyed map and returns
 * nothing, so the ApiCallback is the only path by which a result or failure reaches the caller.
 * Implementations choose how each map becomes a request, and this interface fixes only the method
 * names and parameter types.
 */
package com.lanvelio.xjmclientside.mvp.model;

import com.lanvelio.xjmclientside.network.ApiCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 数据层接口：每个请求一个方法，结果通过 ApiCallback 回调
 */
public interface RemoteModel {
    /**
     * Values are typed Object, so the compiler checks no parameter types; a wrong key or value
     * type surfaces only where the map is read.
     */
    void updateUserName(Map<String, Object> map, ApiCallback callback);
    void getPayInfo(Map<String, Object> map, ApiCallback callback);
    void getTechAppraiseList(Map<String, Object> map, ApiCallback callback);
    void exchangeCoupon(Map<String, Object> map, ApiCallback callback);
    void requestOrderCount(Map<String, Object> map, ApiCallback callback);
    void getServiceInfo(Map<String, Object> map, ApiCallback callback);
    void getServiceCenter(Map<String, Object> map, ApiCallback callback);
    void cancelOrder(Map<String, Object> map, ApiCallback callback);
    /**
     * This and several other methods take HashMap rather than Map, so callers must pass a HashMap,
     * and implementations must declare exactly that type to override them.
     */
    void requestEndService(HashMap<String, Object> map, ApiCallback callback);
    void sendCode(Map<String, Object> map, ApiCallback callback);
    void requestDeleteOrder(HashMap<String, Object> map, ApiCallback callback);
    void requestUserRegister(Map<String, Object> map, ApiCallback callback);
    void getTechInfo(HashMap<String, Object> map, ApiCallback callback);
    /**
     * requestHomeData, like most request and get methods, accepts any Map implementation.
     */
    void requestHomeData(Map<String, Object> map, ApiCallback callback);
    void submitEvaluate(HashMap<String, Object> map, ApiCallback callback);
    void getProjectInfo(Map<String, Object> map, ApiCallback callback);
    void getOrderInfo(HashMap<String, Object> map, ApiCallback callback);
    void getMessageList(Map<String, Object> map, ApiCallback callback);
    void getRefundCauses(HashMap<String, Object> map, ApiCallback callback);
    void readMessage(Map<String, Object> map, ApiCallback callback);
    void addRefund(HashMap<String, Object> map, ApiCallback callback);
    void getTechnicianList(Map<String, Object> map, ApiCallback callback);
    /**
     * One of the HashMap methods: a variable declared as a plain Map cannot be passed here without
     * a cast or a copy.
     */
    void getServerTime(HashMap<String, Object> map, ApiCallback callback);
    void getTechnicianInfo(Map<String, Object> map, ApiCallback callback);
    void getRefundSteps(HashMap<String, Object> map, ApiCallback callback);
    void requestAddressList(Map<String, Object> map, ApiCallback callback);
    void payAgain(HashMap<String, Object> map, ApiCallback callback);
    void getCollectList(Map<String, Object> map, ApiCallback callback);
    void getCityInfo(HashMap<String, Object> map, ApiCallback callback);
    void getCouponNum(Map<String, Object> map, ApiCallback callback);
    void getRefundInfo(HashMap<String, Object> map, ApiCallback callback);
    void submitNewAddress(Map<String, Object> map, ApiCallback callback);
    void deleteAddress(HashMap<String, Object> map, ApiCallback callback);
    void requestCouponList(Map<String, Object> map, ApiCallback callback);
    void addCollect(Map<String, Object> map, ApiCallback callback);
    void cancelCollect(Map<String, Object> map, ApiCallback callback);
    void requestIntegralList(Map<String, Object> map, ApiCallback callback);
    void createOrder(Map<String, Object> map, ApiCallback callback);
    void getCredits(Map<String, Object> map, ApiCallback callback);
    void requestTotalPoint(Map<String, Object> map, ApiCallback callback);
    void requestOrderList(Map<String, Object> map, ApiCallback callback);
    void checkTechnician(Map<String, Object> map, ApiCallback callback);
    void getAllCoupons(Map<String, Object> map, ApiCallback callback);
    void sendFeedback(Map<String, Object> map, ApiCallback callback);
    void getQiniuToken(Map<String, Object> map, ApiCallback callback);
    void updateUserPhoto(Map<String, Object> map, ApiCallback callback);
    /**
     * Adding a method here forces every implementing class to add it too, since the interface has
     * no default methods.
     */
    void getEvaluateTags(Map<String, Object> map, ApiCallback callback);
}
