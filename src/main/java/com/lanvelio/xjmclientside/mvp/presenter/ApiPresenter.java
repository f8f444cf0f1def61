package com.lanvelio.xjmclientside.mvp.presenter;

import android.content.Context;

import com.lanvelio.xjmclientside.BaseDataCallback;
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
import com.lanvelio.xjmclientside.mvp.network.ApiRepository;
import com.lanvelio.xjmclientside.mvp.contract.RequestPresenter;
import com.lanvelio.xjmclientside.network.ApiCallback;
import com.lanvelio.xjmclientside.view.CustomProgressDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * Forwards requests to the model, shows a progress dialog while loading
 * and reports each result code to the callback.
 */
public class ApiPresenter implements RequestPresenter {

    private Context context;
    private RemoteModel model;

    /**
     * Builds its own ApiRepository, so each presenter sends its requests through a repository of
     * its own, and no other model can be passed in.
     */
    public ApiPresenter(Context context) {
        this.context = context;
        this.model = new ApiRepository();
    }

    /**
     * Codes 0 and -1 both reach loadingDataSuccess, so the caller must read getCode() to tell them
     * apart. Any other code becomes an error carrying the server message.
     */
    @Override
    public void requestEvaTags(Map<String, Object> params, BaseDataCallback callback) {

        // The dialog is shown before the call is issued, so an answer that arrives at once cannot
        // be dismissed before it was shown. Both callbacks below dismiss it.
        CustomProgressDialog.getInstance().show();

        // callback is captured by the anonymous class, so it must stay effectively final.
        // Reassigning it in this method will not compile.
        model.loadEvaTags(params, new ApiCallback<EvaTagRes>() {
            // Inside this callback the name model means the response and hides the field. Reach
            // the repository as ApiPresenter.this.model.
            @Override
            public void onSuccess(EvaTagRes model) {
                if (model.getCode() == 0) {
                    callback.loadingDataSuccess(model);
                } else if (model.getCode() == -1) {
                    callback.loadingDataSuccess(model);
                } else {
                    // A response without a message gives a Throwable whose getMessage() is null,
                    // so error handlers should not assume there is text.
                    callback.loadingDataError(new Throwable(model.getMessage()));
                }
                // The dialog is dismissed after the callback, so it is still showing while the
                // success or error handler runs.
                CustomProgressDialog.getInstance().dismiss();
            }

            @Override
            public void onError(Throwable throwable) {
                // On a transport failure the order is reversed: the dialog is dismissed before the
                // error handler runs.
                CustomProgressDialog.getInstance().dismiss();
                callback.loadingDataError(throwable);
            }

        });
    }

    /**
     * Codes 0, -1 and 1 are all delivered as success. Only other codes are reported as errors.
     */
    @Override
    public void requestPayInfo(Map<String, Object> params, BaseDataCallback callback) {
        CustomProgressDialog.getInstance().show();

        model.loadPayInfo(params, new ApiCallback<PayInfoRes>() {
            @Override
            public void onSuccess(PayInfoRes model) {
                if (model.getCode() == 0) {
                    callback.loadingDataSuccess(model);
                } else if (model.getCode() == -1) {
                    callback.loadingDataSuccess(model);
                } else if (model.getCode() == 1) {
                    callback.loadingDataSuccess(model);
                } else {
                    callback.loadingDataError(new Throwable(model.getMessage()));
                }
                CustomProgressDialog.getInstance().dismiss();
            }

            @Override
            public void onError(Throwable throwable) {
                CustomProgressDialog.getInstance().dismiss();
                callback.loadingDataError(throwable);
            }
        });
    }

    /**
     * Codes 0 and 1 succeed and -1 is an error. requestTechnicianDetail returns the same type but
     * also accepts -1.
     */
    @Override
    public void requestTechnicianInfo(Map<String, Object> params, BaseDataCallback callback) {
        CustomProgressDialog.getInstance().show();

        model.loadTechnicianInfo(params, new ApiCallback<TecherinforRes>() {
            @Override
            public void onSuccess(TecherinforRes model) {
                if (model.getCode() == 0) {
                    callback.loadingDataSuccess(model);
                } else if (model.getCode() == 1) {
                    callback.loadingDataSuccess(model);
                } else {
                    callback.loadingDataError(new Throwable(model.getMessage()));
                }
                CustomProgressDialog.getInstance().dismiss();
            }

            @Override
            public void onError(Throwable throwable) {
                CustomProgressDialog.getInstance().dismiss();
                callback.loadingDataError(throwable);
            }
        });
    }

    /**
     * Codes 0 and 1 succeed. Any other code is an error.
     */
    @Override
    public void queryOrder(Map<String, Object> params, BaseDataCallback callback) {
        CustomProgressDialog.getInstance().show();

        model.queryOrder(params, new ApiCallback<QuerOrderRes>() {
            @Override
            public void onSuccess(QuerOrderRes model) {
                if (model.getCode() == 0) {
                    callback.loadingDataSuccess(model);
                } else if (model.getCode() == 1) {
                    callback.loadingDataSuccess(model);
                } else {
                    callback.loadingDataError(new Throwable(model.getMessage()));
                }
                CustomProgressDialog.getInstance().dismiss();
            }

            @Override
            public void onError(Throwable throwable) {
                CustomProgressDialog.getInstance().dismiss();
                callback.loadingDataError(throwable);
            }
        });
    }

