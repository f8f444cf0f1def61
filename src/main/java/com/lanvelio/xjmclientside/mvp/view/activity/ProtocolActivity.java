/*
 * Shows a user agreement page in a WebView, with a title set in code and a back control that
 * closes the screen. onCreate binds the views with ButterKnife, then setupViews enables
 * JavaScript, and setupWebView sets image loading and a software layer before loading a fixed
 * address. Links followed inside the page keep loading in the same WebView, and the WebView is
 * destroyed before the activity's own onDestroy runs.
 */
package com.lanvelio.xjmclientside.mvp.view.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvelio.xjmclientside.R;

public class ProtocolActivity extends BaseActivity {
    @BindView(R.id.wv_protocol)
    WebView wv_protocol;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * The binding attaches this handler to R.id.back.
     */
    @OnClick(R.id.back)
    public void onClick(View view) {
        // Only the back id is bound, so the switch has one live case.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.protocol_activity);
        ButterKnife.bind(this);
        setupViews();
    }

    private void setupViews() {
        tvTitle.setText("用户协议");
        WebSettings settings = wv_protocol.getSettings();
        settings.setJavaScriptEnabled(true);

        setupWebView();
    }

    private void setupWebView() {
        // Images load automatically only on KitKat and later; older versions keep automatic image
        // loading off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            wv_protocol.getSettings().setLoadsImagesAutomatically(true);
        } else {
            wv_protocol.getSettings().setLoadsImagesAutomatically(false);
        }
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // setLayerType exists only from Honeycomb on, hence the version check before forcing
            // software rendering.
            wv_protocol.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        wv_protocol.loadUrl("https://api.service.example/tech.php/help/user_agreement?source=user");
        wv_protocol.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the url in this view and returning true keeps navigation inside the
                // WebView instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });

    }

    @Override
    protected void onDestroy() {
        if (wv_protocol != null) {
            wv_protocol.destroy();
        }
        super.onDestroy();
    }
}
