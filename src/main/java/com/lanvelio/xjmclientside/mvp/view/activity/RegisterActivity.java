/*
 * Registration screen. The user enters a mobile number, requests an SMS code, then enters the code
 * and a password and submits. Sending the code starts a 60-second countdown on the button, and the
 * response's code_id is stored in codeId. Submitting checks the fields in order, requires a
 * non-zero codeId, RSA-encrypts the password with the public key, and sends account, pwd, code_id
 * and code through the presenter. Results and errors are shown as toasts. The timer is cancelled
 * in onDestroy.
 */
package com.lanvelio.xjmclientside.mvp.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvelio.xjmclientside.BaseDataCallback;
import com.lanvelio.xjmclientside.R;
import com.lanvelio.xjmclientside.Utils.RsaPrivateDecryptor;
import com.lanvelio.xjmclientside.Utils.RsaPublicEncryptor;
import com.lanvelio.xjmclientside.Utils.ToastUtils;
import com.lanvelio.xjmclientside.entity.RegisterRes;
import com.lanvelio.xjmclientside.entity.UserRegisterRes;
import com.lanvelio.xjmclientside.mvp.contract.RequestPresenter;
import com.lanvelio.xjmclientside.mvp.presenter.ApiPresenter;
import com.lanvelio.xjmclientside.view.CustomProgressDialog;

import java.util.HashMap;
import java.util.Map;

public class RegisterActivity extends Activity {
    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.tv_title)
    TextView textTitle;
    @BindView(R.id.tv_get)
    TextView tvGet;
    @BindView(R.id.bt_get_code)
    Button btGetCode;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.bt_regis)
    Button btRegis;
    /**
     * 0 means no send-code response has been received yet. It is set only in handleRegisterResult,
     * and a later send overwrites it.
     */
    int codeId;
    SmsCountDownTimer countDownTimer;
    RequestPresenter presenter;
    public void initView() {
        textTitle.setText("用户注册");
        // 60000 ms total with 1000 ms ticks, so the button counts down the remaining seconds for
        // about a minute.
        countDownTimer = new SmsCountDownTimer(60000, 1000);
        presenter = new ApiPresenter(this);
        CustomProgressDialog.getInstance().show();
    }

    /**
     * 发送验证码计时器
     */
    class SmsCountDownTimer extends CountDownTimer {
        public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * When the countdown ends, the label is restored and the button can be clicked again.
         */
        @Override
        public void onFinish() {
            btGetCode.setText("获取验证码");
            btGetCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Clicks are disabled on every tick. Integer division truncates, so 59999 ms left is
            // shown as "59 s".
            btGetCode.setClickable(false);
            btGetCode.setText(millisUntilFinished / 1000 + " s");
        }
    }

    @OnClick({R.id.bt_get_code, R.id.bt_regis, R.id.back, R.id.tv_get})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_get_code:
                // The countdown starts before the request is sent and runs whatever the result.
                // The error path only shows a toast, so the button stays locked until the
                // countdown ends.
                countDownTimer.start();
                Map<String, Object> map = new HashMap<>();
                // On this path the account is sent as typed, with no empty check.
                map.put("account", etMobile.getText().toString());
                presenter.sendCode(map, new BaseDataCallback() {
                    @Override
                    public void loadingDataSuccess(Object data) {
                        handleRegisterResult((RegisterRes) data);
                    }

                    @Override
                    public void loadingDataError(Throwable e) {
                        ToastUtils.showToast(e.getMessage());

                    }

                });
                break;
            case R.id.bt_regis:

                if (TextUtils.isEmpty(etMobile.getText().toString())) {
                    ToastUtils.showToast("请输入手机号码");
                    return;
                }
                // The checks run in this order: mobile, code requested, code entered, password
                // present, password length. The first one that fails shows a toast and returns
                // without sending anything.
                if (codeId == 0) {
                    ToastUtils.showToast("请获取验证码");
                    return;
                }
                if (TextUtils.isEmpty(etCode.getText().toString())) {
                    ToastUtils.showToast("请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(etPassword.getText().toString())) {
                    ToastUtils.showToast("请输入密码");
                    return;
                }
                // Passwords shorter than 6 characters are rejected. For example, "12345" fails and
                // "123456" passes.
                if (etPassword.getText().toString().length() < 6) {
                    ToastUtils.showToast("密码长度不够");
                    return;
                }
                Map<String, Object> hashMap = new HashMap<>();
                hashMap.put("account", etMobile.getText().toString());
                // Only the password is encrypted, using RSA with the public key. The account and
                // code are sent as plain text.
                hashMap.put("pwd", RsaPublicEncryptor.encryptWithPublicKey(this,etPassword.getText().toString()));
                // codeId comes from the latest send-code response and is sent together with the
                // code the user typed.
                hashMap.put("code_id", codeId);
                hashMap.put("code", etCode.getText().toString());
                presenter.requestUserRegister(hashMap, new BaseDataCallback() {
                    @Override
                    public void loadingDataSuccess(Object data) {
                        handleUserRegisterResult((UserRegisterRes) data);
                    }

                    @Override
                    public void loadingDataError(Throwable e) {
                        ToastUtils.showToast(e.getMessage());

                    }

                });
                break;
            case R.id.back:
                finish();
                break;
            case R.id.tv_get:
                // Tapping tv_get shows, as a toast, the result of decrypting a fixed string with
                // the private-key decryptor.
                ToastUtils.showToast(RsaPrivateDecryptor.decryptWithPrivateKey("F+zrE02Xs7C+1Eul7oayLzUM86B7yPq1YfelHoKUxHVLWvNj6e3uJv3OiElsVxJ6hVpIIAjYrFv6/QeuZd4skG/q+/HvJRse/JU90A7R0nDu/31kRSNLDbza7TVBk5NEj1peahzZ/2elAERtwRHwoBLdlGtr/aIjnRQA9IDa7X8="));
                break;
        }
    }

    private void handleRegisterResult(RegisterRes result) {
        // Stores the code id so that a later register submit passes the codeId check and sends it.
        codeId = result.getData().getCode_id();

        ToastUtils.showToast(result.getMessage());

    }
    private void handleUserRegisterResult(UserRegisterRes result) {


        // Only the server message is shown; the activity stays open after registering.
        ToastUtils.showToast(result.getMessage());

    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_layout);
        // Binding must happen before initView, because initView sets textTitle and the timer later
        // writes to btGetCode.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled so that onTick and onFinish no longer update the button after the
        // activity is destroyed.
        countDownTimer.cancel();
        super.onDestroy();
    }
}