    /**
     * Sends through addNewAddress. submitNewAddress uses saveNewAddress with the same response
     * type and the same rule: codes 0 and 1 succeed.
     */
    public void addAddress(Map<String, Object> params, BaseDataCallback callback){
        CustomProgressDialog.getInstance().show();

        model.addNewAddress(params, new ApiCallback<AddNewAddress>() {
            @Override
            public void onSuccess(AddNewAddress model) {
                if (model.getCode() == 0) {
                    callback.loadingDataSuccess(model);
                } else if (model.getCode() == 1) {
                    callback.loadingDataSuccess(model);
                } else {
                    callback.loadingDataError(new Throwable(model.getMessage()));
                }
                CustomProgressDialog.getInstance().dismiss();
            }

            @Override
            public void onError(Throwable throwable) {
                CustomProgressDialog.getInstance().dismiss();
                callback.loadingDataError(throwable);
            }
        });
    }

    /**
     * Codes 0 and 1 succeed.
     */
    public void getServiceInfo(Map<String, Object> params, BaseDataCallback callback){
        CustomProgressDialog.getInstance().show();

        model.loadServiceInfo(params, new ApiCallback<ServInfoRes>() {
            @Override
            public void onSuccess(ServInfoRes model) {
                if (model.getCode() == 0) {
                    callback.loadingDataSuccess(model);
                } else if (model.getCode() == 1) {
                    callback.loadingDataSuccess(model);
                } else {
                    callback.loadingDataError(new Throwable(model.getMessage()));
                }
                CustomProgressDialog.getInstance().dismiss();
            }

            @Override
            public void onError(Throwable throwable) {
                CustomProgressDialog.getInstance().dismiss();
                callback.loadingDataError(throwable);
            }
        });
    }

    /**
     * Codes 0 and 1 succeed.
     */
    public void getServiceCenter(Map<String, Object> params, BaseDataCallback callback){
        CustomProgressDialog.getInstance().show();

        model.loadServiceCenter(params, new ApiCallback<ServiceCenterRes>() {
            @Override
            public void onSuccess(ServiceCenterRes model) {
                if (model.getCode() == 0) {
                    callback.loadingDataSuccess(model);
                } else if (model.getCode() == 1) {
                    callback.loadingDataSuccess(model);
                } else {
                    callback.loadingDataError(new Throwable(model.getMessage()));
                }
                CustomProgressDialog.getInstance().dismiss();
            }

            @Override
            public void onError(Throwable throwable) {
                CustomProgressDialog.getInstance().dismiss();
                callback.loadingDataError(throwable);
            }
        });
    }

    /**
     * Codes 0 and 1 both reach loadingDataSuccess with the TokenRes, so the caller has to decide
     * what code 1 means.
     */
    @Override
    public void requestToken(HashMap<String, Object> params, final BaseDataCallback callback) {

        CustomProgressDialog.getInstance().show();

        model.requestToken(params, new ApiCallback<TokenRes>() {
            @Override
            public void onSuccess(TokenRes model) {
                if (model.getCode() == 0) {
                    callback.loadingDataSuccess(model);
                } else if (model.getCode() == 1) {
                    callback.loadingDataSuccess(model);
                } else {
                    callback.loadingDataError(new Throwable(model.getMessage()));
                }
                CustomProgressDialog.getInstance().dismiss();
            }

            @Override
            public void onError(Throwable throwable) {
                CustomProgressDialog.getInstance().dismiss();
                callback.loadingDataError(throwable);
            }
        });
    }

    /**
     * Only code 0 counts as success, and only when the response carries a message; code 0 with a
     * null message goes to emptyData() instead. Codes 1 and -1, which the token requests accept,
     * are errors here.
     */
    @Override
    public void register(Map<String, Object> params, final BaseDataCallback callback) {

        CustomProgressDialog.getInstance().show();

        model.registerUser(params, new ApiCallback<RegisterRes>() {
            @Override
            public void onSuccess(RegisterRes model) {
                if (model.getCode() == 0) {
                    // The message, not a data field, decides between loadingDataSuccess and
                    // emptyData().
                    if (model.getMessage() != null) {
                        callback.loadingDataSuccess(model);
                    } else {
                        callback.emptyData();
                    }
                } else {
                    callback.loadingDataError(new Throwable(model.getMessage()));
                }
                CustomProgressDialog.getInstance().dismiss();
            }

            @Override
            public void onError(Throwable throwable) {
                CustomProgressDialog.getInstance().dismiss();
                callback.loadingDataError(throwable);
            }
        });
    }

    /**
     * Codes 0 and 1 succeed. Unlike register, a missing message does not lead to emptyData().
     */
    @Override
    public void requestRegisterToken(HashMap<String, Object> params, final BaseDataCallback callback) {

        CustomProgressDialog.getInstance().show();

        model.requestRegisterToken(params, new ApiCallback<TokenRes>() {
            @Override
            public void onSuccess(TokenRes model) {
                if (model.getCode() == 0) {
                    callback.loadingDataSuccess(model);
                } else if (model.getCode() == 1) {
                    callback.loadingDataSuccess(model);
                } else {
                    callback.loadingDataError(new Throwable(model.getMessage()));
                }
                CustomProgressDialog.getInstance().dismiss();
            }

            @Override
            public void onError(Throwable throwable) {
                CustomProgressDialog.getInstance().dismiss();
                callback.loadingDataError(throwable);
            }
        });
    }

