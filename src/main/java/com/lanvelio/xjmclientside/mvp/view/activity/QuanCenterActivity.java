/*
 * Shows the user's coupons in a paged list with pull-to-refresh and load-more. onCreate binds the
 * views, creates the ApiPresenter and sets up the list in initViews. onResume and the list's
 * loading listener set pageNumber and call loadQuanList, which builds page parameters and asks the
 * presenter for coupons. handleQuanData then either replaces the adapter's items (page 1) or
 * appends to them (later pages). pageNumber is the shared state that decides both which page is
 * requested and whether the results replace or extend the list.
 */
package com.lanvelio.xjmclientside.mvp.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvelio.xjmclientside.BaseDataCallback;
import com.lanvelio.xjmclientside.R;
import com.lanvelio.xjmclientside.entity.QuanAllRes;
import com.lanvelio.xjmclientside.mvp.contract.RequestPresenter;
import com.lanvelio.xjmclientside.mvp.presenter.ApiPresenter;
import com.lanvelio.xjmclientside.mvp.view.adapter.QuanAllAdapter;
import com.lanvelio.xjmclientside.network.RequestParams;
import com.lanvelio.xjmclientside.view.DividerItemDecoration;
import com.lanvelio.xjmclientside.view.XRecyclerView;

import java.util.HashMap;
import java.util.List;

public class QuanCenterActivity extends BaseActivity {
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;

    /**
     * Current page, starting at 1. It is reset to 1 on refresh and on resume, incremented on
     * load-more, and read by both loadQuanList and handleQuanData.
     */
    int pageNumber = 1;
    @BindView(R.id.ll_youhuiquan)
    LinearLayout ll_youhuiquan;
    @BindView(R.id.tv_title)

    TextView title;
    RequestPresenter presenter;
    private RequestParams paramsBuilder;
    QuanAllAdapter adapter;

    private void initViews(){

        title.setText("我的账户");

        // paramsBuilder must exist before any load. onResume runs after onCreate, so it is set by
        // the time loadQuanList first runs.
        paramsBuilder = new RequestParams(this);
        adapter = new QuanAllAdapter(this);
        xRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        xRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, false));

        // Refresh restarts at page 1, and load-more moves forward one page. For example, once
        // pages 1 and 2 are shown, load-more sets pageNumber to 3, and handleQuanData appends that
        // page.
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNumber = 1;
                loadQuanList();
            }

            @Override
            public void onLoadMore() {
                pageNumber++;
                loadQuanList();
            }
        });
        xRecyclerView.setAdapter(adapter);

    }

    public void loadQuanList(){
        // The request uses pageNumber as it is now. handleQuanData reads pageNumber again when the
        // response arrives, rather than using the value that was sent.
        HashMap<String, Object> hashMap = paramsBuilder.buildUserPageParams(pageNumber);
        presenter.getAllCoupons(hashMap, new BaseDataCallback() {
            @Override
            public void loadingDataSuccess(Object data) {
                handleQuanData((QuanAllRes)data);
            }

            @Override
            public void loadingDataError(Throwable e) {
                // On error, both loading indicators are stopped and noMoreLoading is called. The
                // items already shown stay as they were.
                xRecyclerView.refreshComplete();
                xRecyclerView.loadMoreComplete();
                xRecyclerView.noMoreLoading();
            }

            @Override public void finalCallBack() {
                // super runs first, so the base callback's own handling happens before the list is
                // made visible and both indicators are stopped.
                super.finalCallBack();
                xRecyclerView.setVisibility(View.VISIBLE);
                xRecyclerView.refreshComplete();
                xRecyclerView.loadMoreComplete();
            }


        });
    }
    private void handleQuanData(QuanAllRes res) {
        // A null data list is handled like an error: the indicators stop, noMoreLoading is called,
        // and the adapter and the ll_youhuiquan view are left unchanged.
        if (res.getData()!=null) {
            // ll_youhuiquan is hidden whenever data is non-null, even if the list is empty.
            ll_youhuiquan.setVisibility(View.GONE);
            List<QuanAllRes.DataBean> result = res.getData();
            // Pages after the first are appended. For example, pageNumber 2 calls addItems, while
            // pageNumber 1 calls setItems and resets the list's loading state.
            if (pageNumber > 1) {
                adapter.addItems(result);
                xRecyclerView.refreshComplete();
                xRecyclerView.loadMoreComplete();
            } else {
                adapter.setItems(result);
                xRecyclerView.reset();
            }
            // The adapter is notified after both branches, so appended and replaced items are both
            // redrawn.
            adapter.notifyDataSetChanged();
        }else {
            xRecyclerView.refreshComplete();
            xRecyclerView.loadMoreComplete();
            xRecyclerView.noMoreLoading();
        }
    }

    @OnClick(R.id.back)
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
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quan_centerlayout);
        ButterKnife.bind(this);
        // The presenter is created before initViews and before onResume, because loadQuanList
        // dereferences it.
        presenter=new ApiPresenter(this);
        initViews();
    }

    @Override public void onResume() {
        super.onResume();
        // Each time the activity comes to the foreground, including the first start after
        // onCreate, the list is reloaded from page 1.
        pageNumber = 1;
        loadQuanList();
    }
}
