/*
 * Shows a help page in a WebView under a fixed title. onCreate binds the views and calls
 * initWebView, which turns on JavaScript and then calls loadHelpPage. loadHelpPage sets image
 * loading, the layer type and both clients before loading the page. onDestroy releases the
 * WebView.
 */
package com.lanvelio.xjmclientside.mvp.view.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvelio.xjmclientside.R;

public class HelpActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.wv_help)
    WebView wv_help;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help_activity);
        ButterKnife.bind(this);

        initWebView();
    }

    private void initWebView() {
        tvTitle.setText("帮助中心");
        WebSettings webSettings = wv_help.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        loadHelpPage();

    }

    private void loadHelpPage() {
        // Images load automatically from KitKat on and are held back on older releases.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            wv_help.getSettings().setLoadsImagesAutomatically(true);
        } else {
            wv_help.getSettings().setLoadsImagesAutomatically(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Software layering is applied on Honeycomb and later, the releases where setLayerType
            // exists.
            wv_help.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        }
        wv_help.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Each link is loaded inside this same WebView, and returning true marks it as
                // handled, so no other app is asked to open it.
                view.loadUrl(url);
                return true;
            }

        });
        wv_help.setWebChromeClient(new WebChromeClient());
        wv_help.loadUrl("https://service.example/tech.php/help/wap?source=user");
    }


    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (wv_help != null) {
            // The WebView is destroyed before super.onDestroy so that its resources are freed
            // while the activity still holds it.
            wv_help.destroy();
        }
        super.onDestroy();
    }
}
