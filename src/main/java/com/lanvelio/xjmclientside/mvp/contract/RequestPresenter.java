package com.lanvelio.xjmclientside.mvp.contract;

import java.util.HashMap;
import java.util.Map;

import com.lanvelio.xjmclientside.BaseDataCallback;

/**
 * 网络请求接口，请求结果通过 BaseDataCallback 回调
 */
public interface RequestPresenter {
    /**
     * Java picks between the HashMap and Map overloads by the argument's compile-time type. A
     * HashMap variable binds to the HashMap form and any other Map type binds to the Map form, so
     * changing a variable's declared type switches which method runs.
     */
    void requestA(Map<String, Object> params, BaseDataCallback callback);

    void requestB(Map<String, Object> params, BaseDataCallback callback);

    /**
     * Keep this overload in step with the Map one, since callers reach one or the other purely by
     * declared type.
     */
    void requestB2(HashMap<String, Object> parameter, BaseDataCallback callback);

    void requestB2(Map<String, Object> parameter, BaseDataCallback callback);

    void requestC(Map<String, Object> parameter, BaseDataCallback callback);

    void requestC2(HashMap<String, Object> parameter, BaseDataCallback callback);

    void requestC2(Map<String, Object> parameter, BaseDataCallback callback);


    void requestD2(HashMap<String, Object> parameter, BaseDataCallback callback);

    void requestD2(Map<String, Object> parameter, BaseDataCallback callback);

    void requestE(HashMap<String, Object> parameter, BaseDataCallback callback);

    void requestE(Map<String, Object> parameter, BaseDataCallback callback);

    void requestF(HashMap<String, Object> parameter, BaseDataCallback callback);

    void requestF(Map<String, Object> parameter, BaseDataCallback callback);

    void requestG(HashMap<String, Object> parameter, BaseDataCallback callback);

    void requestG(Map<String, Object> parameter, BaseDataCallback callback);


    void requestI(HashMap<String, Object> parameter, BaseDataCallback callback);

    void requestI(Map<String, Object> parameter, BaseDataCallback callback);

    void requestH(HashMap<String, Object> parameter, BaseDataCallback callback);

    void requestH(Map<String, Object> parameter, BaseDataCallback callback);


    void requestD(Map<String, Object> parameter, BaseDataCallback callback);


    void requestJ(Map<String, Object> parameter, BaseDataCallback callback);


    void requestK(Map<String, Object> parameter, BaseDataCallback callback);

    /**
     * Only a HashMap form exists, so a caller holding a Map of another declared type must copy it
     * into a HashMap first.
     */
    void deleteAddress(HashMap<String, Object> parameter, BaseDataCallback callback);

    void requestAddressList(Map<String, Object> parameter, BaseDataCallback callback);

    void submitNewAddress(Map<String, Object> parameter, BaseDataCallback callback);


    void requestM(Map<String, Object> parameter, BaseDataCallback callback);


    void requestN(Map<String, Object> parameter, BaseDataCallback callback);


    void requestO(Map<String, Object> parameter, BaseDataCallback callback);


    void requestP(Map<String, Object> parameter, BaseDataCallback callback);


    void requestQ(Map<String, Object> parameter, BaseDataCallback callback);


    void requestR(Map<String, Object> parameter, BaseDataCallback callback);


    void requestS(Map<String, Object> parameter, BaseDataCallback callback);


    void requestT(Map<String, Object> parameter, BaseDataCallback callback);


    void requestU(Map<String, Object> parameter, BaseDataCallback callback);


    void requestV(Map<String, Object> parameter, BaseDataCallback callback);


    void requestW(Map<String, Object> parameter, BaseDataCallback callback);


    void requestX(Map<String, Object> parameter, BaseDataCallback callback);


    void requestY(Map<String, Object> parameter, BaseDataCallback callback);


    void requestZ(Map<String, Object> parameter, BaseDataCallback callback);


}
