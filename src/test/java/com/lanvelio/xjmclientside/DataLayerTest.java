package com.lanvelio.xjmclientside;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.util.Base64;

import com.lanvelio.xjmclientside.Utils.SpUtils;
import com.lanvelio.xjmclientside.Utils.signature.SignatureTools;
import com.lanvelio.xjmclientside.entity.HomeDataRes;
import com.lanvelio.xjmclientside.entity.RegisterRes;
import com.lanvelio.xjmclientside.entity.TechnicianSelectRes;
import com.lanvelio.xjmclientside.mvp.contract.RequestPresenter;
import com.lanvelio.xjmclientside.mvp.presenter.ApiPresenter;
import com.lanvelio.xjmclientside.network.ApiService;
import com.lanvelio.xjmclientside.network.RequestParams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import stubserver.ApiServer;

/** The request chain: presenter, repository, Retrofit and HTTP against the stand-in API server. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    private ApiServer server;
    private RequestPresenter presenter;
    private RequestParams params;

    /** Records what the presenter hands the caller. */
    static class Recorder<T> extends BaseDataCallback<T> {
        T data;
        Throwable error;
        boolean empty;

        @Override public void loadingDataSuccess(T data) { this.data = data; }
        @Override public void loadingDataError(Throwable throwable) { error = throwable; super.loadingDataError(throwable); }
        @Override public void emptyData() { empty = true; }

        boolean done() { return data != null || error != null || empty; }
    }

    @Before
    public void setUp() {
        server = TestSupport.server();
        presenter = new ApiPresenter(RuntimeEnvironment.getApplication());
        params = new RequestParams(RuntimeEnvironment.getApplication());
    }

    private <T> Recorder<T> await(Recorder<T> recorder) {
        TestSupport.await(recorder::done);
        return recorder;
    }

    @Test
    public void acceptedNonZeroCodeIsSuccess() {
        SpUtils.putString("LON", "116.40");
        SpUtils.putString("LAT", "39.90");
        Recorder<TechnicianSelectRes> far = await(record(r ->
                presenter.getTechnicianList(params.buildLocationPageGoodsParams(99, "1"), r)));
        assertEquals(-1, far.data.getCode());
        assertNull(far.error);
    }

    @Test
    public void errorCodeReachesTheCallerWithItsMessage() {
        Recorder<RegisterRes> sent = await(record(r -> presenter.sendCode(params.buildAccountParams("12"), r)));
        assertNull(sent.data);
        assertNotNull(sent.error.getMessage());
        assertEquals(sent.error.getMessage(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void transportFailureIsAnError() {
        TestSupport.pointAt("http://127.0.0.1:9/user.php/v1/");
        Recorder<HomeDataRes> home = await(record(r -> presenter.requestHomeData(params.buildEmptyParams(), r)));
        assertEquals("网络连接失败，请检查网络", home.error.getMessage());
    }

    /** Every presenter request reaches its own endpoint, and a success carries that endpoint's response type. */
    @Test
    public void everyRequestReachesItsEndpoint() throws Exception {
        ApiServer.User user = server.signIn("13900000001");
        for (Method method : RequestPresenter.class.getMethods()) {
            Map<String, Object> map = new HashMap<>();
            map.put("0-user_id", user.uid);
            map.put("1-token", user.token);
            Recorder<Object> recorder = new Recorder<>();
            method.invoke(presenter, map, recorder);
            await(recorder);
            if (recorder.error != null) {
                String message = String.valueOf(recorder.error.getMessage());
                assertFalse(method.getName() + ": " + message, message.startsWith("未知接口") || message.startsWith("HTTP")
                        || message.startsWith("网络"));
            } else if (recorder.data != null) {
                Method endpoint = ApiService.class.getMethod(method.getName(), method.getParameterTypes()[0]);
                assertEquals(method.getName(), ((ParameterizedType) endpoint.getGenericReturnType())
                        .getActualTypeArguments()[0], recorder.data.getClass());
            }
        }
    }

    @Test
    public void signatureIsTheDigestOfTheSortedQueryWithTheKey() throws Exception {
        HashMap<String, Object> map = new HashMap<>();
        map.put("1-page", 2);
        map.put("0-user_id", "7");
        String query = "0-user_id=7&1-page=2&signature=YOUR_SIGNATURE_KEY";
        String base64 = Base64.encodeToString(query.getBytes(), Base64.NO_WRAP);
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(base64.getBytes("UTF-8"))));
        assertEquals(md5, SignatureTools.sign(map));
        assertFalse(map.containsKey("signature"));
    }

    interface Call<T> {
        void send(Recorder<T> recorder);
    }

    private static <T> Recorder<T> record(Call<T> call) {
        Recorder<T> recorder = new Recorder<>();
        call.send(recorder);
        return recorder;
    }
}