    /**
     * Same rule as register: code 0 with a message succeeds, code 0 without one goes to
     * emptyData(), and every other code is an error.
     */
    @Override
    public void userRegister(Map<String, Object> params, final BaseDataCallback callback) {

        CustomProgressDialog.getInstance().show();

        model.loadUserRegister(params, new ApiCallback<UserRegisterRes>() {
            @Override
            public void onSuccess(UserRegisterRes model) {
                if (model.getCode() == 0) {
                    if (model.getMessage() != null) {
                        callback.loadingDataSuccess(model);
                    } else {
                        callback.emptyData();
                    }
                } else {
                    callback.loadingDataError(new Throwable(model.getMessage()));
                }
                CustomProgressDialog.getInstance().dismiss();
            }

            @Override
            public void onError(Throwable throwable) {
                CustomProgressDialog.getInstance().dismiss();
                callback.loadingDataError(throwable);
            }
        });
    }

    /**
     * Codes 0 and 1 succeed, as with the other token requests.
     */
    @Override
    public void requestUserRegisterToken(HashMap<String, Object> params, final BaseDataCallback callback) {
        CustomProgressDialog.getInstance().show();

        model.requestUserRegisterToken(params, new ApiCallback<TokenRes>() {
            @Override
            public void onSuccess(TokenRes model) {
                if (model.getCode() == 0) {
                    callback.loadingDataSuccess(model);
                } else if (model.getCode() == 1) {
                    callback.loadingDataSuccess(model);
                } else {
                    callback.loadingDataError(new Throwable(model.getMessage()));
                }
                CustomProgressDialog.getInstance().dismiss();
            }

            @Override
            public void onError(Throwable throwable) {
                CustomProgressDialog.getInstance().dismiss();
                callback.loadingDataError(throwable);
            }
        });
    }

    /**
     * Only code 0 succeeds. Any other code, 1 included, is an error.
     */
    @Override
    public void requestHomeData(Map<String, Object> params, final BaseDataCallback callback) {

        CustomProgressDialog.getInstance().show();

        model.loadHomeData(params, new ApiCallback<HomeDataRes>() {
            @Override
            public void onSuccess(HomeDataRes model) {
                if (model.getCode() == 0) {
                    callback.loadingDataSuccess(model);
                } else {
                    callback.loadingDataError(new Throwable(model.getMessage()));
                }
                CustomProgressDialog.getInstance().dismiss();
            }

            @Override
            public void onError(Throwable throwable) {
                CustomProgressDialog.getInstance().dismiss();
                callback.loadingDataError(throwable);
            }
        });
    }

    /**
     * Codes 0 and 1 succeed.
     */
    @Override
    public void requestTechInfo(HashMap<String, Object> params, final BaseDataCallback callback) {

        CustomProgressDialog.getInstance().show();

        model.loadTechInfo(params, new ApiCallback<TechInfoRes>() {
            @Override
            public void onSuccess(TechInfoRes model) {
                if (model.getCode() == 0) {
                    callback.loadingDataSuccess(model);
                } else if (model.getCode() == 1) {
                    callback.loadingDataSuccess(model);
                } else {
                    callback.loadingDataError(new Throwable(model.getMessage()));
                }
                CustomProgressDialog.getInstance().dismiss();
            }

            @Override
            public void onError(Throwable throwable) {
                CustomProgressDialog.getInstance().dismiss();
                callback.loadingDataError(throwable);
            }
        });
    }

    /**
     * Only code 0 succeeds. Any other code is an error carrying the server message.
     */
    @Override
    public void requestProjectInfo(Map<String, Object> params, final BaseDataCallback callback) {

        CustomProgressDialog.getInstance().show();

        model.loadProjectInfo(params, new ApiCallback<ProjectInforRes>() {
            @Override
            public void onSuccess(ProjectInforRes model) {
                if (model.getCode() == 0) {
                    callback.loadingDataSuccess(model);
                } else {
                    callback.loadingDataError(new Throwable(model.getMessage()));
                }
                CustomProgressDialog.getInstance().dismiss();
            }

            @Override
            public void onError(Throwable throwable) {
                CustomProgressDialog.getInstance().dismiss();
                callback.loadingDataError(throwable);
            }
        });
    }

    /**
     * Codes 0 and 1 succeed, as with the other token requests.
     */
    @Override
    public void requestAuthToken(HashMap<String, Object> params, final BaseDataCallback callback) {

        CustomProgressDialog.getInstance().show();

        model.requestAuthToken(params, new ApiCallback<TokenRes>() {
            @Override
            public void onSuccess(TokenRes model) {
                if (model.getCode() == 0) {
                    callback.loadingDataSuccess(model);
                } else if (model.getCode() == 1) {
                    callback.loadingDataSuccess(model);
                } else {
                    callback.loadingDataError(new Throwable(model.getMessage()));
                }
                CustomProgressDialog.getInstance().dismiss();
            }

            @Override
            public void onError(Throwable throwable) {
                CustomProgressDialog.getInstance().dismiss();
                callback.loadingDataError(throwable);
            }
        });
    }

