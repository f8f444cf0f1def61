/*
 * Shows the about page. On create it binds the views, sends one getServiceCenter request with
 * empty parameters, and fills the bound text views from the response. The back button closes the
 * screen. initView must run before loadServiceCenter, because the request uses the params and
 * presenter that initView creates.
 */
package com.lanvelio.xjmclientside.mvp.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvelio.xjmclientside.BaseDataCallback;
import com.lanvelio.xjmclientside.R;
import com.lanvelio.xjmclientside.entity.ServiceCenterRes;
import com.lanvelio.xjmclientside.mvp.presenter.ApiPresenter;
import com.lanvelio.xjmclientside.network.RequestParams;

import java.util.HashMap;

/**
 * The text views start with whatever the layout holds and are only overwritten after a successful
 * response.
 */
public class AboutWeActivity extends BaseActivity {
    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tv_official)
    TextView tv_official;
    @BindView(R.id.tv_email)
    TextView tv_email;
    @BindView(R.id.tv_telphone)
    TextView tv_telphone;
    @BindView(R.id.tv_qq)
    TextView tv_qq;
    @BindView(R.id.tv_wx)
    TextView tv_wx;
    @BindView(R.id.tv_slogan)
    TextView tv_slogan;
    @BindView(R.id.tv_work)
    TextView tv_work;
    @BindView(R.id.iv_icon)
    ImageView iv_icon;

    /**
     * Both fields are null until initView runs; loadServiceCenter depends on them.
     */
    private RequestParams params;
    private ApiPresenter presenter;

    private void initView() {
        params = new RequestParams(this);
        presenter = new ApiPresenter(this);
        // The title view is injected by ButterKnife.bind, so this must run after binding.
        title.setText("关于我们");
    }

    /**
     * 服务中心
     */
    private void loadServiceCenter() {
        HashMap<String, Object> map = params.buildEmptyParams();
        // The anonymous callback captures the activity, so the views it touches are the ones bound
        // in onCreate.
        presenter.getServiceCenter(map, new BaseDataCallback() {
            public void handleServiceCenter(ServiceCenterRes res) {
                // Any code other than 0 leaves every field at its layout value; no message is
                // shown.
                if (res.getCode() == 0) {
                    tv_slogan.setText(res.getData().getSlogan());
                    // Labelled fields get a Chinese prefix plus the value, e.g. a version "2.1"
                    // shows as "版本号：2.1"; slogan, website and ps are shown bare.
                    tv_version.setText("版本号：" + res.getData().getVersion());
                    tv_official.setText(res.getData().getWebsite());
                    tv_email.setText("客服邮箱：" + res.getData().getKf_email());
                    tv_wx.setText("微信服务号：" + res.getData().getWeixin_code());
                    tv_qq.setText("客服QQ：" + res.getData().getKf_qq());
                    tv_telphone.setText("公司电话：" + res.getData().getCompany_phone());
                    tv_work.setText(res.getData().getPs());
                }
            }

            @Override
            public void loadingDataSuccess(Object data) {
                // The cast assumes getServiceCenter always delivers a ServiceCenterRes; any other
                // type throws ClassCastException here.
                handleServiceCenter((ServiceCenterRes) data);
            }

            @Override
            public void loadingDataError(Throwable e) {
                // Errors go to the base callback's handling; this screen shows nothing of its own.
                super.loadingDataError(e);
            }

        });
    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        // Only the back view is wired to this method, through the binding class.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, which looks the views up in it.
        setContentView(R.layout.about_we_activity);
        ButterKnife.bind(this);
        initView();
        // The request goes out on every creation, including after a configuration change.
        loadServiceCenter();
    }
}
