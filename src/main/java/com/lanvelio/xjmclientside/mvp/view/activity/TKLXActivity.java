package com.lanvelio.xjmclientside.mvp.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvelio.xjmclientside.R;

public class TKLXActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tklx_activity);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.back, R.id.rl_item1, R.id.rl_item2, R.id.rl_item3})
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }
}
