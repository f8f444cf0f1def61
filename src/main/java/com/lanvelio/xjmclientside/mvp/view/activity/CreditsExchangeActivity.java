/*
 * Shows a paged list of credit-exchange items, fetched from the API page by page as the user
 * scrolls. onCreate binds the views, sets up the list and its loading listener, then requests page
 * 1. loadCredits sends pageIndex, and its callback passes the reply to showCredits, which replaces
 * the list for page 1 or appends to it for later pages. pageIndex is the shared state: onLoadMore
 * raises it before loading, and a failed load lowers it back.
 */
package com.lanvelio.xjmclientside.mvp.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvelio.xjmclientside.BaseDataCallback;
import com.lanvelio.xjmclientside.R;
import com.lanvelio.xjmclientside.Utils.ToastUtils;
import com.lanvelio.xjmclientside.entity.CreditsRes;
import com.lanvelio.xjmclientside.mvp.contract.RequestPresenter;
import com.lanvelio.xjmclientside.mvp.presenter.ApiPresenter;
import com.lanvelio.xjmclientside.mvp.view.adapter.CrditExchangeAdapter;
import com.lanvelio.xjmclientside.network.RequestParams;
import com.lanvelio.xjmclientside.view.DividerItemDecoration;
import com.lanvelio.xjmclientside.view.XRecyclerView;

import java.util.HashMap;
import java.util.List;

public class CreditsExchangeActivity extends BaseActivity {


    @BindView(R.id.XRecyclerView)
    XRecyclerView xRecyclerView;
    @BindView(R.id.tv_title)
    TextView title;

    private RequestParams paramsBuilder;


    RequestPresenter api;

    CrditExchangeAdapter exchangeAdapter;
    /**
     * One-based number of the most recently requested page. It is read both when building the
     * request and when deciding whether a reply replaces or extends the list.
     */
    int pageIndex = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.credit_exchang_layout);
        api = new ApiPresenter(this);
        // Binding must come before initView, which uses the bound title and xRecyclerView.
        ButterKnife.bind(this);

        initView();
        loadCredits();
    }

    public void initView() {
        title.setText("积分兑换");
        paramsBuilder = new RequestParams(this);

        exchangeAdapter = new CrditExchangeAdapter(this);
        xRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        xRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, false));

        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh starts over from page 1, so the reply replaces the list instead of
                // appending to it.
                pageIndex = 1;
                loadCredits();

            }

            @Override
            public void onLoadMore() {
                ++pageIndex;
                loadCredits();
            }
        });
        xRecyclerView.setAdapter(exchangeAdapter);
        xRecyclerView.noMoreLoading(false);
        // Pull-to-refresh is turned off here, while the load-more listener set above stays
        // attached.
        xRecyclerView.setPullRefreshEnabled(false);

    }

    //积分兑换
    public void showCredits(CreditsRes res) {
        List<CreditsRes.DataBean> data = res.getData();
        if (pageIndex > 1) {
            exchangeAdapter.addItems(data);
            xRecyclerView.refreshComplete();
            xRecyclerView.loadMoreComplete();
        } else {
            exchangeAdapter.setItems(data);
            xRecyclerView.reset();

        }

        exchangeAdapter.notifyDataSetChanged();
        // A page shorter than five items is taken as the last one. For example, a reply of 3 items
        // stops further load-more, while a reply of 5 items leaves it enabled.
        if (data.size() < 5) {
            xRecyclerView.noMoreLoading();
        }
    }

    public void loadCredits() {

        // The request carries the current pageIndex, so callers must set pageIndex before calling.
        HashMap<String, Object> map = paramsBuilder.buildUserPageParams(pageIndex);
        api.getCredits(map, new BaseDataCallback() {
            public void handleResponse(CreditsRes res) {
                // A reply with no data list ends any running refresh or load-more, stops further
                // paging and shows the server's message.
                if (res.getData() != null) {
                    showCredits(res);
                } else {
                    xRecyclerView.refreshComplete();
                    xRecyclerView.loadMoreComplete();
                    xRecyclerView.noMoreLoading();
                    ToastUtils.showToast(res.getMessage());
                }

            }

            @Override
            public void loadingDataError(Throwable e) {
                // A failed later page is asked for again by the next load-more.
                if (pageIndex > 1) pageIndex--;
                xRecyclerView.loadMoreComplete();
                ToastUtils.showToast(e.getMessage());
            }

            @Override
            public void finalCallBack() {
                super.finalCallBack();
                // Makes the list visible and ends both loading indicators; calling super first
                // keeps BaseDataCallback's own final handling.
                xRecyclerView.setVisibility(View.VISIBLE);
                xRecyclerView.refreshComplete();
                xRecyclerView.loadMoreComplete();
            }

            @Override
            public void loadingDataSuccess(Object data) {
                // The untyped reply is cast to CreditsRes; a reply of any other type would throw
                // ClassCastException here.
                handleResponse((CreditsRes) data);
            }
        });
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
}