    /**
     * Only code 0 is success. Every other code goes to loadingDataError with the server message.
     */
    @Override
    public void requestMessages(Map<String, Object> params, final BaseDataCallback callback) {

        CustomProgressDialog.getInstance().show();

        model.loadMessages(params, new ApiCallback<MessageRes>() {
            @Override
            public void onSuccess(MessageRes model) {
                if (model.getCode() == 0) {
                    callback.loadingDataSuccess(model);
                } else {
                    callback.loadingDataError(new Throwable(model.getMessage()));
                }
                CustomProgressDialog.getInstance().dismiss();
            }

            @Override
            public void onError(Throwable throwable) {
                CustomProgressDialog.getInstance().dismiss();
                callback.loadingDataError(throwable);
            }
        });
    }

    /**
     * Codes 0 and 1 succeed.
     */
    @Override
    public void requestOrderInfo(HashMap<String, Object> params, final BaseDataCallback callback) {

        CustomProgressDialog.getInstance().show();

        model.loadOrderInfo(params, new ApiCallback<OrderInfoRes>() {
            @Override
            public void onSuccess(OrderInfoRes model) {
                if (model.getCode() == 0) {
                    callback.loadingDataSuccess(model);
                } else if (model.getCode() == 1) {
                    callback.loadingDataSuccess(model);
                } else {
                    callback.loadingDataError(new Throwable(model.getMessage()));
                }
                CustomProgressDialog.getInstance().dismiss();
            }

            @Override
            public void onError(Throwable throwable) {
                CustomProgressDialog.getInstance().dismiss();
                callback.loadingDataError(throwable);
            }
        });
    }

    /**
     * Only code 0 succeeds. The MessageRes type is shared with requestMessages, which follows the
     * same rule.
     */
    @Override
    public void requestNotifications(Map<String, Object> params, final BaseDataCallback callback) {

        CustomProgressDialog.getInstance().show();

        model.loadNotifications(params, new ApiCallback<MessageRes>() {
            @Override
            public void onSuccess(MessageRes model) {
                if (model.getCode() == 0) {
                    callback.loadingDataSuccess(model);
                } else {
                    callback.loadingDataError(new Throwable(model.getMessage()));
                }
                CustomProgressDialog.getInstance().dismiss();
            }

            @Override
            public void onError(Throwable throwable) {
                CustomProgressDialog.getInstance().dismiss();
                callback.loadingDataError(throwable);
            }
        });
    }

    /**
     * Codes 0 and 1 succeed.
     */
    @Override
    public void requestServerTime(HashMap<String, Object> params, final BaseDataCallback callback) {

        CustomProgressDialog.getInstance().show();

        model.loadServerTime(params, new ApiCallback<ServerTimeRes>() {
            @Override
            public void onSuccess(ServerTimeRes model) {
                if (model.getCode() == 0) {
                    callback.loadingDataSuccess(model);
                } else if (model.getCode() == 1) {
                    callback.loadingDataSuccess(model);
                } else {
                    callback.loadingDataError(new Throwable(model.getMessage()));
                }
                CustomProgressDialog.getInstance().dismiss();
            }

            @Override
            public void onError(Throwable throwable) {
                CustomProgressDialog.getInstance().dismiss();
                callback.loadingDataError(throwable);
            }
        });
    }

    /**
     * No progress dialog is shown or dismissed here, so callers that want loading feedback must
     * supply their own. Codes 0, 1 and -1 all count as success.
     */
    @Override
    public void requestTechnicianSelect(Map<String, Object> params, final BaseDataCallback callback) {

        model.loadTechnicianSelect(params, new ApiCallback<TechnicianSelectRes>() {
            @Override
            public void onSuccess(TechnicianSelectRes model) {
                if (model.getCode() == 0) {
                    callback.loadingDataSuccess(model);
                } else if (model.getCode() == 1) {
                    callback.loadingDataSuccess(model);
                } else if (model.getCode() == -1) {
                    callback.loadingDataSuccess(model);
                } else {
                    callback.loadingDataError(new Throwable(model.getMessage()));
                }
            }

            @Override
            public void onError(Throwable throwable) {
                callback.loadingDataError(throwable);
            }
        });
    }

    /**
     * Codes 0 and 1 succeed.
     */
    @Override
    public void requestCityInfo(HashMap<String, Object> params, final BaseDataCallback callback) {

        CustomProgressDialog.getInstance().show();

        model.loadCityInfo(params, new ApiCallback<CityInfoRes>() {
            @Override
            public void onSuccess(CityInfoRes model) {
                if (model.getCode() == 0) {
                    callback.loadingDataSuccess(model);
                } else if (model.getCode() == 1) {
                    callback.loadingDataSuccess(model);
                } else {
                    callback.loadingDataError(new Throwable(model.getMessage()));
                }
                CustomProgressDialog.getInstance().dismiss();
            }

            @Override
            public void onError(Throwable throwable) {
                CustomProgressDialog.getInstance().dismiss();
                callback.loadingDataError(throwable);
            }
        });
    }

