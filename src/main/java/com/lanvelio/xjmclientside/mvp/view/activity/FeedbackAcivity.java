/*
 * Collects a feedback category and text and sends them to the API. The radio group keeps
 * feedbackType at 1, 2 or 3. submitFeedback turns that value into a category title and sends it
 * with the text, and a reply with code 0 shows the message and closes the screen.
 */
package com.lanvelio.xjmclientside.mvp.view.activity;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvelio.xjmclientside.BaseDataCallback;
import com.lanvelio.xjmclientside.R;
import com.lanvelio.xjmclientside.Utils.ToastUtils;
import com.lanvelio.xjmclientside.entity.CheckTherRes;
import com.lanvelio.xjmclientside.mvp.contract.RequestPresenter;
import com.lanvelio.xjmclientside.mvp.presenter.ApiPresenter;
import com.lanvelio.xjmclientside.network.RequestParams;

import java.util.HashMap;

public class FeedbackAcivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView title;

    @BindView(R.id.feedback_rg)
    RadioGroup feedbackRg;
    @BindView(R.id.rb_1)
    RadioButton rb1;
    @BindView(R.id.rb_2)
    RadioButton rb2;
    @BindView(R.id.rb_3)
    RadioButton rb3;

    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * Starts at 1 to match rb1, which initView checks by default.
     */
    int feedbackType = 1;
    private RequestParams paramsBuilder;

    RequestPresenter api;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_layout);
        ButterKnife.bind(this);
        api = new ApiPresenter(this);
        initView();

    }


    private void submitFeedback() {
        // Empty text stops the submit with a prompt and sends nothing; text made only of spaces
        // passes this check.
        if (TextUtils.isEmpty(tvContent.getText().toString())) {
            ToastUtils.showToast("请输入您需要反馈的意见");
            return;
        }
        String feedbacktitle = "";
        if (feedbackType == 1) {
            feedbacktitle = "产品问题";
        } else if (feedbackType == 2) {
            feedbacktitle = "投诉";
        } else {
            feedbacktitle = "功能闪退";
        }
        HashMap<String, Object> map = paramsBuilder.buildTitleContentParams(feedbacktitle, tvContent.getText().toString());
        api.sendFeedback(map, new BaseDataCallback() {
            public void handleResponse(CheckTherRes res) {
                // Non-zero codes leave the screen open, with no message from this handler.
                if (res.getCode() == 0) {
                    ToastUtils.showToast(res.getMessage());
                    finish();
                }
            }


            @Override
            public void loadingDataError(Throwable e) {
                ToastUtils.showToast(e.getMessage());
            }

            @Override
            public void loadingDataSuccess(Object data) {
                handleResponse((CheckTherRes) data);
            }
        });
    }

    public void initView() {
        // Created at start-up because submitFeedback uses it as soon as the submit button is
        // tapped.
        paramsBuilder = new RequestParams(this);
        title.setText("意见反馈");
        // rb1 is checked before the listener is attached, so no callback fires and feedbackType
        // keeps its initial value of 1.
        rb1.setChecked(true);

        feedbackRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if (rb1.getId() == checkedId) {
                    feedbackType = 1;
                } else if (rb2.getId() == checkedId) {
                    feedbackType = 2;
                } else {
                    feedbackType = 3;
                }
            }
        });

    }

    @OnClick({R.id.back, R.id.bt_query})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_query:
                submitFeedback();
                break;
            default:
                break;
        }
    }
}
