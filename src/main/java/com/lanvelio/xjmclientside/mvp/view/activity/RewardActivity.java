package com.lanvelio.xjmclientside.mvp.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvelio.xjmclientside.R;

public class RewardActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.booking_title);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        finish();
    }
}
