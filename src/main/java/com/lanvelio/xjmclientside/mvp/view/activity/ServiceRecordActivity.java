/*
 * Shows the signed-in user's finished orders as a paged list. onCreate binds the views and calls
 * initView, which builds the presenter, request params and adapter, wires the list's load listener
 * and makes the first request. loadData is the only path to the server, and refresh and load-more
 * both go through it. pageIndex is the state they share: the listener sets it before calling
 * loadData, and the response handler reads it to replace rows, append rows, end paging or show the
 * empty note.
 */
package com.lanvelio.xjmclientside.mvp.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvelio.xjmclientside.BaseDataCallback;
import com.lanvelio.xjmclientside.R;
import com.lanvelio.xjmclientside.entity.OrderListRes;
import com.lanvelio.xjmclientside.mvp.contract.RequestPresenter;
import com.lanvelio.xjmclientside.mvp.presenter.ApiPresenter;
import com.lanvelio.xjmclientside.mvp.view.adapter.ServiceRecordAdapter;
import com.lanvelio.xjmclientside.network.RequestParams;
import com.lanvelio.xjmclientside.view.XRecyclerView;

import java.util.HashMap;

//我的消费记录
public class ServiceRecordActivity extends Activity {
    @BindView(R.id.xRecyclerView)
    XRecyclerView    infoNoticeList;
    @BindView(R.id.tv_title)
    TextView         title;
    @BindView(R.id.tv_get)
    TextView        get;
    @BindView(R.id.ll_collect)
    LinearLayout    empty;

    /**
     * Filled by setOrders for page 1 and by addOrders for later pages; the list redraws only after
     * notifyDataSetChanged.
     */
    ServiceRecordAdapter adapter;
    RequestPresenter presenter;
    private RequestParams params;
    /**
     * Page 1 replaces the rows and higher pages append to them.
     */
    int pageIndex = 1;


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
        // The presenter, params and adapter must exist before loadData runs at the end of this
        // method, because the request and its callback use all three.
        presenter = new ApiPresenter(this);
        params = new RequestParams(this);
        adapter = new ServiceRecordAdapter(this);
        infoNoticeList.setLayoutManager(new LinearLayoutManager(this));
        infoNoticeList.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        infoNoticeList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Reset before loading, so the response replaces the rows instead of appending to
                // them.
                pageIndex = 1;
                loadData();
            }

            @Override
            public void onLoadMore() {
                // Raised before the request. For example, after page 1 this makes pageIndex 2, the
                // request asks for page 2, and the callback appends its rows.
                pageIndex++;
                loadData();
            }
        });
        infoNoticeList.setAdapter(adapter);
        infoNoticeList.noMoreLoading(false);

        /*
        通过设置属性为true来启用下拉刷新
         */
        infoNoticeList.setPullRefreshEnabled(false);
        // This first call loads page 1, because pageIndex still holds its initial 1.
        loadData();
    }

    /**
     * The user's finished orders, as the finished-orders tab asks for them. Code 0 with rows fills
     * the list; anything else ends paging, or shows the empty note on page 1.
     */
    public void loadData() {
        HashMap<String, Object> map = params.buildOrderListParams("2", pageIndex);
        presenter.requestOrderList(map, new BaseDataCallback() {
            @Override
            public void loadingDataSuccess(Object data) {
                OrderListRes rs = (OrderListRes) data;
                if (rs.getCode() == 0 && rs.getData() != null) {
                    empty.setVisibility(View.GONE);
                    if (pageIndex > 1) {
                        adapter.addOrders(rs.getData());
                    } else {
                        adapter.setOrders(rs.getData());
                        infoNoticeList.reset();
                    }
                    // Called for page 1 and for later pages alike, so a pending load-more is
                    // finished either way.
                    infoNoticeList.loadMoreComplete();
                } else if (pageIndex > 1) {
                    infoNoticeList.noMoreLoading();
                } else {
                    empty.setVisibility(View.VISIBLE);
                    // Clearing the rows keeps old orders from showing behind the empty note.
                    adapter.setOrders(null);
                }
                // Runs on every branch, so the list redraws after rows are appended, replaced or
                // cleared.
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Bound to the back view by the generated binding; finishing returns to the screen that
     * started this one.
     */
    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back://返回按钮
                finish();
                break;
        }
    }


}