    /**
     * Codes 0, 1 and -1 all count as success. requestTechnicianInfo returns the same
     * TecherinforRes type but rejects -1.
     */
    @Override
    public void requestTechnicianDetail(Map<String, Object> params, final BaseDataCallback callback) {

        CustomProgressDialog.getInstance().show();

        model.loadTechnicianDetail(params, new ApiCallback<TecherinforRes>() {
            @Override
            public void onSuccess(TecherinforRes model) {
                if (model.getCode() == 0) {
                    callback.loadingDataSuccess(model);
                } else if (model.getCode() == 1) {
                    callback.loadingDataSuccess(model);
                } else if (model.getCode() == -1) {
                    callback.loadingDataSuccess(model);
                } else {
                    callback.loadingDataError(new Throwable(model.getMessage()));
                }
                CustomProgressDialog.getInstance().dismiss();
            }

            @Override
            public void onError(Throwable throwable) {
                CustomProgressDialog.getInstance().dismiss();
                callback.loadingDataError(throwable);
            }
        });
    }

    /**
     * Only code 0 succeeds. requestAddress returns the same response type and also accepts 1.
     */
    @Override
    public void requestAddressDetail(HashMap<String, Object> params, final BaseDataCallback callback) {

        CustomProgressDialog.getInstance().show();

        model.loadAddressDetail(params, new ApiCallback<AddressRes>() {
            @Override
            public void onSuccess(AddressRes model) {
                if (model.getCode() == 0) {
                    callback.loadingDataSuccess(model);
                } else {
                    callback.loadingDataError(new Throwable(model.getMessage()));
                }
                CustomProgressDialog.getInstance().dismiss();
            }

            @Override
            public void onError(Throwable throwable) {
                CustomProgressDialog.getInstance().dismiss();
                callback.loadingDataError(throwable);
            }
        });
    }

    /**
     * Codes 0 and 1 succeed. requestAddressDetail returns the same AddressRes type but accepts
     * only 0.
     */
    @Override
    public void requestAddress(Map<String, Object> params, final BaseDataCallback callback) {

        CustomProgressDialog.getInstance().show();

        model.loadAddress(params, new ApiCallback<AddressRes>() {
            @Override
            public void onSuccess(AddressRes model) {
                if (model.getCode() == 0) {
                    callback.loadingDataSuccess(model);
                } else if (model.getCode() == 1) {
                    callback.loadingDataSuccess(model);
                } else {
                    callback.loadingDataError(new Throwable(model.getMessage()));
                }
                CustomProgressDialog.getInstance().dismiss();
            }

            @Override
            public void onError(Throwable throwable) {
                CustomProgressDialog.getInstance().dismiss();
                callback.loadingDataError(throwable);
            }
        });
    }

    /**
     * Codes 0 and 1 succeed.
     */
    public void getRefundCauses(HashMap<String, Object> params, BaseDataCallback callback){
        CustomProgressDialog.getInstance().show();
        model.loadRefundCauses(params, new ApiCallback<RefundCauseRes>() {
            @Override
            public void onSuccess(RefundCauseRes model) {
                if (model.getCode() == 0) {
                    callback.loadingDataSuccess(model);
                } else if (model.getCode() == 1) {
                    callback.loadingDataSuccess(model);
                } else {
                    callback.loadingDataError(new Throwable(model.getMessage()));
                }
                CustomProgressDialog.getInstance().dismiss();
            }

            @Override
            public void onError(Throwable throwable) {
                CustomProgressDialog.getInstance().dismiss();
                callback.loadingDataError(throwable);
            }
        });
    }

    /**
     * Codes 0 and 1 succeed.
     */
    @Override
    public void requestCollectList(Map<String, Object> params, final BaseDataCallback callback) {

        CustomProgressDialog.getInstance().show();

        model.loadCollectList(params, new ApiCallback<CollectListRes>() {
            @Override
            public void onSuccess(CollectListRes model) {
                if (model.getCode() == 0) {
                    callback.loadingDataSuccess(model);
                } else if (model.getCode() == 1) {
                    callback.loadingDataSuccess(model);
                } else {
                    callback.loadingDataError(new Throwable(model.getMessage()));
                }
                CustomProgressDialog.getInstance().dismiss();
            }

            @Override
            public void onError(Throwable throwable) {
                CustomProgressDialog.getInstance().dismiss();
                callback.loadingDataError(throwable);
            }

        });
    }

    /**
     * Calls requestPhoneToken and returns a TokenRes. Codes 0 and 1 succeed.
     */
    public void changePassword(HashMap<String, Object> params, BaseDataCallback callback){
        CustomProgressDialog.getInstance().show();

        model.requestPhoneToken(params, new ApiCallback<TokenRes>() {
            @Override
            public void onSuccess(TokenRes model) {
                if (model.getCode() == 0) {
                    callback.loadingDataSuccess(model);
                } else if (model.getCode() == 1) {
                    callback.loadingDataSuccess(model);
                } else {
                    callback.loadingDataError(new Throwable(model.getMessage()));
                }
                CustomProgressDialog.getInstance().dismiss();
            }

            @Override
            public void onError(Throwable throwable) {
                CustomProgressDialog.getInstance().dismiss();
                callback.loadingDataError(throwable);
            }
        });
    }

    /**
     * Codes 0 and 1 succeed.
     */
    @Override
    public void requestCouponCount(Map<String, Object> params, final BaseDataCallback callback) {

        CustomProgressDialog.getInstance().show();

        model.loadCouponCount(params, new ApiCallback<QuanNumRes>() {
            @Override
            public void onSuccess(QuanNumRes model) {
                if (model.getCode() == 0) {
                    callback.loadingDataSuccess(model);
                } else if (model.getCode() == 1) {
                    callback.loadingDataSuccess(model);
                } else {
                    callback.loadingDataError(new Throwable(model.getMessage()));
                }
                CustomProgressDialog.getInstance().dismiss();
            }

            @Override
            public void onError(Throwable throwable) {
                CustomProgressDialog.getInstance().dismiss();
                callback.loadingDataError(throwable);
            }

        });
    }

