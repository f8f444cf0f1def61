package com.lanvelio.xjmclientside.mvp.network;

import com.lanvelio.xjmclientside.network.ApiCallback;
import com.lanvelio.xjmclientside.network.RetrofitClient;
import com.lanvelio.xjmclientside.entity.AddNewAddress;
import com.lanvelio.xjmclientside.entity.AddressRes;
import com.lanvelio.xjmclientside.entity.CheckTherRes;
import com.lanvelio.xjmclientside.entity.CityInfoRes;
import com.lanvelio.xjmclientside.entity.CollectListRes;
import com.lanvelio.xjmclientside.entity.CollectRes;
import com.lanvelio.xjmclientside.entity.CreditsRes;
import com.lanvelio.xjmclientside.entity.EvaTagRes;
import com.lanvelio.xjmclientside.entity.HomeDataRes;
import com.lanvelio.xjmclientside.entity.IntegralRes;
import com.lanvelio.xjmclientside.entity.MessageRes;
import com.lanvelio.xjmclientside.entity.OrderInfoRes;
import com.lanvelio.xjmclientside.entity.OrderListRes;
import com.lanvelio.xjmclientside.entity.PayAgainRes;
import com.lanvelio.xjmclientside.entity.PayInfoRes;
import com.lanvelio.xjmclientside.entity.ProjectInforRes;
import com.lanvelio.xjmclientside.entity.QiniuTokenRes;
import com.lanvelio.xjmclientside.entity.QuanAllRes;
import com.lanvelio.xjmclientside.entity.QuanNumRes;
import com.lanvelio.xjmclientside.entity.QuanRes;
import com.lanvelio.xjmclientside.entity.QuerOrderRes;
import com.lanvelio.xjmclientside.entity.RefundCauseRes;
import com.lanvelio.xjmclientside.entity.RefundRes;
import com.lanvelio.xjmclientside.entity.RefundStepRes;
import com.lanvelio.xjmclientside.entity.RegisterRes;
import com.lanvelio.xjmclientside.entity.ServInfoRes;
import com.lanvelio.xjmclientside.entity.ServerTimeRes;
import com.lanvelio.xjmclientside.entity.ServiceCenterRes;
import com.lanvelio.xjmclientside.entity.TechInfoRes;
import com.lanvelio.xjmclientside.entity.TecherinforRes;
import com.lanvelio.xjmclientside.entity.TechnicianSelectRes;
import com.lanvelio.xjmclientside.entity.TokenRes;
import com.lanvelio.xjmclientside.entity.TotalPointRes;
import com.lanvelio.xjmclientside.entity.UserRegisterRes;
import com.lanvelio.xjmclientside.mvp.model.RemoteModel;

import java.util.HashMap;
import java.util.Map;

import rx.h;

/**
 * Implements RemoteModel by turning each request into one ApiService call. Every method has the
 * same shape. The caller's map goes to the service unchanged, the chain is handed to
 * RetrofitClient.addSubscription, the typed response goes to callback.onSuccess and any Throwable
 * goes to callback.onError. No method here checks, copies or edits the map, so its keys and values
 * must already be what the endpoint expects. Nothing is returned; results arrive only through the
 * callback.
 */
public class ApiRepository implements RemoteModel {

