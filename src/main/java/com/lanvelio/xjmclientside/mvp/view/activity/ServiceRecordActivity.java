package com.lanvelio.xjmclientside.mvp.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvelio.xjmclientside.R;
import com.lanvelio.xjmclientside.mvp.view.adapter.ServiceRecordAdapter;
import com.lanvelio.xjmclientside.view.XRecyclerView;

//我的消费记录
public class ServiceRecordActivity extends Activity {
    @BindView(R.id.xRecyclerView)
    XRecyclerView    infoNoticeList;
    @BindView(R.id.tv_title)
    TextView         title;
    @BindView(R.id.tv_get)
    TextView        get;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.collect_layout);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        title.setText("消费记录");
        get.setVisibility(View.GONE);
        ServiceRecordAdapter adapter = new ServiceRecordAdapter(this);
        infoNoticeList.setLayoutManager(new LinearLayoutManager(this));
        infoNoticeList.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        infoNoticeList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                infoNoticeList.loadMoreComplete();
            }
        });
        infoNoticeList.setAdapter(adapter);
        infoNoticeList.noMoreLoading(false);

        /*
        通过设置属性为true来启用下拉刷新
         */
        infoNoticeList.setPullRefreshEnabled(false);
    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back://返回按钮
                finish();
                break;
        }
    }


}