    /**
     * Only code 0 succeeds. getRefundCauses and refund also accept 1.
     */
    public void getRefundSteps(HashMap<String, Object> params, BaseDataCallback callback){
        CustomProgressDialog.getInstance().show();
        model.loadRefundSteps(params, new ApiCallback<RefundStepRes>() {
            @Override
            public void onSuccess(RefundStepRes model) {
                if (model.getCode() == 0) {
                    callback.loadingDataSuccess(model);
                } else {
                    callback.loadingDataError(new Throwable(model.getMessage()));
                }
                CustomProgressDialog.getInstance().dismiss();
            }

            @Override
            public void onError(Throwable throwable) {
                CustomProgressDialog.getInstance().dismiss();
                callback.loadingDataError(throwable);
            }
        });
    }

    /**
     * Sends through saveNewAddress. Codes 0 and 1 succeed, matching addAddress.
     */
    @Override
    public void submitNewAddress(Map<String, Object> params, BaseDataCallback callback){
        CustomProgressDialog.getInstance().show();

        model.saveNewAddress(params, new ApiCallback<AddNewAddress>() {
            @Override
            public void onSuccess(AddNewAddress model) {
                if (model.getCode() == 0) {
                    callback.loadingDataSuccess(model);
                } else if (model.getCode() == 1) {
                    callback.loadingDataSuccess(model);
                } else {
                    callback.loadingDataError(new Throwable(model.getMessage()));
                }
                CustomProgressDialog.getInstance().dismiss();
            }

            @Override
            public void onError(Throwable throwable) {
                CustomProgressDialog.getInstance().dismiss();
                callback.loadingDataError(throwable);
            }
        });
    }

    /**
     * Codes 0 and 1 succeed.
     */
    public void payAgain(HashMap<String, Object> params, BaseDataCallback callback){
        CustomProgressDialog.getInstance().show();

        model.loadPayAgain(params, new ApiCallback<PayAgainRes>() {
            @Override
            public void onSuccess(PayAgainRes model) {
                if (model.getCode() == 0) {
                    callback.loadingDataSuccess(model);
                } else if (model.getCode() == 1) {
                    callback.loadingDataSuccess(model);
                } else {
                    callback.loadingDataError(new Throwable(model.getMessage()));
                }
                CustomProgressDialog.getInstance().dismiss();
            }

            @Override
            public void onError(Throwable throwable) {
                CustomProgressDialog.getInstance().dismiss();
                callback.loadingDataError(throwable);
            }
        });
    }

    /**
     * This is the only request that also treats code -2 as success, besides 0 and 1.
     */
    @Override
    public void requestCoupons(Map<String, Object> params, final BaseDataCallback callback) {

        CustomProgressDialog.getInstance().show();

        model.loadCoupons(params, new ApiCallback<QuanRes>() {
            @Override
            public void onSuccess(QuanRes model) {
                if (model.getCode() == 0) {
                    callback.loadingDataSuccess(model);
                } else if (model.getCode() == 1) {
                    callback.loadingDataSuccess(model);
                } else if (model.getCode() == -2) {
                    callback.loadingDataSuccess(model);
                } else {
                    callback.loadingDataError(new Throwable(model.getMessage()));
                }
                CustomProgressDialog.getInstance().dismiss();
            }

            @Override
            public void onError(Throwable throwable) {
                CustomProgressDialog.getInstance().dismiss();
                callback.loadingDataError(throwable);
            }
        });
    }

    /**
     * Codes 0 and 1 succeed, so a refund answered with code 1 still reaches loadingDataSuccess.
     */
    public void refund(HashMap<String, Object> params, final BaseDataCallback callback) {

        CustomProgressDialog.getInstance().show();

        model.loadRefund(params, new ApiCallback<RefundRes>() {
            @Override
            public void onSuccess(RefundRes model) {
                if (model.getCode() == 0) {
                    callback.loadingDataSuccess(model);
                } else if (model.getCode() == 1) {
                    callback.loadingDataSuccess(model);
                } else {
                    callback.loadingDataError(new Throwable(model.getMessage()));
                }
                CustomProgressDialog.getInstance().dismiss();
            }

            @Override
            public void onError(Throwable throwable) {
                CustomProgressDialog.getInstance().dismiss();
                callback.loadingDataError(throwable);
            }
        });
    }

    /**
     * Codes 0 and 1 succeed.
     */
    @Override
    public void requestCollect(Map<String, Object> params, final BaseDataCallback callback) {

        CustomProgressDialog.getInstance().show();

        model.loadCollect(params, new ApiCallback<CollectRes>() {
            @Override
            public void onSuccess(CollectRes model) {
                if (model.getCode() == 0) {
                    callback.loadingDataSuccess(model);
                } else if (model.getCode() == 1) {
                    callback.loadingDataSuccess(model);
                } else {
                    callback.loadingDataError(new Throwable(model.getMessage()));
                }
                CustomProgressDialog.getInstance().dismiss();
            }

            @Override
            public void onError(Throwable throwable) {
                CustomProgressDialog.getInstance().dismiss();
                callback.loadingDataError(throwable);
            }

        });
    }