    /**
     * Sends the map to getEvaTags and delivers an EvaTagRes. callback is final so the anonymous
     * handler below can capture it, and the same holds in every method of this class.
     */
    @Override
    public void loadEvaTags(Map<String, Object> map, final ApiCallback callback) {
        // The chain goes straight into RetrofitClient.addSubscription and no reference is kept
        // here, so this class offers no way to cancel a single request.
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().getEvaTags(map)
                .b(rx.e.a.a())
                .a(rx.a.b.a.a())
                .b(new h<EvaTagRes>() {
                    // The response is passed on untouched and nothing here looks inside it, so the
                    // callback's receiver must spot any failure reported in the body.
                    @Override
                    public void a(EvaTagRes evaTagRes) {
                        callback.onSuccess(evaTagRes);
                    }

                    // The Throwable reaches onError as is, with no wrapping or logging, so the
                    // receiver sees the original exception type.
                    @Override
                    public void a(Throwable e) {
                        callback.onError(e);
                    }

                    // This override is left empty, so onSuccess and onError are the only signals a
                    // receiver ever gets, here and in every method below.
                    @Override
                    public void a() {

                    }
                }));
    }

    /**
     * Sends the map to getPayInfo; a PayInfoRes reaches onSuccess.
     */
    @Override
    public void loadPayInfo(Map<String, Object> map, final ApiCallback callback) {
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().getPayInfo(map)
                .b(rx.e.a.a())
                .a(rx.a.b.a.a())
                .b(new h<PayInfoRes>() {
                    @Override
                    public void a(PayInfoRes payInfoRes) {
                        callback.onSuccess(payInfoRes);
                    }

                    @Override
                    public void a(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void a() {

                    }
                }));
    }

    /**
     * Delivers a TecherinforRes from getTechnicianInfo. loadTechnicianDetail delivers the same
     * class from another endpoint, so a shared receiver cannot tell them apart by type.
     */
    @Override
    public void loadTechnicianInfo(Map<String, Object> map, final ApiCallback callback) {
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().getTechnicianInfo(map)
                .b(rx.e.a.a())
                .a(rx.a.b.a.a())
                .b(new h<TecherinforRes>() {
                    @Override
                    public void a(TecherinforRes techInfoRes) {
                        callback.onSuccess(techInfoRes);
                    }

                    @Override
                    public void a(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void a() {

                    }
                }));
    }

    /**
     * Posts the map through postNewAddress and delivers an AddNewAddress. saveNewAddress returns
     * the same class from postAddress, so only the method called tells the two apart.
     */
    @Override
    public void addNewAddress(Map<String, Object> map, final ApiCallback callback) {
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().postNewAddress(map)
                .b(rx.e.a.a())
                .a(rx.a.b.a.a())
                .b(new h<AddNewAddress>() {
                    @Override
                    public void a(AddNewAddress addressRes) {
                        callback.onSuccess(addressRes);
                    }

                    @Override
                    public void a(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void a() {

                    }
                }));
    }

    /**
     * Delivers a QuerOrderRes from getQueryOrder; queryOrderStatus yields the same class.
     */
    @Override
    public void queryOrder(Map<String, Object> map, final ApiCallback callback) {
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().getQueryOrder(map)
                .b(rx.e.a.a())
                .a(rx.a.b.a.a())
                .b(new h<QuerOrderRes>() {
                    @Override
                    public void a(QuerOrderRes querOrderRes) {
                        callback.onSuccess(querOrderRes);
                    }

                    @Override
                    public void a(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void a() {

                    }
                }));
    }

    /**
     * Sends the map to getServiceInfo and delivers a ServInfoRes.
     */
    @Override
    public void loadServiceInfo(Map<String, Object> map, final ApiCallback callback) {
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().getServiceInfo(map)
                .b(rx.e.a.a())
                .a(rx.a.b.a.a())
                .b(new h<ServInfoRes>() {
                    @Override
                    public void a(ServInfoRes servInfoRes) {
                        callback.onSuccess(servInfoRes);
                    }

                    @Override
                    public void a(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void a() {

                    }
                }));
    }

    /**
     * Sends the map to getServiceCenter and delivers a ServiceCenterRes.
     */
    @Override
    public void loadServiceCenter(Map<String, Object> map, final ApiCallback callback) {
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().getServiceCenter(map)
                .b(rx.e.a.a())
                .a(rx.a.b.a.a())
                .b(new h<ServiceCenterRes>() {
                    @Override
                    public void a(ServiceCenterRes serviceCenterRes) {
                        callback.onSuccess(serviceCenterRes);
                    }

                    @Override
                    public void a(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void a() {

                    }
                }));
    }

    /**
     * One of five token requests that all deliver TokenRes, with requestAuthToken,
     * requestRefreshToken, requestSessionToken and requestPhoneToken. A callback shared between
     * them cannot tell from the response class which request answered.
     */
    @Override
    public void requestToken(Map<String, Object> map, final ApiCallback callback) {
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().getToken(map)
                .b(rx.e.a.a())
                .a(rx.a.b.a.a())
                .b(new h<TokenRes>() {
                    @Override
                    public void a(TokenRes tokenRes) {
                        callback.onSuccess(tokenRes);
                    }

                    @Override
                    public void a(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void a() {

                    }
                }));
    }

    /**
     * Declared with HashMap rather than Map because the RemoteModel method it overrides is, so a
     * caller holding only a Map must copy it into a HashMap first. Delivers a TokenRes from
     * getAuthToken.
     */
    @Override
    public void requestAuthToken(HashMap<String, Object> map, final ApiCallback callback) {
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().getAuthToken(map)
                .b(rx.e.a.a())
                .a(rx.a.b.a.a())
                .b(new h<TokenRes>() {
                    @Override
                    public void a(TokenRes tokenRes) {
                        callback.onSuccess(tokenRes);
                    }

                    @Override
                    public void a(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void a() {

                    }
                }));
    }

    /**
     * Posts the map through postRegisterUser and delivers a RegisterRes. loadUserRegister is a
     * separate call with its own UserRegisterRes.
     */
    @Override
    public void registerUser(Map<String, Object> map, final ApiCallback callback) {
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().postRegisterUser(map)
                .b(rx.e.a.a())
                .a(rx.a.b.a.a())
                .b(new h<RegisterRes>() {
                    @Override
                    public void a(RegisterRes registerRes) {
                        callback.onSuccess(registerRes);
                    }

                    @Override
                    public void a(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void a() {

                    }
                }));
    }

    /**
     * Takes a HashMap, like requestAuthToken, and delivers a TokenRes from getRefreshToken.
     */
    @Override
    public void requestRefreshToken(HashMap<String, Object> map, final ApiCallback callback) {
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().getRefreshToken(map)
                .b(rx.e.a.a())
                .a(rx.a.b.a.a())
                .b(new h<TokenRes>() {
                    @Override
                    public void a(TokenRes tokenRes) {
                        callback.onSuccess(tokenRes);
                    }

                    @Override
                    public void a(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void a() {

                    }
                }));
    }

    /**
     * Sends the map to getUserRegister and delivers a UserRegisterRes.
     */
    @Override
    public void loadUserRegister(Map<String, Object> map, final ApiCallback callback) {
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().getUserRegister(map)
                .b(rx.e.a.a())
                .a(rx.a.b.a.a())
                .b(new h<UserRegisterRes>() {
                    @Override
                    public void a(UserRegisterRes userRegisterRes) {
                        callback.onSuccess(userRegisterRes);
                    }

                    @Override
                    public void a(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void a() {

                    }
                }));
    }

    /**
     * Takes a HashMap and delivers a TechInfoRes from getTechInfo. This is a different class from
     * the TecherinforRes of loadTechnicianInfo.
     */
    @Override
    public void loadTechInfo(HashMap<String, Object> map, final ApiCallback callback) {
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().getTechInfo(map)
                .b(rx.e.a.a())
                .a(rx.a.b.a.a())
                .b(new h<TechInfoRes>() {
                    @Override
                    public void a(TechInfoRes techInfoRes) {
                        callback.onSuccess(techInfoRes);
                    }

                    @Override
                    public void a(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void a() {

                    }
                }));
    }

    /**
     * Sends the map to getHomeData; the HomeDataRes is passed on unchanged.
     */
    @Override
    public void loadHomeData(Map<String, Object> map, final ApiCallback callback) {
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().getHomeData(map)
                .b(rx.e.a.a())
                .a(rx.a.b.a.a())
                .b(new h<HomeDataRes>() {
                    @Override
                    public void a(HomeDataRes userRegisterRes) {
                        callback.onSuccess(userRegisterRes);
                    }

                    @Override
                    public void a(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void a() {

                    }
                }));
    }

    /**
     * Takes a HashMap and delivers a TokenRes from getSessionToken.
     */
    @Override
    public void requestSessionToken(HashMap<String, Object> map, final ApiCallback callback) {
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().getSessionToken(map)
                .b(rx.e.a.a())
                .a(rx.a.b.a.a())
                .b(new h<TokenRes>() {
                    @Override
                    public void a(TokenRes tokenRes) {
                        callback.onSuccess(tokenRes);
                    }

                    @Override
                    public void a(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void a() {

                    }
                }));
    }

    /**
     * Sends the map to getProjectInfo and delivers a ProjectInforRes.
     */
    @Override
    public void loadProjectInfo(Map<String, Object> map, final ApiCallback callback) {
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().getProjectInfo(map)
                .b(rx.e.a.a())
                .a(rx.a.b.a.a())
                .b(new h<ProjectInforRes>() {
                    @Override
                    public void a(ProjectInforRes projectInforRes) {
                        callback.onSuccess(projectInforRes);
                    }

                    @Override
                    public void a(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void a() {

                    }
                }));
    }

    /**
     * Takes a HashMap and delivers an OrderInfoRes from getOrderInfo.
     */
    @Override
    public void loadOrderInfo(HashMap<String, Object> map, final ApiCallback callback) {
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().getOrderInfo(map)
                .b(rx.e.a.a())
                .a(rx.a.b.a.a())
                .b(new h<OrderInfoRes>() {
                    @Override
                    public void a(OrderInfoRes orderInfoRes) {
                        callback.onSuccess(orderInfoRes);
                    }

                    @Override
                    public void a(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void a() {

                    }
                }));
    }

    /**
     * Delivers a MessageRes from getMessages. loadNotifications delivers the same class, so
     * receivers must know which call they made.
     */
    @Override
    public void loadMessages(Map<String, Object> map, final ApiCallback callback) {
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().getMessages(map)
                .b(rx.e.a.a())
                .a(rx.a.b.a.a())
                .b(new h<MessageRes>() {
                    @Override
                    public void a(MessageRes messageRes) {
                        callback.onSuccess(messageRes);
                    }

                    @Override
                    public void a(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void a() {

                    }
                }));
    }

    /**
     * Takes a HashMap and delivers a RefundCauseRes from getRefundCauses.
     */
    @Override
    public void loadRefundCauses(HashMap<String, Object> map, final ApiCallback callback) {
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().getRefundCauses(map)
                .b(rx.e.a.a())
                .a(rx.a.b.a.a())
                .b(new h<RefundCauseRes>() {
                    @Override
                    public void a(RefundCauseRes refundCauseRes) {
                        callback.onSuccess(refundCauseRes);
                    }

                    @Override
                    public void a(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void a() {

                    }
                }));
    }

    /**
     * Delivers a MessageRes from getNotifications, the same class as loadMessages.
     */
    @Override
    public void loadNotifications(Map<String, Object> map, final ApiCallback callback) {
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().getNotifications(map)
                .b(rx.e.a.a())
                .a(rx.a.b.a.a())
                .b(new h<MessageRes>() {
                    @Override
                    public void a(MessageRes messageRes) {
                        callback.onSuccess(messageRes);
                    }

                    @Override
                    public void a(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void a() {

                    }
                }));
    }

    /**
     * Takes a HashMap and delivers a TokenRes from getPhoneToken.
     */
    @Override
    public void requestPhoneToken(HashMap<String, Object> map, final ApiCallback callback) {
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().getPhoneToken(map)
                .b(rx.e.a.a())
                .a(rx.a.b.a.a())
                .b(new h<TokenRes>() {
                    @Override
                    public void a(TokenRes tokenRes) {
                        callback.onSuccess(tokenRes);
                    }

                    @Override
                    public void a(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void a() {

                    }
                }));
    }

    /**
     * Sends the map to getTechnicianSelect and delivers a TechnicianSelectRes.
     */
    @Override
    public void loadTechnicianSelect(Map<String, Object> map, final ApiCallback callback) {
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().getTechnicianSelect(map)
                .b(rx.e.a.a())
                .a(rx.a.b.a.a())
                .b(new h<TechnicianSelectRes>() {
                    @Override
                    public void a(TechnicianSelectRes techInfoRes) {
                        callback.onSuccess(techInfoRes);
                    }

                    @Override
                    public void a(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void a() {

                    }
                }));
    }

    /**
     * Takes a HashMap and delivers a ServerTimeRes from getServerTime.
     */
    @Override
    public void loadServerTime(HashMap<String, Object> map, final ApiCallback callback) {
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().getServerTime(map)
                .b(rx.e.a.a())
                .a(rx.a.b.a.a())
                .b(new h<ServerTimeRes>() {
                    @Override
                    public void a(ServerTimeRes res) {
                        callback.onSuccess(res);
                    }

                    @Override
                    public void a(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void a() {

                    }
                }));
    }

    /**
     * Delivers a TecherinforRes from getTechnicianDetail, the same class as loadTechnicianInfo.
     */
    @Override
    public void loadTechnicianDetail(Map<String, Object> map, final ApiCallback callback) {
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().getTechnicianDetail(map)
                .b(rx.e.a.a())
                .a(rx.a.b.a.a())
                .b(new h<TecherinforRes>() {
                    @Override
                    public void a(TecherinforRes res) {
                        callback.onSuccess(res);
                    }

                    @Override
                    public void a(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void a() {

                    }
                }));
    }

    /**
     * Takes a HashMap and delivers a RefundStepRes from getRefundSteps.
     */
    @Override
    public void loadRefundSteps(HashMap<String, Object> map, final ApiCallback callback) {
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().getRefundSteps(map)
                .b(rx.e.a.a())
                .a(rx.a.b.a.a())
                .b(new h<RefundStepRes>() {
                    @Override
                    public void a(RefundStepRes res) {
                        callback.onSuccess(res);
                    }

                    @Override
                    public void a(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void a() {

                    }
                }));
    }

    /**
     * Delivers an AddressRes from getAddress. loadAddressDetail yields the same class from another
     * endpoint.
     */
    @Override
    public void loadAddress(Map<String, Object> map, final ApiCallback callback) {
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().getAddress(map)
                .b(rx.e.a.a())
                .a(rx.a.b.a.a())
                .b(new h<AddressRes>() {
                    @Override
                    public void a(AddressRes addressRes) {
                        callback.onSuccess(addressRes);
                    }

                    @Override
                    public void a(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void a() {

                    }
                }));
    }

    /**
     * Takes a HashMap and delivers a PayAgainRes from getPayAgain.
     */
    @Override
    public void loadPayAgain(HashMap<String, Object> map, final ApiCallback callback) {
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().getPayAgain(map)
                .b(rx.e.a.a())
                .a(rx.a.b.a.a())
                .b(new h<PayAgainRes>() {
                    @Override
                    public void a(PayAgainRes res) {
                        callback.onSuccess(res);
                    }

                    @Override
                    public void a(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void a() {

                    }
                }));
    }

    /**
     * Delivers a CollectListRes from getCollectList. This differs from the CollectRes of
     * loadCollect and loadFavorites.
     */
    @Override
    public void loadCollectList(Map<String, Object> map, final ApiCallback callback) {
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().getCollectList(map)
                .b(rx.e.a.a())
                .a(rx.a.b.a.a())
                .b(new h<CollectListRes>() {
                    @Override
                    public void a(CollectListRes res) {
                        callback.onSuccess(res);
                    }

                    @Override
                    public void a(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void a() {

                    }
                }));
    }

    /**
     * Takes a HashMap and delivers a CityInfoRes from getCityInfo.
     */
    @Override
    public void loadCityInfo(HashMap<String, Object> map, final ApiCallback callback) {
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().getCityInfo(map)
                .b(rx.e.a.a())
                .a(rx.a.b.a.a())
                .b(new h<CityInfoRes>() {
                    @Override
                    public void a(CityInfoRes res) {
                        callback.onSuccess(res);
                    }

                    @Override
                    public void a(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void a() {

                    }
                }));
    }

    /**
     * Sends the map to getCouponCount and delivers a QuanNumRes.
     */
    @Override
    public void loadCouponCount(Map<String, Object> map, final ApiCallback callback) {
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().getCouponCount(map)
                .b(rx.e.a.a())
                .a(rx.a.b.a.a())
                .b(new h<QuanNumRes>() {
                    @Override
                    public void a(QuanNumRes res) {
                        callback.onSuccess(res);
                    }

                    @Override
                    public void a(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void a() {

                    }
                }));
    }

    /**
     * Takes a HashMap and delivers a RefundRes from getRefund.
     */
    @Override
    public void loadRefund(HashMap<String, Object> map, final ApiCallback callback) {
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().getRefund(map)
                .b(rx.e.a.a())
                .a(rx.a.b.a.a())
                .b(new h<RefundRes>() {
                    @Override
                    public void a(RefundRes res) {
                        callback.onSuccess(res);
                    }

                    @Override
                    public void a(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void a() {

                    }
                }));
    }

    /**
     * Posts the map through postAddress and delivers an AddNewAddress, the same class as
     * addNewAddress.
     */
    @Override
    public void saveNewAddress(Map<String, Object> map, final ApiCallback callback) {
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().postAddress(map)
                .b(rx.e.a.a())
                .a(rx.a.b.a.a())
                .b(new h<AddNewAddress>() {
                    @Override
                    public void a(AddNewAddress res) {
                        callback.onSuccess(res);
                    }

                    @Override
                    public void a(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void a() {

                    }
                }));
    }

    /**
     * Takes a HashMap and delivers an AddressRes from getAddressDetail, the same class as
     * loadAddress.
     */
    @Override
    public void loadAddressDetail(HashMap<String, Object> map, final ApiCallback callback) {
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().getAddressDetail(map)
                .b(rx.e.a.a())
                .a(rx.a.b.a.a())
                .b(new h<AddressRes>() {
                    @Override
                    public void a(AddressRes res) {
                        callback.onSuccess(res);
                    }

                    @Override
                    public void a(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void a() {

                    }
                }));
    }

    /**
     * Delivers a QuanRes from getCoupons. loadAllCoupons uses a different class, QuanAllRes.
     */
    @Override
    public void loadCoupons(Map<String, Object> map, final ApiCallback callback) {
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().getCoupons(map)
                .b(rx.e.a.a())
                .a(rx.a.b.a.a())
                .b(new h<QuanRes>() {
                    @Override
                    public void a(QuanRes res) {
                        callback.onSuccess(res);
                    }

                    @Override
                    public void a(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void a() {

                    }
                }));
    }

    /**
     * Delivers a CollectRes from getCollect; loadFavorites yields the same class.
     */
    @Override
    public void loadCollect(Map<String, Object> map, final ApiCallback callback) {
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().getCollect(map)
                .b(rx.e.a.a())
                .a(rx.a.b.a.a())
                .b(new h<CollectRes>() {
                    @Override
                    public void a(CollectRes res) {
                        callback.onSuccess(res);
                    }

                    @Override
                    public void a(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void a() {

                    }
                }));
    }

    /**
     * Delivers a CollectRes from getFavorites, the same class as loadCollect.
     */
    @Override
    public void loadFavorites(Map<String, Object> map, final ApiCallback callback) {
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().getFavorites(map)
                .b(rx.e.a.a())
                .a(rx.a.b.a.a())
                .b(new h<CollectRes>() {
                    @Override
                    public void a(CollectRes res) {
                        callback.onSuccess(res);
                    }

                    @Override
                    public void a(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void a() {

                    }
                }));
    }

    /**
     * Sends the map to getIntegral and delivers an IntegralRes.
     */
    @Override
    public void loadIntegral(Map<String, Object> map, final ApiCallback callback) {
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().getIntegral(map)
                .b(rx.e.a.a())
                .a(rx.a.b.a.a())
                .b(new h<IntegralRes>() {
                    @Override
                    public void a(IntegralRes res) {
                        callback.onSuccess(res);
                    }

                    @Override
                    public void a(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void a() {

                    }
                }));
    }

    /**
     * Delivers a QuerOrderRes from getOrderStatus, the same class as queryOrder.
     */
    @Override
    public void queryOrderStatus(Map<String, Object> map, final ApiCallback callback) {
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().getOrderStatus(map)
                .b(rx.e.a.a())
                .a(rx.a.b.a.a())
                .b(new h<QuerOrderRes>() {
                    @Override
                    public void a(QuerOrderRes res) {
                        callback.onSuccess(res);
                    }

                    @Override
                    public void a(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void a() {

                    }
                }));
    }

    /**
     * Sends the map to getCredits and delivers a CreditsRes.
     */
    @Override
    public void loadCredits(Map<String, Object> map, final ApiCallback callback) {
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().getCredits(map)
                .b(rx.e.a.a())
                .a(rx.a.b.a.a())
                .b(new h<CreditsRes>() {
                    @Override
                    public void a(CreditsRes res) {
                        callback.onSuccess(res);
                    }

                    @Override
                    public void a(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void a() {

                    }
                }));
    }

    /**
     * Sends the map to getTotalPoints and delivers a TotalPointRes.
     */
    @Override
    public void loadTotalPoints(Map<String, Object> map, final ApiCallback callback) {
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().getTotalPoints(map)
                .b(rx.e.a.a())
                .a(rx.a.b.a.a())
                .b(new h<TotalPointRes>() {
                    @Override
                    public void a(TotalPointRes res) {
                        callback.onSuccess(res);
                    }

                    @Override
                    public void a(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void a() {

                    }
                }));
    }

    /**
     * Sends the map to getOrderList and delivers an OrderListRes.
     */
    @Override
    public void loadOrderList(Map<String, Object> map, final ApiCallback callback) {
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().getOrderList(map)
                .b(rx.e.a.a())
                .a(rx.a.b.a.a())
                .b(new h<OrderListRes>() {
                    @Override
                    public void a(OrderListRes res) {
                        callback.onSuccess(res);
                    }

                    @Override
                    public void a(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void a() {

                    }
                }));
    }

    /**
     * Delivers a CheckTherRes from getTechnicianCheck; checkTechnicianStatus yields the same
     * class.
     */
    @Override
    public void checkTechnician(Map<String, Object> map, final ApiCallback callback) {
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().getTechnicianCheck(map)
                .b(rx.e.a.a())
                .a(rx.a.b.a.a())
                .b(new h<CheckTherRes>() {
                    @Override
                    public void a(CheckTherRes res) {
                        callback.onSuccess(res);
                    }

                    @Override
                    public void a(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void a() {

                    }
                }));
    }

    /**
     * Sends the map to getAllCoupons and delivers a QuanAllRes.
     */
    @Override
    public void loadAllCoupons(Map<String, Object> map, final ApiCallback callback) {
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().getAllCoupons(map)
                .b(rx.e.a.a())
                .a(rx.a.b.a.a())
                .b(new h<QuanAllRes>() {
                    @Override
                    public void a(QuanAllRes res) {
                        callback.onSuccess(res);
                    }

                    @Override
                    public void a(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void a() {

                    }
                }));
    }

    /**
     * Delivers a CheckTherRes from getTechnicianStatus, the same class as checkTechnician.
     */
    @Override
    public void checkTechnicianStatus(Map<String, Object> map, final ApiCallback callback) {
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().getTechnicianStatus(map)
                .b(rx.e.a.a())
                .a(rx.a.b.a.a())
                .b(new h<CheckTherRes>() {
                    @Override
                    public void a(CheckTherRes res) {
                        callback.onSuccess(res);
                    }

                    @Override
                    public void a(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void a() {

                    }
                }));

    }

    /**
     * Delivers a QiniuTokenRes from getQiniuToken; loadQiniuUploadToken yields the same class.
     */
    @Override
    public void loadQiniuToken(Map<String, Object> map, final ApiCallback callback) {
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().getQiniuToken(map)
                .b(rx.e.a.a())
                .a(rx.a.b.a.a())
                .b(new h<QiniuTokenRes>() {
                    @Override
                    public void a(QiniuTokenRes res) {
                        callback.onSuccess(res);
                    }

                    @Override
                    public void a(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void a() {

                    }
                }));
    }

    /**
     * Delivers a QiniuTokenRes from getQiniuUploadToken, the same class as loadQiniuToken.
     */
    @Override
    public void loadQiniuUploadToken(Map<String, Object> map, final ApiCallback callback) {
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().getQiniuUploadToken(map)
                .b(rx.e.a.a())
                .a(rx.a.b.a.a())
                .b(new h<QiniuTokenRes>() {
                    @Override
                    public void a(QiniuTokenRes res) {
                        callback.onSuccess(res);
                    }

                    @Override
                    public void a(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void a() {

                    }
                }));
    }

    /**
     * Delivers an EvaTagRes from getEvaTagList, the same class as loadEvaTags.
     */
    @Override
    public void loadEvaTagList(Map<String, Object> map, final ApiCallback callback) {
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().getEvaTagList(map)
                .b(rx.e.a.a())
                .a(rx.a.b.a.a())
                .b(new h<EvaTagRes>() {
                    @Override
                    public void a(EvaTagRes res) {
                        callback.onSuccess(res);
                    }

                    @Override
                    public void a(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void a() {

                    }
                }));
    }

}
