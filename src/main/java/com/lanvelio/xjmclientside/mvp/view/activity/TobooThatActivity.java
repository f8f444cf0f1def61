package com.lanvelio.xjmclientside.mvp.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.lanvelio.xjmclientside.R;

/**
 * 项目禁忌：按项目类型 tid 显示禁忌说明页
 */
public class TobooThatActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.toboo_that_activity);
        ((TextView) findViewById(R.id.tv_title)).setText("禁忌");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView webView = (WebView) findViewById(R.id.wv_help);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl("https://service.example/tech.php/help/taboo?source=user&tid=" + getIntent().getStringExtra("tid"));
    }
}