    /**
     * Codes 0 and 1 succeed. requestCollect returns the same CollectRes type and follows the same
     * rule.
     */
    @Override
    public void requestFavorites(Map<String, Object> params, final BaseDataCallback callback) {

        CustomProgressDialog.getInstance().show();

        model.loadFavorites(params, new ApiCallback<CollectRes>() {
            @Override
            public void onSuccess(CollectRes model) {
                if (model.getCode() == 0) {
                    callback.loadingDataSuccess(model);
                } else if (model.getCode() == 1) {
                    callback.loadingDataSuccess(model);
                } else {
                    callback.loadingDataError(new Throwable(model.getMessage()));
                }
                CustomProgressDialog.getInstance().dismiss();
            }

            @Override
            public void onError(Throwable throwable) {
                CustomProgressDialog.getInstance().dismiss();
                callback.loadingDataError(throwable);
            }

        });
    }

    /**
     * Codes 0 and 1 succeed.
     */
    @Override
    public void requestIntegral(Map<String, Object> params, BaseDataCallback callback){
        CustomProgressDialog.getInstance().show();

        model.loadIntegral(params, new ApiCallback<IntegralRes>() {
            @Override
            public void onSuccess(IntegralRes model) {
                if (model.getCode() == 0) {
                    callback.loadingDataSuccess(model);
                } else if (model.getCode() == 1) {
                    callback.loadingDataSuccess(model);
                } else {
                    callback.loadingDataError(new Throwable(model.getMessage()));
                }
                CustomProgressDialog.getInstance().dismiss();
            }

            @Override
            public void onError(Throwable throwable) {
                CustomProgressDialog.getInstance().dismiss();
                callback.loadingDataError(throwable);
            }
        });
    }

    @Override
    public void queryOrderStatus(Map<String, Object> params, final BaseDataCallback callback) {

        CustomProgressDialog.getInstance().show();

        model.queryOrderStatus(params, new ApiCallback<QuerOrderRes>() {
            @Override
            public void onSuccess(QuerOrderRes model) {
                if (model.getCode() == 0) {
                    callback.loadingDataSuccess(model);
                } else if (model.getCode() == 0) {
                    callback.loadingDataSuccess(model);
                } else {
                    callback.loadingDataError(new Throwable(model.getMessage()));
                }
                CustomProgressDialog.getInstance().dismiss();
            }

            @Override
            public void onError(Throwable throwable) {
                CustomProgressDialog.getInstance().dismiss();
                callback.loadingDataError(throwable);
            }
        });
    }

    /**
     * Codes 0, 1 and -1 are passed on as success, so the caller must inspect getCode().
     */
    @Override
    public void requestCredits(Map<String, Object> params, BaseDataCallback callback){
        CustomProgressDialog.getInstance().show();

        model.loadCredits(params, new ApiCallback<CreditsRes>() {
            @Override
            public void onSuccess(CreditsRes model) {
                if (model.getCode() == 0) {
                    callback.loadingDataSuccess(model);
                } else if (model.getCode() == 1) {
                    callback.loadingDataSuccess(model);
                } else if (model.getCode() == -1) {
                    callback.loadingDataSuccess(model);
                } else {
                    callback.loadingDataError(new Throwable(model.getMessage()));
                }
                CustomProgressDialog.getInstance().dismiss();
            }

            @Override
            public void onError(Throwable throwable) {
                CustomProgressDialog.getInstance().dismiss();
                callback.loadingDataError(throwable);
            }
        });
    }

    /**
     * Codes 0 and 1 succeed.
     */
    @Override
    public void requestTotalPoints(Map<String, Object> params, BaseDataCallback callback){

        CustomProgressDialog.getInstance().show();

        model.loadTotalPoints(params, new ApiCallback<TotalPointRes>() {
            @Override
            public void onSuccess(TotalPointRes model) {
                if (model.getCode() == 0) {
                    callback.loadingDataSuccess(model);
                } else if (model.getCode() == 1) {
                    callback.loadingDataSuccess(model);
                } else {
                    callback.loadingDataError(new Throwable(model.getMessage()));
                }
                CustomProgressDialog.getInstance().dismiss();
            }

            @Override
            public void onError(Throwable throwable) {
                CustomProgressDialog.getInstance().dismiss();
                callback.loadingDataError(throwable);
            }
        });
    }

    /**
     * Codes 0, 1 and -1 are passed on as success. An empty or partial list has to be recognised by
     * the caller from the code.
     */
    @Override
    public void requestOrderList(Map<String, Object> params, final BaseDataCallback callback) {

        CustomProgressDialog.getInstance().show();

        model.loadOrderList(params, new ApiCallback<OrderListRes>() {
            @Override
            public void onSuccess(OrderListRes model) {
                if (model.getCode() == 0) {
                    callback.loadingDataSuccess(model);
                } else if (model.getCode() == 1) {
                    callback.loadingDataSuccess(model);
                } else if (model.getCode() == -1) {
                    callback.loadingDataSuccess(model);
                } else {
                    callback.loadingDataError(new Throwable(model.getMessage()));
                }
                CustomProgressDialog.getInstance().dismiss();
            }

            @Override
            public void onError(Throwable throwable) {
                CustomProgressDialog.getInstance().dismiss();
                callback.loadingDataError(throwable);
            }
        });
    }

