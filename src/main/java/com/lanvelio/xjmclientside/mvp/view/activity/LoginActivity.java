/*
 * Signs a user in with a phone number and a verification code. A get-code tap validates the
 * number, starts a 60-second countdown on the button and asks the presenter to send a code,
 * keeping the returned codeId. A register tap needs a valid number, a non-zero codeId, a typed
 * code and the agreement box ticked before it sends the request. On success it stores the returned
 * user fields under fixed keys and closes. Back, by button or system key, sets result code 200
 * first, and onDestroy cancels and releases the countdown.
 */
package com.lanvelio.xjmclientside.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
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
import com.lanvelio.xjmclientside.Utils.SpUtils;
import com.lanvelio.xjmclientside.Utils.ToastUtils;
import com.lanvelio.xjmclientside.entity.RegisterRes;
import com.lanvelio.xjmclientside.entity.UserRegisterRes;
import com.lanvelio.xjmclientside.mvp.contract.RequestPresenter;
import com.lanvelio.xjmclientside.mvp.presenter.ApiPresenter;
import com.lanvelio.xjmclientside.network.RequestParams;

import java.util.HashMap;

public class LoginActivity extends Activity {

    @BindView(R.id.tv_title)
    TextView textTitle;
    @BindView(R.id.tv_get)
    TextView tvGet;
    @BindView(R.id.bt_get_code)
    Button btGetCode;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.bt_regis)
    Button btRegis;
    @BindView(R.id.chick)
    ImageView chick;
    private RequestParams requestParams;
    /**
     * Zero means no code has been sent yet in this screen instance, and the register tap checks
     * for that before submitting.
     */
    int codeId;
    /**
     * Starts true, so the terms box begins ticked; an ll_chick tap flips it and its icon together.
     */
    boolean agreed=true;
    /**
     * Becomes null after onDestroy, and the send-code error path checks for that before touching
     * it.
     */
    SendCodeTimer sendCodeTimer;

    RequestPresenter presenter;

    @OnClick({R.id.back, R.id.iv_delect, R.id.bt_get_code, R.id.bt_regis,R.id.ll_chick,R.id.tv_protocol})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // The caller receives 200 whether the screen is closed here or through the system
                // back key in onBackPressed.
                setResult(200);
                finish();
                break;
            case R.id.iv_delect:
                etMobile.setText("");
                break;
            case R.id.bt_get_code:

                // An empty input or a number rejected by isMobileNumber stops here with a toast,
                // before the countdown starts or any request goes out.
                if (TextUtils.isEmpty(etMobile.getText().toString())) {
                    ToastUtils.showToast("请输入手机号码");
                    return;
                } else if(!RsaPrivateDecryptor.isMobileNumber(etMobile.getText().toString())){
                    ToastUtils.showToast("请输入正确的手机号码");
                    return;
                }

                // The countdown starts before the response arrives, so the button turns
                // unclickable once ticking begins. A failure restores it through the error
                // callback below.
                sendCodeTimer.start();
                HashMap<String,Object> map = requestParams.buildAccountParams(etMobile.getText().toString());
                presenter.sendCode(map, new BaseDataCallback() {
                    public void handleCodeSent(RegisterRes result) {
                        // Kept for the register request, which sends it together with the typed
                        // code.
                        codeId = result.getData().getCode_id();
                        ToastUtils.showToast(result.getMessage());
                    }

                    @Override
                    public void loadingDataError(Throwable error) {
                        // cancel does not invoke onFinish, so onFinish is called directly to
                        // restore the label and clickability after a failed send. The timer is
                        // gone once the screen was destroyed.
                        if (sendCodeTimer != null) {
                            sendCodeTimer.cancel();
                            sendCodeTimer.onFinish();
                        }
                        ToastUtils.showToast(error.getMessage());
                    }

                    @Override
                    public void loadingDataSuccess(Object result) {

                        handleCodeSent((RegisterRes) result);
                    }

                });
                break;
            case R.id.bt_regis:
                if(TextUtils.isEmpty(etMobile.getText().toString())){
                    ToastUtils.showToast("请输入手机号码");
                    return;
                }else if(!RsaPrivateDecryptor.isMobileNumber(etMobile.getText().toString())){
                    ToastUtils.showToast("请输入正确的手机号码");
                    return;

                }
                // Blocks registering before a code has been obtained, for example when the user
                // types a code without tapping get-code.
                if(codeId==0){
                    ToastUtils.showToast("请获取验证码");
                    return;
                }
                if(TextUtils.isEmpty(etCode.getText().toString())){
                    ToastUtils.showToast("请输入验证码");
                    return;
                }
                if(!agreed){
                    ToastUtils.showToast("您还未同意服务条款");
                    return;
                }
                // Sends the phone number, the codeId from the send-code response and the typed
                // code together.
                HashMap<String,Object> params = requestParams.buildAccountCodeParams(etMobile.getText().toString(),codeId,etCode.getText().toString());
                presenter.requestUserRegister(params,new BaseDataCallback(){
                    public void handleRegisterResult(UserRegisterRes result) {
                        ToastUtils.showToast(result.getMessage());
                        // Stores the session under the keys userid, account, username, userphoto
                        // and token; account comes from the input field, not from the response.
                        SpUtils.putString("userid", result.getData().getUid() + "");
                        SpUtils.putString("account", etMobile.getText().toString());
                        SpUtils.putString("username", result.getData().getNickname());
                        SpUtils.putString("userphoto", result.getData().getHeadurl());
                        SpUtils.putString("token",result.getData().getToken());
                        // Closing here sets no result code, so the caller sees the default
                        // cancelled result, unlike the 200 set on the back paths.
                        finish();
                    }
                    @Override
                    public void loadingDataError(Throwable error) {
                        ToastUtils.showToast(error.getMessage());

                    }

                    @Override
                    public void loadingDataSuccess(Object result) {

                        handleRegisterResult((UserRegisterRes) result);
                    }


                });
                break;
            case R.id.ll_chick:
                // Flips agreed and swaps the icon to match, so the image always reflects the flag.
                if(agreed){
                    agreed=false;
                    chick.setImageResource(R.mipmap.unchick);
                }else{
                    agreed=true;
                    chick.setImageResource(R.mipmap.chick);
                }
                break;
            case R.id.tv_protocol:
                Intent intent=new Intent(LoginActivity.this,ProtocolActivity.class);
                startActivity(intent);
                 break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_layout);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        textTitle.setText("用户登录");
        tvGet.setVisibility(View.GONE);
        // Runs 60 000 ms in 1 000 ms steps, and the label shows whole seconds left: 45 500 ms
        // remaining reads 45 s.
        sendCodeTimer = new SendCodeTimer(60 * 1000, 1 * 1000);
        presenter=new ApiPresenter(this);
        requestParams=new RequestParams(this);
    }

    class SendCodeTimer extends CountDownTimer {

        public SendCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            btGetCode.setClickable(false);
            btGetCode.setText(millisUntilFinished / 1000 + " s");
        }

        @Override
        public void onFinish() {
            btGetCode.setText("获取验证码");
            btGetCode.setClickable(true);
        }
    }

    /**
     * Nulling the field after cancel lets later callbacks, such as the send-code error path, see
     * that the timer is gone.
     */
    private void cancelTimer() {
        if (sendCodeTimer != null) {
            sendCodeTimer.cancel();
            sendCodeTimer = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Matches the back button, so the caller sees 200 whichever way the user goes back.
        setResult(200);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelTimer();
    }
}
