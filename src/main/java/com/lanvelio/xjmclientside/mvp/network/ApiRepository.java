/*
 * Wraps each remote endpoint behind the RemoteModel interface, turning the reactive stream that
 * the API service returns into calls on an ApiCallback. Every method follows the same path.
 * RetrofitClient.getInstance().getApiService() supplies the service, and the endpoint of the same
 * name is called with the caller's map. The work is subscribed on the RxJava IO scheduler and its
 * results are observed on the Android main thread. A fresh Subscriber forwards each emitted item
 * to callback.onSuccess and any error to callback.onError, and the Subscription that subscribe
 * returns is handed to RetrofitClient.addSubscription. The class keeps no fields, so calls share
 * no state here and each call starts its own request.
 */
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

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Holds no state of its own, so one instance can serve any number of callers. Every method returns
 * without waiting for the response, and results reach the caller only through the callback it
 * passed in.
 */
public class ApiRepository implements RemoteModel {

    /**
     * Sends the map to updateUserName and delivers an EvaTagRes. callback is final so the anonymous
     * handler below can capture it, and the same holds in every method of this class.
     */
    @Override
    public void updateUserName(Map<String, Object> map, final ApiCallback callback) {
        // Calling subscribe at the end of the chain is what starts delivery to the Subscriber.
        // subscribeOn(Schedulers.io()) moves the work onto RxJava's IO thread pool, so the network
        // wait does not block the caller. observeOn(AndroidSchedulers.mainThread()) moves delivery
        // back to the main thread, so the callback may touch views. Without observeOn the callback
        // would run on an IO thread, where Android does not allow view changes.
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().updateUserName(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<EvaTagRes>() {
                    // Runs on the main thread once for each EvaTagRes the stream emits. The object
                    // is passed on as received, without this class looking inside it.
                    @Override
                    public void onNext(EvaTagRes evaTagRes) {
                        // callback is the one the caller supplied. A callback shared by several
                        // calls receives each result here in whatever order the responses come
                        // back, which need not be the order of the calls.
                        callback.onSuccess(evaTagRes);
                    }

                    // In RxJava 1, onError is a terminal event: after it, no further onNext or
                    // onCompleted reaches this Subscriber. callback.onError is therefore the last
                    // thing the caller hears from this request.
                    @Override
                    public void onError(Throwable e) {
                        // Under RxJava 1's rules, an exception thrown from callback.onSuccess
                        // above is caught by the stream and reported here. A callback may
                        // therefore see onSuccess followed by onError for the same request.
                        callback.onError(e);
                    }

                    // Left empty, so the callback gets no signal when the stream ends normally. If
                    // the stream completed without emitting anything, the caller would hear
                    // neither onSuccess nor onError.
                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * Sends the map to getPayInfo and delivers a PayInfoRes, a class no other method here
     * delivers, so a shared callback can tell this response apart by its type alone. A new
     * anonymous Subscriber is built on every call because an RxJava 1 Subscriber is unsubscribed
     * after its terminal event and is not meant to serve a second stream.
     */
    @Override
    public void getPayInfo(Map<String, Object> map, final ApiCallback callback) {
        // RetrofitClient.getInstance() is looked up on each call instead of being kept in a field,
        // so this class uses whatever instance RetrofitClient hands out at that moment. Anything
        // thrown while building the stream, by getInstance, getApiService or getPayInfo itself,
        // escapes this method straight to the caller and never reaches callback.onError.
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().getPayInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PayInfoRes>() {
                    @Override
                    public void onNext(PayInfoRes payInfoRes) {
                        // callback must not be null. Nothing checks it when the request is made,
                        // so a null fails only here, once the first PayInfoRes arrives on the main
                        // thread.
                        callback.onSuccess(payInfoRes);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * Delivers a TecherinforRes from getTechAppraiseList. getTechnicianInfo delivers the same
     * class from another endpoint, so a shared receiver cannot tell them apart by type.
     */
    @Override
    public void getTechAppraiseList(Map<String, Object> map, final ApiCallback callback) {
        // The map is handed on untouched; this class neither reads, copies nor adds keys to it, so
        // the caller alone decides what getTechAppraiseList receives.
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().getTechAppraiseList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TecherinforRes>() {
                    @Override
                    public void onNext(TecherinforRes res) {
                        // If getTechAppraiseList and getTechnicianInfo share one callback and both
                        // are in flight, two TecherinforRes objects arrive here in the order the
                        // responses return, not necessarily the order of the calls.
                        callback.onSuccess(res);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * Posts the map through exchangeCoupon and delivers an AddNewAddress. submitNewAddress returns
     * the same class from submitNewAddress, so only the method called tells the two apart.
     */
    @Override
    public void exchangeCoupon(Map<String, Object> map, final ApiCallback callback) {
        // The Subscription returned by subscribe goes to RetrofitClient.addSubscription, and this
        // class keeps no reference to it. Because the method also returns void, neither this class
        // nor its caller holds a handle to unsubscribe this particular request.
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().exchangeCoupon(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AddNewAddress>() {
                    @Override
                    public void onNext(AddNewAddress res) {
                        // Runs on the main thread after the work on the IO pool finishes. The
                        // AddNewAddress is forwarded without inspection, and its contents are left
                        // for the callback to interpret.
                        callback.onSuccess(res);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * Delivers a QuerOrderRes from requestOrderCount; createOrder yields the same class.
     */
    @Override
    public void requestOrderCount(Map<String, Object> map, final ApiCallback callback) {
        // Each call starts a separate request, and nothing here caches or merges results. Calling
        // requestOrderCount twice in a row sends two requests and yields two onSuccess calls if
        // both succeed.
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().requestOrderCount(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<QuerOrderRes>() {
                    @Override
                    public void onNext(QuerOrderRes querOrderRes) {
                        callback.onSuccess(querOrderRes);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both this request and createOrder report failures through the same
                        // callback method. A callback used for both cannot tell from onError alone
                        // which request failed.
                        callback.onError(e);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * Sends the map to getServiceInfo and delivers a ServInfoRes, a class no other method here
     * delivers.
     */
    @Override
    public void getServiceInfo(Map<String, Object> map, final ApiCallback callback) {
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().getServiceInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ServInfoRes>() {
                    @Override
                    public void onNext(ServInfoRes servInfoRes) {
                        // Reached once per emitted ServInfoRes. Nothing limits delivery to the
                        // first item, so if the stream emitted several, the callback would see
                        // each in turn.
                        callback.onSuccess(servInfoRes);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * Sends the map to getServiceCenter and delivers a ServiceCenterRes, a class unique to this
     * method among those here.
     */
    @Override
    public void getServiceCenter(Map<String, Object> map, final ApiCallback callback) {
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().getServiceCenter(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ServiceCenterRes>() {
                    @Override
                    public void onNext(ServiceCenterRes serviceCenterRes) {
                        callback.onSuccess(serviceCenterRes);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The Throwable is passed through as is, not wrapped or translated, so the
                        // callback sees the same exception type the stream failed with.
                        callback.onError(e);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * One of five token requests that all deliver TokenRes, with requestEndService,
     * requestDeleteOrder, submitEvaluate and addRefund. A callback shared between
     * them cannot tell from the response class which request answered.
     */
    @Override
    public void cancelOrder(Map<String, Object> map, final ApiCallback callback) {
        // Takes a plain Map, unlike the other four TokenRes methods, which are declared with
        // HashMap, so a caller can pass any Map implementation here.
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().cancelOrder(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TokenRes>() {
                    @Override
                    public void onNext(TokenRes tokenRes) {
                        // Example: with one callback used for cancelOrder and then
                        // requestDeleteOrder, two TokenRes objects reach onSuccess in the order
                        // the responses come back. The callback has to track for itself which
                        // request it is waiting on.
                        callback.onSuccess(tokenRes);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * Declared with HashMap rather than Map because the RemoteModel method it overrides is, so a
     * caller holding only a Map must copy it into a HashMap first. Delivers a TokenRes from
     * requestEndService.
     */
    @Override
    public void requestEndService(HashMap<String, Object> map, final ApiCallback callback) {
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().requestEndService(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TokenRes>() {
                    @Override
                    public void onNext(TokenRes tokenRes) {
                        callback.onSuccess(tokenRes);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure to end the service arrives here on the main thread. RxJava 1
                        // stops the stream after it, so no TokenRes follows the error.
                        callback.onError(e);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * Posts the map through sendCode and delivers a RegisterRes. requestUserRegister is a
     * separate call with its own UserRegisterRes.
     */
    @Override
    public void sendCode(Map<String, Object> map, final ApiCallback callback) {
        // Every call sends a new request, and nothing in this class limits how often sendCode is
        // called. Repeated calls produce repeated requests and repeated callbacks.
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().sendCode(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RegisterRes>() {
                    @Override
                    public void onNext(RegisterRes registerRes) {
                        // The RegisterRes reaches the callback on the main thread, so the callback
                        // can update the screen directly when the request answers.
                        callback.onSuccess(registerRes);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * Takes a HashMap, like requestEndService, and delivers a TokenRes from requestDeleteOrder.
     */
    @Override
    public void requestDeleteOrder(HashMap<String, Object> map, final ApiCallback callback) {
        // The parameter type is HashMap. A caller holding some other Map, such as a TreeMap, must
        // copy it first, for example with new HashMap<>(map).
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().requestDeleteOrder(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TokenRes>() {
                    @Override
                    public void onNext(TokenRes tokenRes) {
                        callback.onSuccess(tokenRes);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * Sends the map to requestUserRegister and delivers a UserRegisterRes.
     */
    @Override
    public void requestUserRegister(Map<String, Object> map, final ApiCallback callback) {
        // The map's contents are passed on exactly as supplied, so every field the registration
        // endpoint reads must already be in it when this is called.
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().requestUserRegister(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserRegisterRes>() {
                    @Override
                    public void onNext(UserRegisterRes userRegisterRes) {
                        // UserRegisterRes is delivered by this method only, so a callback shared
                        // with sendCode can tell the registration answer from the RegisterRes of
                        // sendCode by its class.
                        callback.onSuccess(userRegisterRes);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * Takes a HashMap and delivers a TechInfoRes from getTechInfo. This is a different class from
     * the TecherinforRes of getTechAppraiseList.
     */
    @Override
    public void getTechInfo(HashMap<String, Object> map, final ApiCallback callback) {
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().getTechInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TechInfoRes>() {
                    @Override
                    public void onNext(TechInfoRes techInfoRes) {
                        // A callback shared with getTechnicianInfo or getTechAppraiseList can
                        // branch on TechInfoRes versus TecherinforRes to know which answer
                        // arrived.
                        callback.onSuccess(techInfoRes);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * Sends the map to requestHomeData; the HomeDataRes is passed on unchanged.
     */
    @Override
    public void requestHomeData(Map<String, Object> map, final ApiCallback callback) {
        // Runs once per call. Calling requestHomeData again, for example on a refresh, starts a
        // new request while an earlier one may still be in flight, and both results reach the
        // callback.
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().requestHomeData(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HomeDataRes>() {
                    @Override
                    public void onNext(HomeDataRes res) {
                        callback.onSuccess(res);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // If the request fails, only callback.onError runs and no HomeDataRes is
                        // delivered. What to show in that case is left entirely to the callback.
                        callback.onError(e);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * Takes a HashMap and delivers a TokenRes from submitEvaluate.
     */
    @Override
    public void submitEvaluate(HashMap<String, Object> map, final ApiCallback callback) {
        // Each call sends the evaluation again; nothing here stops a second submission while the
        // first is still pending.
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().submitEvaluate(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TokenRes>() {
                    @Override
                    public void onNext(TokenRes tokenRes) {
                        callback.onSuccess(tokenRes);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * Sends the map to getProjectInfo and delivers a ProjectInforRes, which no other method here
     * delivers. Because the parameter is a Map, any Map implementation may be passed.
     */
    @Override
    public void getProjectInfo(Map<String, Object> map, final ApiCallback callback) {
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().getProjectInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProjectInforRes>() {
                    @Override
                    public void onNext(ProjectInforRes projectInforRes) {
                        callback.onSuccess(projectInforRes);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * Takes a HashMap and delivers an OrderInfoRes. That class is distinct from the OrderListRes
     * of requestOrderList and the QuerOrderRes of requestOrderCount and createOrder, so a callback
     * shared among them can branch on the type.
     */
    @Override
    public void getOrderInfo(HashMap<String, Object> map, final ApiCallback callback) {
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().getOrderInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderInfoRes>() {
                    @Override
                    public void onNext(OrderInfoRes orderInfoRes) {
                        callback.onSuccess(orderInfoRes);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * Delivers a MessageRes from getMessageList. readMessage delivers the same class, so
     * receivers must know which call they made.
     */
    @Override
    public void getMessageList(Map<String, Object> map, final ApiCallback callback) {
        // Nothing here records what was requested; whatever selects the messages lives only in the
        // map the caller builds, so the callback must keep its own record of what it asked for.
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().getMessageList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MessageRes>() {
                    @Override
                    public void onNext(MessageRes messageRes) {
                        callback.onSuccess(messageRes);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * Like getRefundSteps, getRefundInfo and addRefund, this is declared with HashMap. It delivers
     * a RefundCauseRes, which no other method here delivers.
     */
    @Override
    public void getRefundCauses(HashMap<String, Object> map, final ApiCallback callback) {
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().getRefundCauses(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RefundCauseRes>() {
                    @Override
                    public void onNext(RefundCauseRes refundCauseRes) {
                        callback.onSuccess(refundCauseRes);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * Delivers a MessageRes from readMessage, the same class as getMessageList.
     */
    @Override
    public void readMessage(Map<String, Object> map, final ApiCallback callback) {
        // Example: calling readMessage right after getMessageList with one callback yields two
        // MessageRes objects in onSuccess. Responses may return in either order, so the callback
        // cannot assume the second one it sees came from readMessage.
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().readMessage(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MessageRes>() {
                    @Override
                    public void onNext(MessageRes messageRes) {
                        callback.onSuccess(messageRes);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * Takes a HashMap and delivers a TokenRes from addRefund.
     */
    @Override
    public void addRefund(HashMap<String, Object> map, final ApiCallback callback) {
        // The refund request starts on the IO pool and this method returns at once. The caller
        // learns the outcome only when onSuccess or onError runs on the main thread.
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().addRefund(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TokenRes>() {
                    @Override
                    public void onNext(TokenRes tokenRes) {
                        callback.onSuccess(tokenRes);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed refund request reaches the caller only here. There is no retry
                        // in the chain, so a second attempt means calling addRefund again.
                        callback.onError(e);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * Sends the map to getTechnicianList and delivers a TechnicianSelectRes.
     */
    @Override
    public void getTechnicianList(Map<String, Object> map, final ApiCallback callback) {
        // No retry, caching or other operator sits between the service and the Subscriber, so each
        // result reflects a single attempt. TechnicianSelectRes is delivered by this method only.
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().getTechnicianList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TechnicianSelectRes>() {
                    @Override
                    public void onNext(TechnicianSelectRes res) {
                        callback.onSuccess(res);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * Takes a HashMap and delivers a ServerTimeRes, which no other method here delivers.
     */
    @Override
    public void getServerTime(HashMap<String, Object> map, final ApiCallback callback) {
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().getServerTime(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ServerTimeRes>() {
                    @Override
                    public void onNext(ServerTimeRes res) {
                        // Delivery is queued onto the main thread, so this may run after other
                        // pending main-thread work rather than the instant the response is ready.
                        callback.onSuccess(res);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * Delivers a TecherinforRes from getTechnicianInfo, the same class as getTechAppraiseList.
     */
    @Override
    public void getTechnicianInfo(Map<String, Object> map, final ApiCallback callback) {
        // The map goes to getTechnicianInfo unchanged. Unlike getTechInfo, this method accepts any
        // Map, not only a HashMap.
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().getTechnicianInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TecherinforRes>() {
                    @Override
                    public void onNext(TecherinforRes res) {
                        callback.onSuccess(res);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * Takes a HashMap and delivers a RefundStepRes, a class no other method here delivers.
     */
    @Override
    public void getRefundSteps(HashMap<String, Object> map, final ApiCallback callback) {
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().getRefundSteps(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RefundStepRes>() {
                    @Override
                    public void onNext(RefundStepRes res) {
                        callback.onSuccess(res);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * Delivers an AddressRes from requestAddressList. deleteAddress yields the same class from another
     * endpoint.
     */
    @Override
    public void requestAddressList(Map<String, Object> map, final ApiCallback callback) {
        // Example: a caller that calls deleteAddress and then requestAddressList with the same
        // callback receives two AddressRes objects, one from each request, in the order the
        // responses return.
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().requestAddressList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AddressRes>() {
                    @Override
                    public void onNext(AddressRes addressRes) {
                        callback.onSuccess(addressRes);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * Takes a HashMap and delivers a PayAgainRes from payAgain.
     */
    @Override
    public void payAgain(HashMap<String, Object> map, final ApiCallback callback) {
        // Each call issues a new payAgain request; nothing here prevents a second one while the
        // first is pending.
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().payAgain(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PayAgainRes>() {
                    @Override
                    public void onNext(PayAgainRes res) {
                        // PayAgainRes is produced by this method only, so a callback shared with
                        // getPayInfo can tell the two apart: PayInfoRes comes from getPayInfo and
                        // PayAgainRes from here.
                        callback.onSuccess(res);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * Delivers a CollectListRes from getCollectList. This differs from the CollectRes of
     * addCollect and cancelCollect.
     */
    @Override
    public void getCollectList(Map<String, Object> map, final ApiCallback callback) {
        // Example: a screen that calls addCollect and then getCollectList with one callback gets a
        // CollectRes and a CollectListRes, and can branch on the class to handle each.
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().getCollectList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CollectListRes>() {
                    @Override
                    public void onNext(CollectListRes res) {
                        callback.onSuccess(res);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * Takes a HashMap and delivers a CityInfoRes, which no other method here delivers.
     */
    @Override
    public void getCityInfo(HashMap<String, Object> map, final ApiCallback callback) {
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().getCityInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CityInfoRes>() {
                    @Override
                    public void onNext(CityInfoRes res) {
                        callback.onSuccess(res);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * Sends the map to getCouponNum and delivers a QuanNumRes.
     */
    @Override
    public void getCouponNum(Map<String, Object> map, final ApiCallback callback) {
        // QuanNumRes comes only from this method. It is distinct from the QuanRes of
        // requestCouponList and the QuanAllRes of getAllCoupons, so the three coupon answers can
        // share one callback and be told apart by type.
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().getCouponNum(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<QuanNumRes>() {
                    @Override
                    public void onNext(QuanNumRes res) {
                        callback.onSuccess(res);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * Takes a HashMap and delivers a RefundRes from getRefundInfo.
     */
    @Override
    public void getRefundInfo(HashMap<String, Object> map, final ApiCallback callback) {
        // Among the refund calls, getRefundCauses, getRefundSteps and this method each deliver
        // their own class. addRefund delivers the shared TokenRes, so it is the only one a shared
        // callback cannot identify by type.
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().getRefundInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RefundRes>() {
                    @Override
                    public void onNext(RefundRes res) {
                        callback.onSuccess(res);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * Posts the map through submitNewAddress and delivers an AddNewAddress, the same class as
     * exchangeCoupon.
     */
    @Override
    public void submitNewAddress(Map<String, Object> map, final ApiCallback callback) {
        // Nothing here chains this call to requestAddressList. If the caller needs the address
        // list afterwards, it has to start that request itself, for example from its onSuccess.
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().submitNewAddress(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AddNewAddress>() {
                    @Override
                    public void onNext(AddNewAddress res) {
                        callback.onSuccess(res);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * Takes a HashMap and delivers an AddressRes from deleteAddress, the same class as
     * requestAddressList.
     */
    @Override
    public void deleteAddress(HashMap<String, Object> map, final ApiCallback callback) {
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().deleteAddress(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AddressRes>() {
                    @Override
                    public void onNext(AddressRes res) {
                        callback.onSuccess(res);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // If the delete fails, only onError runs. Nothing here re-reads the
                        // address list, so what the screen shows afterwards is up to the callback.
                        callback.onError(e);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * Delivers a QuanRes from requestCouponList. getAllCoupons uses a different class, QuanAllRes.
     */
    @Override
    public void requestCouponList(Map<String, Object> map, final ApiCallback callback) {
        // Sends the map to requestCouponList as given; which coupons come back depends only on
        // what the caller put in the map.
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().requestCouponList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<QuanRes>() {
                    @Override
                    public void onNext(QuanRes res) {
                        callback.onSuccess(res);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * Delivers a CollectRes from addCollect; cancelCollect yields the same class.
     */
    @Override
    public void addCollect(Map<String, Object> map, final ApiCallback callback) {
        // Each add is its own request. Calling addCollect and cancelCollect in quick succession
        // sends two requests whose responses may return in either order, both as CollectRes.
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().addCollect(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CollectRes>() {
                    @Override
                    public void onNext(CollectRes res) {
                        callback.onSuccess(res);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * Delivers a CollectRes from cancelCollect, the same class as addCollect.
     */
    @Override
    public void cancelCollect(Map<String, Object> map, final ApiCallback callback) {
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().cancelCollect(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CollectRes>() {
                    @Override
                    public void onNext(CollectRes res) {
                        callback.onSuccess(res);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * Sends the map to requestIntegralList and delivers an IntegralRes.
     */
    @Override
    public void requestIntegralList(Map<String, Object> map, final ApiCallback callback) {
        // IntegralRes comes only from this method, separate from the TotalPointRes of
        // requestTotalPoint and the CreditsRes of getCredits.
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().requestIntegralList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<IntegralRes>() {
                    @Override
                    public void onNext(IntegralRes res) {
                        callback.onSuccess(res);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * Delivers a QuerOrderRes from createOrder, the same class as requestOrderCount.
     */
    @Override
    public void createOrder(Map<String, Object> map, final ApiCallback callback) {
        // One request per call, with no retry operator in the chain. A failure reported to onError
        // means this attempt failed, and nothing here sends it again.
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().createOrder(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<QuerOrderRes>() {
                    @Override
                    public void onNext(QuerOrderRes res) {
                        callback.onSuccess(res);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * Sends the map to getCredits and delivers a CreditsRes, a class no other method here
     * delivers.
     */
    @Override
    public void getCredits(Map<String, Object> map, final ApiCallback callback) {
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().getCredits(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CreditsRes>() {
                    @Override
                    public void onNext(CreditsRes res) {
                        callback.onSuccess(res);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * Sends the map to requestTotalPoint and delivers a TotalPointRes.
     */
    @Override
    public void requestTotalPoint(Map<String, Object> map, final ApiCallback callback) {
        // Nothing here sums or caches points; each call asks the endpoint again and forwards its
        // TotalPointRes unchanged.
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().requestTotalPoint(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TotalPointRes>() {
                    @Override
                    public void onNext(TotalPointRes res) {
                        callback.onSuccess(res);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * Sends the map to requestOrderList and delivers an OrderListRes.
     */
    @Override
    public void requestOrderList(Map<String, Object> map, final ApiCallback callback) {
        // The map is passed on unchanged, so any values that affect which orders come back are set
        // by the caller.
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().requestOrderList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderListRes>() {
                    @Override
                    public void onNext(OrderListRes res) {
                        callback.onSuccess(res);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * Delivers a CheckTherRes from checkTechnician; sendFeedback yields the same
     * class.
     */
    @Override
    public void checkTechnician(Map<String, Object> map, final ApiCallback callback) {
        // The map goes to checkTechnician unchanged. This method only forwards the request, so
        // whatever the endpoint does with it happens in the service, and its answer comes back as
        // a CheckTherRes.
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().checkTechnician(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CheckTherRes>() {
                    @Override
                    public void onNext(CheckTherRes res) {
                        callback.onSuccess(res);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * Sends the map to getAllCoupons and delivers a QuanAllRes, which no other method here
     * delivers.
     */
    @Override
    public void getAllCoupons(Map<String, Object> map, final ApiCallback callback) {
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().getAllCoupons(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<QuanAllRes>() {
                    @Override
                    public void onNext(QuanAllRes res) {
                        callback.onSuccess(res);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * Delivers a CheckTherRes from sendFeedback, the same class as checkTechnician.
     */
    @Override
    public void sendFeedback(Map<String, Object> map, final ApiCallback callback) {
        // The feedback is sent once per call, and a failure goes to onError. Nothing here keeps
        // the map for a later resend, so the caller must hold on to it if it wants to try again.
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().sendFeedback(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CheckTherRes>() {
                    @Override
                    public void onNext(CheckTherRes res) {
                        callback.onSuccess(res);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));

    }

    /**
     * Delivers a QiniuTokenRes from getQiniuToken; updateUserPhoto yields the same class.
     */
    @Override
    public void getQiniuToken(Map<String, Object> map, final ApiCallback callback) {
        // Each call fetches a new QiniuTokenRes and no token is cached here. A caller that needs
        // the token again either calls this again or keeps its own copy.
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().getQiniuToken(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<QiniuTokenRes>() {
                    @Override
                    public void onNext(QiniuTokenRes res) {
                        callback.onSuccess(res);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * Delivers a QiniuTokenRes from updateUserPhoto, the same class as getQiniuToken.
     */
    @Override
    public void updateUserPhoto(Map<String, Object> map, final ApiCallback callback) {
        // The map is sent as supplied, and this class does not combine it with an earlier
        // getQiniuToken result. If the endpoint needs anything from that response, the caller has
        // to put it into the map.
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().updateUserPhoto(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<QiniuTokenRes>() {
                    @Override
                    public void onNext(QiniuTokenRes res) {
                        callback.onSuccess(res);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * Delivers an EvaTagRes from getEvaluateTags, the same class as updateUserName.
     */
    @Override
    public void getEvaluateTags(Map<String, Object> map, final ApiCallback callback) {
        // The map goes to getEvaluateTags unchanged, and the EvaTagRes reaches the callback on the
        // main thread, one onSuccess per emitted item, just as for updateUserName.
        RetrofitClient.addSubscription(RetrofitClient.getInstance().getApiService().getEvaluateTags(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<EvaTagRes>() {
                    @Override
                    public void onNext(EvaTagRes res) {
                        callback.onSuccess(res);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed tag request ends the stream here. The callback receives the
                        // Throwable and no EvaTagRes for this call.
                        callback.onError(e);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

}