    /**
     * Codes 0 and -1 succeed. Code 1, which most requests accept, is reported as an error here.
     */
    @Override
    public void checkTechnician(Map<String, Object> params, final BaseDataCallback callback) {

        CustomProgressDialog.getInstance().show();

        model.checkTechnician(params, new ApiCallback<CheckTherRes>() {
            @Override
            public void onSuccess(CheckTherRes model) {
                if (model.getCode() == 0) {
                    callback.loadingDataSuccess(model);
                } else if (model.getCode() == -1) {
                    callback.loadingDataSuccess(model);
                } else {
                    callback.loadingDataError(new Throwable(model.getMessage()));
                }
                CustomProgressDialog.getInstance().dismiss();
            }

            @Override
            public void onError(Throwable throwable) {
                CustomProgressDialog.getInstance().dismiss();
                callback.loadingDataError(throwable);
            }

        });
    }

    /**
     * Codes 0 and -1 succeed. Any other code, 1 included, is an error.
     */
    @Override
    public void requestAllCoupons(Map<String, Object> params, final BaseDataCallback callback) {

        CustomProgressDialog.getInstance().show();

        model.loadAllCoupons(params, new ApiCallback<QuanAllRes>() {
            @Override
            public void onSuccess(QuanAllRes model) {
                if (model.getCode() == 0) {
                    callback.loadingDataSuccess(model);
                } else if (model.getCode() == -1) {
                    callback.loadingDataSuccess(model);
                } else {
                    callback.loadingDataError(new Throwable(model.getMessage()));
                }
                CustomProgressDialog.getInstance().dismiss();
            }

            @Override
            public void onError(Throwable throwable) {
                CustomProgressDialog.getInstance().dismiss();
                callback.loadingDataError(throwable);
            }
        });
    }

    /**
     * Same code rule as checkTechnician: 0 and -1 succeed, and everything else, including 1, is an
     * error.
     */
    @Override
    public void checkTechnicianStatus(Map<String, Object> params, final BaseDataCallback callback) {

        CustomProgressDialog.getInstance().show();

        model.checkTechnicianStatus(params, new ApiCallback<CheckTherRes>() {
            @Override
            public void onSuccess(CheckTherRes model) {
                if (model.getCode() == 0) {
                    callback.loadingDataSuccess(model);
                } else if (model.getCode() == -1) {
                    callback.loadingDataSuccess(model);
                } else {
                    callback.loadingDataError(new Throwable(model.getMessage()));
                }
                CustomProgressDialog.getInstance().dismiss();
            }

            @Override
            public void onError(Throwable throwable) {
                CustomProgressDialog.getInstance().dismiss();
                callback.loadingDataError(throwable);
            }

        });
    }

    /**
     * Only code 0 succeeds.
     */
    @Override
    public void requestQiniuToken(Map<String, Object> params, final BaseDataCallback callback) { //## 获取七牛token

        CustomProgressDialog.getInstance().show();

        model.loadQiniuToken(params, new ApiCallback<QiniuTokenRes>() {
            @Override
            public void onSuccess(QiniuTokenRes model) {
                if (model.getCode() == 0) {
                    callback.loadingDataSuccess(model);
                } else {
                    callback.loadingDataError(new Throwable(model.getMessage()));
                }
                CustomProgressDialog.getInstance().dismiss();
            }

            @Override
            public void onError(Throwable throwable) {
                CustomProgressDialog.getInstance().dismiss();
                callback.loadingDataError(throwable);
            }

        });
    }

    /**
     * Only code 0 succeeds, the same rule as requestQiniuToken, which returns the same type.
     */
    @Override
    public void requestQiniuUploadToken(Map<String, Object> params, final BaseDataCallback callback) {

        CustomProgressDialog.getInstance().show();

        model.loadQiniuUploadToken(params, new ApiCallback<QiniuTokenRes>() {
            @Override
            public void onSuccess(QiniuTokenRes model) {
                if (model.getCode() == 0) {
                    callback.loadingDataSuccess(model);
                } else {
                    callback.loadingDataError(new Throwable(model.getMessage()));
                }
                CustomProgressDialog.getInstance().dismiss();
            }

            @Override
            public void onError(Throwable throwable) {
                CustomProgressDialog.getInstance().dismiss();
                callback.loadingDataError(throwable);
            }

        });
    }

    /**
     * Only code 0 succeeds here. requestEvaTags returns the same EvaTagRes type but also accepts
     * -1.
     */
    @Override
    public void requestEvaTagList(Map<String, Object> params, final BaseDataCallback callback) { //## 获取评价标签列表

        CustomProgressDialog.getInstance().show();

        model.loadEvaTagList(params, new ApiCallback<EvaTagRes>() {
            @Override
            public void onSuccess(EvaTagRes model) {
                if (model.getCode() == 0) {
                    callback.loadingDataSuccess(model);
                } else {
                    callback.loadingDataError(new Throwable(model.getMessage()));
                }
                CustomProgressDialog.getInstance().dismiss();
            }

            @Override
            public void onError(Throwable throwable) {
                CustomProgressDialog.getInstance().dismiss();
                callback.loadingDataError(throwable);
            }

        });
    }
}
