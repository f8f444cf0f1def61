/*
 * Turns each request a screen makes into a call on the remote model, then turns the reply into a
 * callback outcome. The outcome is loadingDataSuccess or loadingDataError, and for sendCode and
 * requestUserRegister also emptyData. Nearly every method shows the shared progress dialog and
 * passes the params map to the model method of the same name, with an ApiCallback typed to that
 * request's response class. In onSuccess the reply is sorted by its numeric code; in onError the
 * throwable is forwarded unchanged. Which codes count as success differs per method, so each
 * branch list is the contract callers rely on; getTechnicianList alone runs without the dialog.
 */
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

    /**
     * Context supplied by the caller and kept for as long as this presenter lives; it is stored as
     * given, with no null check.
     */
    private Context context;
    /**
     * Every request method below delegates through this reference. It is typed as the RemoteModel
     * interface, so the ApiRepository created in the constructor is the only concrete model class
     * this presenter names.
     */
    private RemoteModel model;

    /**
     * Builds a new ApiRepository for each presenter, so two presenters never share one model
     * instance.
     */
    public ApiPresenter(Context context) {
        this.context = context;
        this.model = new ApiRepository();
    }

    /**
     * Codes 0 and -1 both reach loadingDataSuccess, so the caller must read getCode() on the
     * EvaTagRes to tell them apart. Code 1, which most other methods here accept, falls through to
     * loadingDataError.
     */
    @Override
    public void updateUserName(Map<String, Object> params, BaseDataCallback callback) {

        // Shown before the request starts. Both exits of the callback below dismiss it: on success
        // after the caller has been told, on error before.
        CustomProgressDialog.getInstance().show();

        model.updateUserName(params, new ApiCallback<EvaTagRes>() {
            @Override
            public void onSuccess(EvaTagRes response) {
                // Example: a reply with code 3 and some message text skips both branches and ends
                // in loadingDataError carrying that text. If the message is null, the Throwable's
                // message is null as well.
                if (response.getCode() == 0) {
                    callback.loadingDataSuccess(response);
                } else if (response.getCode() == -1) {
                    callback.loadingDataSuccess(response);
                } else {
                    callback.loadingDataError(new Throwable(response.getMessage()));
                }
                // Runs after whichever branch fired, so the dialog is still visible while the
                // caller handles the result.
                CustomProgressDialog.getInstance().dismiss();
            }

            @Override
            public void onError(Throwable throwable) {
                // Failures arrive here without a response object, so no code check applies. The
                // dialog is closed before the caller sees the error.
                CustomProgressDialog.getInstance().dismiss();
                callback.loadingDataError(throwable);
            }

        });
    }

    /**
     * Three codes count as success here: 0, -1 and 1. The caller receives the PayInfoRes unchanged
     * and must inspect its code to tell them apart; payAgain accepts only 0 and 1.
     */
    @Override
    public void getPayInfo(Map<String, Object> params, BaseDataCallback callback) {
        CustomProgressDialog.getInstance().show();

        model.getPayInfo(params, new ApiCallback<PayInfoRes>() {
            @Override
            public void onSuccess(PayInfoRes response) {
                // The three success branches make the same call with the same argument and differ
                // only in which code matched. Reordering them changes nothing the caller can
                // observe.
                if (response.getCode() == 0) {
                    callback.loadingDataSuccess(response);
                } else if (response.getCode() == -1) {
                    callback.loadingDataSuccess(response);
                } else if (response.getCode() == 1) {
                    callback.loadingDataSuccess(response);
                } else {
                    callback.loadingDataError(new Throwable(response.getMessage()));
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
     * Codes 0 and 1 succeed and -1 is an error. getTechnicianInfo returns the same type but
     * also accepts -1.
     */
    @Override
    public void getTechAppraiseList(Map<String, Object> params, BaseDataCallback callback) {
        CustomProgressDialog.getInstance().show();

        // Delegates to the model method of the same name. The ApiCallback type argument
        // TecherinforRes is what onSuccess receives for this call.
        model.getTechAppraiseList(params, new ApiCallback<TecherinforRes>() {
            @Override
            public void onSuccess(TecherinforRes response) {
                if (response.getCode() == 0) {
                    callback.loadingDataSuccess(response);
                } else if (response.getCode() == 1) {
                    callback.loadingDataSuccess(response);
                } else {
                    callback.loadingDataError(new Throwable(response.getMessage()));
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
     * Shares QuerOrderRes and the 0-or-1 success rule with createOrder. Each method holds its own
     * copy of the check, so changing one leaves the other as it is.
     */
    @Override
    public void requestOrderCount(Map<String, Object> params, BaseDataCallback callback) {
        CustomProgressDialog.getInstance().show();

        model.requestOrderCount(params, new ApiCallback<QuerOrderRes>() {
            @Override
            public void onSuccess(QuerOrderRes response) {
                // Codes 0 and 1 pass the whole QuerOrderRes to the caller. For example, code 2
                // with message text produces loadingDataError(new Throwable(text)).
                if (response.getCode() == 0) {
                    callback.loadingDataSuccess(response);
                } else if (response.getCode() == 1) {
                    callback.loadingDataSuccess(response);
                } else {
                    callback.loadingDataError(new Throwable(response.getMessage()));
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
     * Sends through exchangeCoupon. submitNewAddress uses submitNewAddress with the same response
     * type and the same rule: codes 0 and 1 succeed.
     */
    @Override
    public void exchangeCoupon(Map<String, Object> params, BaseDataCallback callback){
        // Dismissal depends entirely on the model calling onSuccess or onError for this request;
        // the presenter sets no timeout of its own.
        CustomProgressDialog.getInstance().show();

        model.exchangeCoupon(params, new ApiCallback<AddNewAddress>() {
            @Override
            public void onSuccess(AddNewAddress response) {
                if (response.getCode() == 0) {
                    callback.loadingDataSuccess(response);
                } else if (response.getCode() == 1) {
                    callback.loadingDataSuccess(response);
                } else {
                    callback.loadingDataError(new Throwable(response.getMessage()));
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
     * Codes 0 and 1 pass the ServInfoRes through as received. Any other code is turned into a
     * Throwable built only from the response message.
     */
    @Override
    public void getServiceInfo(Map<String, Object> params, BaseDataCallback callback){
        CustomProgressDialog.getInstance().show();

        model.getServiceInfo(params, new ApiCallback<ServInfoRes>() {
            @Override
            public void onSuccess(ServInfoRes response) {
                if (response.getCode() == 0) {
                    callback.loadingDataSuccess(response);
                } else if (response.getCode() == 1) {
                    callback.loadingDataSuccess(response);
                } else {
                    callback.loadingDataError(new Throwable(response.getMessage()));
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
     * Same shape as getServiceInfo, differing only in the model method and the ServiceCenterRes
     * type; both treat 0 and 1 as success.
     */
    @Override
    public void getServiceCenter(Map<String, Object> params, BaseDataCallback callback){
        CustomProgressDialog.getInstance().show();

        model.getServiceCenter(params, new ApiCallback<ServiceCenterRes>() {
            @Override
            public void onSuccess(ServiceCenterRes response) {
                if (response.getCode() == 0) {
                    callback.loadingDataSuccess(response);
                } else if (response.getCode() == 1) {
                    callback.loadingDataSuccess(response);
                } else {
                    callback.loadingDataError(new Throwable(response.getMessage()));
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
     * Takes a HashMap, as the interface method must, since an override has to match its parameter
     * types exactly. The callback is final so the anonymous ApiCallback can capture it. Since Java
     * 8 an effectively final parameter is also enough, which is why the methods without final
     * compile too.
     */
    @Override
    public void cancelOrder(HashMap<String, Object> params, final BaseDataCallback callback) {

        CustomProgressDialog.getInstance().show();

        // cancelOrder, requestDeleteOrder, submitEvaluate, requestEndService and addRefund all
        // receive TokenRes, and all accept codes 0 and 1.
        model.cancelOrder(params, new ApiCallback<TokenRes>() {
            @Override
            public void onSuccess(TokenRes response) {
                if (response.getCode() == 0) {
                    callback.loadingDataSuccess(response);
                } else if (response.getCode() == 1) {
                    callback.loadingDataSuccess(response);
                } else {
                    callback.loadingDataError(new Throwable(response.getMessage()));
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
     * Splits code 0 in two: a non-null message goes to loadingDataSuccess and a null one to
     * emptyData, so here the message decides the outcome. Every code other than 0, including 1 and
     * -1, is an error.
     */
    @Override
    public void sendCode(Map<String, Object> params, final BaseDataCallback callback) {

        CustomProgressDialog.getInstance().show();

        model.sendCode(params, new ApiCallback<RegisterRes>() {
            @Override
            public void onSuccess(RegisterRes response) {
                if (response.getCode() == 0) {
                    // Example: code 0 with a null message reaches emptyData, and the caller gets
                    // no response object at all on that path.
                    if (response.getMessage() != null) {
                        callback.loadingDataSuccess(response);
                    } else {
                        callback.emptyData();
                    }
                } else {
                    // A non-zero reply carries its message into the Throwable, so the same text
                    // tested above becomes the error text here.
                    callback.loadingDataError(new Throwable(response.getMessage()));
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
     * Codes 0 and 1 succeed. Unlike sendCode, a missing message does not lead to emptyData().
     */
    @Override
    public void requestDeleteOrder(HashMap<String, Object> params, final BaseDataCallback callback) {

        CustomProgressDialog.getInstance().show();

        model.requestDeleteOrder(params, new ApiCallback<TokenRes>() {
            @Override
            public void onSuccess(TokenRes response) {
                // Example: code 1 reaches the second branch, and the caller gets the TokenRes
                // exactly as it would for code 0. A caller that must tell them apart reads
                // getCode().
                if (response.getCode() == 0) {
                    callback.loadingDataSuccess(response);
                } else if (response.getCode() == 1) {
                    callback.loadingDataSuccess(response);
                } else {
                    callback.loadingDataError(new Throwable(response.getMessage()));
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
     * Same rule as sendCode: code 0 with a message succeeds, code 0 without one goes to
     * emptyData(), and every other code is an error.
     */
    @Override
    public void requestUserRegister(Map<String, Object> params, final BaseDataCallback callback) {

        CustomProgressDialog.getInstance().show();

        model.requestUserRegister(params, new ApiCallback<UserRegisterRes>() {
            @Override
            public void onSuccess(UserRegisterRes response) {
                // Only here and in sendCode does a code-0 reply get a further check. The check
                // looks at getMessage() alone.
                if (response.getCode() == 0) {
                    if (response.getMessage() != null) {
                        callback.loadingDataSuccess(response);
                    } else {
                        callback.emptyData();
                    }
                } else {
                    // Any non-zero code becomes an error here, so a caller of this method never
                    // sees a UserRegisterRes whose code is not 0.
                    callback.loadingDataError(new Throwable(response.getMessage()));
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
     * Same TokenRes handling as cancelOrder. Params is declared as a HashMap, so a caller holding
     * only a Map-typed reference cannot pass it directly.
     */
    @Override
    public void submitEvaluate(HashMap<String, Object> params, final BaseDataCallback callback) {
        CustomProgressDialog.getInstance().show();

        model.submitEvaluate(params, new ApiCallback<TokenRes>() {
            @Override
            public void onSuccess(TokenRes response) {
                if (response.getCode() == 0) {
                    callback.loadingDataSuccess(response);
                } else if (response.getCode() == 1) {
                    callback.loadingDataSuccess(response);
                } else {
                    callback.loadingDataError(new Throwable(response.getMessage()));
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
     * Only code 0 succeeds here. A reply with code 1, which most other requests accept, ends as
     * loadingDataError.
     */
    @Override
    public void requestHomeData(Map<String, Object> params, final BaseDataCallback callback) {

        CustomProgressDialog.getInstance().show();

        model.requestHomeData(params, new ApiCallback<HomeDataRes>() {
            @Override
            public void onSuccess(HomeDataRes response) {
                if (response.getCode() == 0) {
                    callback.loadingDataSuccess(response);
                } else {
                    // The error holds just the message text. The code is dropped, so the caller
                    // cannot tell code 1 from code -1 from the Throwable.
                    callback.loadingDataError(new Throwable(response.getMessage()));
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
     * Accepts codes 0 and 1 for TechInfoRes. getTechnicianInfo, a different model call with a
     * different response type, also admits -1.
     */
    @Override
    public void getTechInfo(HashMap<String, Object> params, final BaseDataCallback callback) {

        CustomProgressDialog.getInstance().show();

        model.getTechInfo(params, new ApiCallback<TechInfoRes>() {
            @Override
            public void onSuccess(TechInfoRes response) {
                if (response.getCode() == 0) {
                    callback.loadingDataSuccess(response);
                } else if (response.getCode() == 1) {
                    callback.loadingDataSuccess(response);
                } else {
                    callback.loadingDataError(new Throwable(response.getMessage()));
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
     * Only code 0 passes. Every other code, positive or negative, is reported through
     * loadingDataError with the server's message.
     */
    @Override
    public void getProjectInfo(Map<String, Object> params, final BaseDataCallback callback) {

        CustomProgressDialog.getInstance().show();

        model.getProjectInfo(params, new ApiCallback<ProjectInforRes>() {
            @Override
            public void onSuccess(ProjectInforRes response) {
                if (response.getCode() == 0) {
                    callback.loadingDataSuccess(response);
                } else {
                    callback.loadingDataError(new Throwable(response.getMessage()));
                }
                CustomProgressDialog.getInstance().dismiss();
            }

            @Override
            public void onError(Throwable throwable) {
                // The dialog is closed first, then the throwable goes on to the caller as
                // received, with nothing wrapped or added.
                CustomProgressDialog.getInstance().dismiss();
                callback.loadingDataError(throwable);
            }
        });
    }

    /**
     * Codes 0 and 1 both succeed with the TokenRes. A caller that needs to know which one happened
     * must read getCode() itself, because the callback method is the same.
     */
    @Override
    public void requestEndService(HashMap<String, Object> params, final BaseDataCallback callback) {

        CustomProgressDialog.getInstance().show();

        model.requestEndService(params, new ApiCallback<TokenRes>() {
            @Override
            public void onSuccess(TokenRes response) {
                if (response.getCode() == 0) {
                    callback.loadingDataSuccess(response);
                } else if (response.getCode() == 1) {
                    callback.loadingDataSuccess(response);
                } else {
                    callback.loadingDataError(new Throwable(response.getMessage()));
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
     * Example: code 0 hands the MessageRes to the caller, while code 1 becomes a Throwable holding
     * the response message.
     */
    @Override
    public void getMessageList(Map<String, Object> params, final BaseDataCallback callback) {

        CustomProgressDialog.getInstance().show();

        model.getMessageList(params, new ApiCallback<MessageRes>() {
            @Override
            public void onSuccess(MessageRes response) {
                if (response.getCode() == 0) {
                    callback.loadingDataSuccess(response);
                } else {
                    callback.loadingDataError(new Throwable(response.getMessage()));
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
    public void getOrderInfo(HashMap<String, Object> params, final BaseDataCallback callback) {

        CustomProgressDialog.getInstance().show();

        // Shares the 0-or-1 rule with getRefundInfo and getServerTime. The chain checks 0 first,
        // then 1, and anything else, for example -1, becomes an error.
        model.getOrderInfo(params, new ApiCallback<OrderInfoRes>() {
            @Override
            public void onSuccess(OrderInfoRes response) {
                if (response.getCode() == 0) {
                    callback.loadingDataSuccess(response);
                } else if (response.getCode() == 1) {
                    callback.loadingDataSuccess(response);
                } else {
                    callback.loadingDataError(new Throwable(response.getMessage()));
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
     * Only code 0 succeeds. The MessageRes type is shared with getMessageList, which follows the
     * same rule.
     */
    @Override
    public void readMessage(Map<String, Object> params, final BaseDataCallback callback) {

        CustomProgressDialog.getInstance().show();

        model.readMessage(params, new ApiCallback<MessageRes>() {
            @Override
            public void onSuccess(MessageRes response) {
                if (response.getCode() == 0) {
                    callback.loadingDataSuccess(response);
                } else {
                    // The error Throwable wraps only the message text, not the code, so the caller
                    // cannot recover which non-zero code the server sent.
                    callback.loadingDataError(new Throwable(response.getMessage()));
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
     * Accepts codes 0 and 1. The response reaches the caller as received; this presenter reads
     * nothing from it but its code and message.
     */
    @Override
    public void getServerTime(HashMap<String, Object> params, final BaseDataCallback callback) {

        CustomProgressDialog.getInstance().show();

        model.getServerTime(params, new ApiCallback<ServerTimeRes>() {
            @Override
            public void onSuccess(ServerTimeRes response) {
                if (response.getCode() == 0) {
                    callback.loadingDataSuccess(response);
                } else if (response.getCode() == 1) {
                    callback.loadingDataSuccess(response);
                } else {
                    callback.loadingDataError(new Throwable(response.getMessage()));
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
     * The only request that neither shows nor dismisses the progress dialog, so results reach the
     * caller with no loading indicator from this presenter. Codes 0, 1 and -1 all succeed.
     */
    @Override
    public void getTechnicianList(Map<String, Object> params, final BaseDataCallback callback) {

        model.getTechnicianList(params, new ApiCallback<TechnicianSelectRes>() {
            @Override
            public void onSuccess(TechnicianSelectRes response) {
                // With no dismiss to run, each branch ends the handling as soon as the callback
                // returns.
                if (response.getCode() == 0) {
                    callback.loadingDataSuccess(response);
                } else if (response.getCode() == 1) {
                    callback.loadingDataSuccess(response);
                } else if (response.getCode() == -1) {
                    callback.loadingDataSuccess(response);
                } else {
                    callback.loadingDataError(new Throwable(response.getMessage()));
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // Errors go straight to the callback; there is no dialog to close on this path.
                callback.loadingDataError(throwable);
            }
        });
    }

    /**
     * Codes 0 and 1 are success for CityInfoRes. Like the other HashMap-typed methods, callers
     * must pass a HashMap instance.
     */
    @Override
    public void getCityInfo(HashMap<String, Object> params, final BaseDataCallback callback) {

        CustomProgressDialog.getInstance().show();

        model.getCityInfo(params, new ApiCallback<CityInfoRes>() {
            @Override
            public void onSuccess(CityInfoRes response) {
                if (response.getCode() == 0) {
                    callback.loadingDataSuccess(response);
                } else if (response.getCode() == 1) {
                    callback.loadingDataSuccess(response);
                } else {
                    callback.loadingDataError(new Throwable(response.getMessage()));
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
     * Codes 0, 1 and -1 all count as success. getTechAppraiseList returns the same
     * TecherinforRes type but rejects -1.
     */
    @Override
    public void getTechnicianInfo(Map<String, Object> params, final BaseDataCallback callback) {

        CustomProgressDialog.getInstance().show();

        model.getTechnicianInfo(params, new ApiCallback<TecherinforRes>() {
            @Override
            public void onSuccess(TecherinforRes response) {
                // The three success codes are checked in the order 0, 1, -1. They are mutually
                // exclusive, so the order has no effect on the outcome.
                if (response.getCode() == 0) {
                    callback.loadingDataSuccess(response);
                } else if (response.getCode() == 1) {
                    callback.loadingDataSuccess(response);
                } else if (response.getCode() == -1) {
                    callback.loadingDataSuccess(response);
                } else {
                    callback.loadingDataError(new Throwable(response.getMessage()));
                }
                // Runs after any of the four branches, so the dialog closes whether the reply was
                // accepted or turned into an error.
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
     * Only code 0 succeeds. requestAddressList returns the same response type and also accepts 1.
     */
    @Override
    public void deleteAddress(HashMap<String, Object> params, final BaseDataCallback callback) {

        CustomProgressDialog.getInstance().show();

        model.deleteAddress(params, new ApiCallback<AddressRes>() {
            @Override
            public void onSuccess(AddressRes response) {
                // The AddressRes is handed over only on code 0. On any other code the caller gets
                // a Throwable and never sees the response object.
                if (response.getCode() == 0) {
                    callback.loadingDataSuccess(response);
                } else {
                    callback.loadingDataError(new Throwable(response.getMessage()));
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
     * Codes 0 and 1 succeed. deleteAddress returns the same AddressRes type but accepts
     * only 0.
     */
    @Override
    public void requestAddressList(Map<String, Object> params, final BaseDataCallback callback) {

        CustomProgressDialog.getInstance().show();

        model.requestAddressList(params, new ApiCallback<AddressRes>() {
            @Override
            public void onSuccess(AddressRes response) {
                // Codes 0 and 1 hand back the full AddressRes. A -1 reply, which getTechnicianInfo
                // would accept, is an error here.
                if (response.getCode() == 0) {
                    callback.loadingDataSuccess(response);
                } else if (response.getCode() == 1) {
                    callback.loadingDataSuccess(response);
                } else {
                    callback.loadingDataError(new Throwable(response.getMessage()));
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
    public void getRefundCauses(HashMap<String, Object> params, BaseDataCallback callback){
        CustomProgressDialog.getInstance().show();
        model.getRefundCauses(params, new ApiCallback<RefundCauseRes>() {
            @Override
            public void onSuccess(RefundCauseRes response) {
                // Codes 0 and 1 pass the RefundCauseRes through. Any other code becomes
                // loadingDataError with the response message.
                if (response.getCode() == 0) {
                    callback.loadingDataSuccess(response);
                } else if (response.getCode() == 1) {
                    callback.loadingDataSuccess(response);
                } else {
                    callback.loadingDataError(new Throwable(response.getMessage()));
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
     * Codes 0 and 1 succeed. addCollect and cancelCollect use a different response type,
     * CollectRes, under the same rule.
     */
    @Override
    public void getCollectList(Map<String, Object> params, final BaseDataCallback callback) {

        CustomProgressDialog.getInstance().show();

        model.getCollectList(params, new ApiCallback<CollectListRes>() {
            @Override
            public void onSuccess(CollectListRes response) {
                if (response.getCode() == 0) {
                    callback.loadingDataSuccess(response);
                } else if (response.getCode() == 1) {
                    callback.loadingDataSuccess(response);
                } else {
                    callback.loadingDataError(new Throwable(response.getMessage()));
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
     * Calls addRefund and returns a TokenRes. Codes 0 and 1 succeed.
     */
    @Override
    public void addRefund(HashMap<String, Object> params, BaseDataCallback callback){
        CustomProgressDialog.getInstance().show();

        // Delegates with the HashMap as given. The reply type is TokenRes, like the other order
        // and service actions that share this rule.
        model.addRefund(params, new ApiCallback<TokenRes>() {
            @Override
            public void onSuccess(TokenRes response) {
                if (response.getCode() == 0) {
                    callback.loadingDataSuccess(response);
                } else if (response.getCode() == 1) {
                    callback.loadingDataSuccess(response);
                } else {
                    callback.loadingDataError(new Throwable(response.getMessage()));
                }
                // Because this line follows the callback, it runs only if the callback returns
                // normally. An exception thrown from loadingDataSuccess or loadingDataError skips
                // it.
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
     * Accepts codes 0 and 1 for QuanNumRes. requestCouponList also accepts -2, and getAllCoupons
     * accepts only 0 and -1.
     */
    @Override
    public void getCouponNum(Map<String, Object> params, final BaseDataCallback callback) {

        CustomProgressDialog.getInstance().show();

        model.getCouponNum(params, new ApiCallback<QuanNumRes>() {
            @Override
            public void onSuccess(QuanNumRes response) {
                if (response.getCode() == 0) {
                    callback.loadingDataSuccess(response);
                } else if (response.getCode() == 1) {
                    callback.loadingDataSuccess(response);
                } else {
                    callback.loadingDataError(new Throwable(response.getMessage()));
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
     * Only code 0 succeeds. getRefundCauses and getRefundInfo also accept 1.
     */
    @Override
    public void getRefundSteps(HashMap<String, Object> params, BaseDataCallback callback){
        CustomProgressDialog.getInstance().show();
        // Delegates with the HashMap as given. RefundStepRes is read only for its code and, on
        // failure, its message.
        model.getRefundSteps(params, new ApiCallback<RefundStepRes>() {
            @Override
            public void onSuccess(RefundStepRes response) {
                if (response.getCode() == 0) {
                    callback.loadingDataSuccess(response);
                } else {
                    callback.loadingDataError(new Throwable(response.getMessage()));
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
     * Sends through submitNewAddress. Codes 0 and 1 succeed, matching exchangeCoupon.
     */
    @Override
    public void submitNewAddress(Map<String, Object> params, BaseDataCallback callback){
        CustomProgressDialog.getInstance().show();

        model.submitNewAddress(params, new ApiCallback<AddNewAddress>() {
            @Override
            public void onSuccess(AddNewAddress response) {
                if (response.getCode() == 0) {
                    callback.loadingDataSuccess(response);
                } else if (response.getCode() == 1) {
                    callback.loadingDataSuccess(response);
                } else {
                    // Any code other than 0 or 1 produces a Throwable whose message is the server
                    // text, which the caller reads back through getMessage().
                    callback.loadingDataError(new Throwable(response.getMessage()));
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
     * Accepts codes 0 and 1 for PayAgainRes. getPayInfo also accepts -1, so the two methods differ
     * in how a -1 reply reaches the caller.
     */
    @Override
    public void payAgain(HashMap<String, Object> params, BaseDataCallback callback){
        CustomProgressDialog.getInstance().show();

        model.payAgain(params, new ApiCallback<PayAgainRes>() {
            @Override
            public void onSuccess(PayAgainRes response) {
                if (response.getCode() == 0) {
                    callback.loadingDataSuccess(response);
                } else if (response.getCode() == 1) {
                    callback.loadingDataSuccess(response);
                } else {
                    callback.loadingDataError(new Throwable(response.getMessage()));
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
     * The only method that accepts -2: codes 0, 1 and -2 are success. Example: a reply with code
     * -1 skips all three branches and becomes loadingDataError.
     */
    @Override
    public void requestCouponList(Map<String, Object> params, final BaseDataCallback callback) {

        CustomProgressDialog.getInstance().show();

        model.requestCouponList(params, new ApiCallback<QuanRes>() {
            @Override
            public void onSuccess(QuanRes response) {
                if (response.getCode() == 0) {
                    callback.loadingDataSuccess(response);
                } else if (response.getCode() == 1) {
                    callback.loadingDataSuccess(response);
                } else if (response.getCode() == -2) {
                    callback.loadingDataSuccess(response);
                } else {
                    callback.loadingDataError(new Throwable(response.getMessage()));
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
    public void getRefundInfo(HashMap<String, Object> params, final BaseDataCallback callback) {

        CustomProgressDialog.getInstance().show();

        model.getRefundInfo(params, new ApiCallback<RefundRes>() {
            @Override
            public void onSuccess(RefundRes response) {
                // The RefundRes reaches the caller for code 0 or 1. The presenter does not look
                // inside it beyond the code.
                if (response.getCode() == 0) {
                    callback.loadingDataSuccess(response);
                } else if (response.getCode() == 1) {
                    callback.loadingDataSuccess(response);
                } else {
                    callback.loadingDataError(new Throwable(response.getMessage()));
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
    public void addCollect(Map<String, Object> params, final BaseDataCallback callback) {

        CustomProgressDialog.getInstance().show();

        model.addCollect(params, new ApiCallback<CollectRes>() {
            @Override
            public void onSuccess(CollectRes response) {
                // Codes 0 and 1 succeed. Example: code 2 with message text m gives
                // loadingDataError(new Throwable(m)).
                if (response.getCode() == 0) {
                    callback.loadingDataSuccess(response);
                } else if (response.getCode() == 1) {
                    callback.loadingDataSuccess(response);
                } else {
                    callback.loadingDataError(new Throwable(response.getMessage()));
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
     * Codes 0 and 1 succeed. addCollect returns the same CollectRes type and follows the same
     * rule.
     */
    @Override
    public void cancelCollect(Map<String, Object> params, final BaseDataCallback callback) {

        CustomProgressDialog.getInstance().show();

        // Goes through model.cancelCollect, a separate model method from addCollect, even though
        // the reply type and the checks are the same.
        model.cancelCollect(params, new ApiCallback<CollectRes>() {
            @Override
            public void onSuccess(CollectRes response) {
                if (response.getCode() == 0) {
                    callback.loadingDataSuccess(response);
                } else if (response.getCode() == 1) {
                    callback.loadingDataSuccess(response);
                } else {
                    callback.loadingDataError(new Throwable(response.getMessage()));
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
     * Accepts codes 0 and 1 for IntegralRes. requestTotalPoint and getCredits use other response
     * types, and of those only getCredits also accepts -1.
     */
    @Override
    public void requestIntegralList(Map<String, Object> params, BaseDataCallback callback){
        CustomProgressDialog.getInstance().show();

        model.requestIntegralList(params, new ApiCallback<IntegralRes>() {
            @Override
            public void onSuccess(IntegralRes response) {
                if (response.getCode() == 0) {
                    callback.loadingDataSuccess(response);
                } else if (response.getCode() == 1) {
                    callback.loadingDataSuccess(response);
                } else {
                    callback.loadingDataError(new Throwable(response.getMessage()));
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
    public void createOrder(Map<String, Object> params, final BaseDataCallback callback) {

        CustomProgressDialog.getInstance().show();

        // Uses QuerOrderRes, the same type as requestOrderCount, through a different model method.
        // The reply is passed on untouched for the caller to read.
        model.createOrder(params, new ApiCallback<QuerOrderRes>() {
            @Override
            public void onSuccess(QuerOrderRes response) {
                if (response.getCode() == 0) {
                    callback.loadingDataSuccess(response);
                } else if (response.getCode() == 1) {
                    callback.loadingDataSuccess(response);
                } else {
                    callback.loadingDataError(new Throwable(response.getMessage()));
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
     * Codes 0, 1 and -1 succeed, the same three that requestOrderList, getTechnicianList and
     * getTechnicianInfo accept.
     */
    @Override
    public void getCredits(Map<String, Object> params, BaseDataCallback callback){
        CustomProgressDialog.getInstance().show();

        model.getCredits(params, new ApiCallback<CreditsRes>() {
            @Override
            public void onSuccess(CreditsRes response) {
                if (response.getCode() == 0) {
                    callback.loadingDataSuccess(response);
                } else if (response.getCode() == 1) {
                    callback.loadingDataSuccess(response);
                } else if (response.getCode() == -1) {
                    callback.loadingDataSuccess(response);
                } else {
                    callback.loadingDataError(new Throwable(response.getMessage()));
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
    public void requestTotalPoint(Map<String, Object> params, BaseDataCallback callback){

        CustomProgressDialog.getInstance().show();

        model.requestTotalPoint(params, new ApiCallback<TotalPointRes>() {
            @Override
            public void onSuccess(TotalPointRes response) {
                // Code 0 or 1 passes the TotalPointRes on. A -1 here is an error even though
                // getCredits accepts it.
                if (response.getCode() == 0) {
                    callback.loadingDataSuccess(response);
                } else if (response.getCode() == 1) {
                    callback.loadingDataSuccess(response);
                } else {
                    callback.loadingDataError(new Throwable(response.getMessage()));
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
    public void requestOrderList(Map<String, Object> params, final BaseDataCallback callback) {

        CustomProgressDialog.getInstance().show();

        model.requestOrderList(params, new ApiCallback<OrderListRes>() {
            @Override
            public void onSuccess(OrderListRes response) {
                // -1 is treated as success here, so the caller receives an OrderListRes for it and
                // must decide from the code what to do.
                if (response.getCode() == 0) {
                    callback.loadingDataSuccess(response);
                } else if (response.getCode() == 1) {
                    callback.loadingDataSuccess(response);
                } else if (response.getCode() == -1) {
                    callback.loadingDataSuccess(response);
                } else {
                    callback.loadingDataError(new Throwable(response.getMessage()));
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
     * Success codes are 0 and -1 only. Code 1, which most methods here accept, becomes an error.
     */
    @Override
    public void checkTechnician(Map<String, Object> params, final BaseDataCallback callback) {

        CustomProgressDialog.getInstance().show();

        model.checkTechnician(params, new ApiCallback<CheckTherRes>() {
            @Override
            public void onSuccess(CheckTherRes response) {
                if (response.getCode() == 0) {
                    callback.loadingDataSuccess(response);
                } else if (response.getCode() == -1) {
                    callback.loadingDataSuccess(response);
                } else {
                    callback.loadingDataError(new Throwable(response.getMessage()));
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
     * Succeeds on 0 or -1, the same pair as checkTechnician and sendFeedback. Unlike
     * requestCouponList, it rejects 1 and -2.
     */
    @Override
    public void getAllCoupons(Map<String, Object> params, final BaseDataCallback callback) {

        CustomProgressDialog.getInstance().show();

        model.getAllCoupons(params, new ApiCallback<QuanAllRes>() {
            @Override
            public void onSuccess(QuanAllRes response) {
                if (response.getCode() == 0) {
                    callback.loadingDataSuccess(response);
                } else if (response.getCode() == -1) {
                    callback.loadingDataSuccess(response);
                } else {
                    callback.loadingDataError(new Throwable(response.getMessage()));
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
     * Reuses CheckTherRes, the reply type of checkTechnician, together with its 0-or-minus-one
     * rule. The model method called is sendFeedback, not checkTechnician.
     */
    @Override
    public void sendFeedback(Map<String, Object> params, final BaseDataCallback callback) {

        CustomProgressDialog.getInstance().show();

        model.sendFeedback(params, new ApiCallback<CheckTherRes>() {
            @Override
            public void onSuccess(CheckTherRes response) {
                if (response.getCode() == 0) {
                    callback.loadingDataSuccess(response);
                } else if (response.getCode() == -1) {
                    callback.loadingDataSuccess(response);
                } else {
                    callback.loadingDataError(new Throwable(response.getMessage()));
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
     * Only code 0 succeeds. The QiniuTokenRes is handed over whole, and the caller reads whatever
     * it needs from it.
     */
    @Override
    public void getQiniuToken(Map<String, Object> params, final BaseDataCallback callback) { //## 获取七牛token

        CustomProgressDialog.getInstance().show();

        model.getQiniuToken(params, new ApiCallback<QiniuTokenRes>() {
            @Override
            public void onSuccess(QiniuTokenRes response) {
                if (response.getCode() == 0) {
                    callback.loadingDataSuccess(response);
                } else {
                    callback.loadingDataError(new Throwable(response.getMessage()));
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
     * Only code 0 succeeds, the same rule as getQiniuToken, which returns the same type.
     */
    @Override
    public void updateUserPhoto(Map<String, Object> params, final BaseDataCallback callback) {

        CustomProgressDialog.getInstance().show();

        model.updateUserPhoto(params, new ApiCallback<QiniuTokenRes>() {
            @Override
            public void onSuccess(QiniuTokenRes response) {
                if (response.getCode() == 0) {
                    callback.loadingDataSuccess(response);
                } else {
                    // Any non-zero code, including 1 and -1, is reported as loadingDataError.
                    callback.loadingDataError(new Throwable(response.getMessage()));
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
     * Only code 0 succeeds here. updateUserName returns the same EvaTagRes type but also accepts
     * -1.
     */
    @Override
    public void getEvaluateTags(Map<String, Object> params, final BaseDataCallback callback) { //## 获取评价标签列表

        CustomProgressDialog.getInstance().show();

        model.getEvaluateTags(params, new ApiCallback<EvaTagRes>() {
            @Override
            public void onSuccess(EvaTagRes response) {
                if (response.getCode() == 0) {
                    callback.loadingDataSuccess(response);
                } else {
                    // If the response message is null, the caller receives a Throwable whose
                    // message is null too.
                    callback.loadingDataError(new Throwable(response.getMessage()));
                }
                CustomProgressDialog.getInstance().dismiss();
            }

            @Override
            public void onError(Throwable throwable) {
                // The error path here is the same as in the other methods: close the dialog, then
                // forward the throwable unchanged.
                CustomProgressDialog.getInstance().dismiss();
                callback.loadingDataError(throwable);
            }

        });
    }
}
