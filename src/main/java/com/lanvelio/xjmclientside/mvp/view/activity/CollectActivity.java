/*
 * Paged list of the user's collected items in an XRecyclerView with pull-to-refresh and load-more.
 * pageIndex is the shared state: refresh, resume and the adapter's refresh callback set it to 1,
 * load-more increments it, and loadData sends it in the user page parameters. handleCollectList
 * replaces the list on page 1 and appends on later pages. onCreate binds views and creates the
 * presenter before initView, and the first request comes from onResume.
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
import com.lanvelio.xjmclientside.Utils.ToastUtils;
import com.lanvelio.xjmclientside.network.RequestParams;
import com.lanvelio.xjmclientside.entity.CollectListRes;
import com.lanvelio.xjmclientside.entity.impl.CollectListener;
import com.lanvelio.xjmclientside.mvp.contract.RequestPresenter;
import com.lanvelio.xjmclientside.mvp.presenter.ApiPresenter;
import com.lanvelio.xjmclientside.mvp.view.adapter.CollectAdapter;
import com.lanvelio.xjmclientside.view.DividerItemDecoration;
import com.lanvelio.xjmclientside.view.XRecyclerView;

import java.util.HashMap;
import java.util.List;

public class CollectActivity extends BaseActivity {
    CollectAdapter adapter;

    @BindView(R.id.xRecyclerView) XRecyclerView xRecyclerView;

    RequestPresenter presenter;
    @BindView(R.id.tv_get) TextView              get;
    @BindView(R.id.tv_title) TextView            title;
    @BindView(R.id.ll_collect) LinearLayout   ll_collect;
    private RequestParams paramsBuilder;
    /**
     * 1-based page for the next request: page 1 replaces the list, any higher page appends to it.
     */
    int pageIndex = 1;

    public void initView() {
        title.setText("我的收藏");
        paramsBuilder = new RequestParams(this);
        get.setVisibility(View.GONE);
        adapter = new CollectAdapter(this, new CollectListener() {
            // Only this no-argument refresh does anything: it reloads from page 1.
            @Override public void refresh() {
                pageIndex = 1;
                loadData();
            }

            @Override public void refresh(String message, String code) {

            }

            @Override public void refresh(String discount_code, String code, String message) {

            }
        });

        xRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                this,
                LinearLayoutManager.VERTICAL, false
        );
        xRecyclerView.addItemDecoration(dividerItemDecoration);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override public void onRefresh() {
                pageIndex = 1;
                loadData();
            }

            @Override public void onLoadMore() {
                // Asks for the next page; handleCollectList appends it because pageIndex is then
                // above 1.
                pageIndex++;
                loadData();
            }
        });
        xRecyclerView.setAdapter(adapter);
    }


    public void loadData() {

        // paramsBuilder is created in initView, so this must not run before initView.
        HashMap<String, Object> maps = paramsBuilder.buildUserPageParams(pageIndex);
        presenter.getCollectList(maps, new BaseDataCallback() {
            @Override public void loadingDataSuccess(Object object) {
                handleCollectList((CollectListRes) object);
            }
            @Override public void loadingDataError(Throwable e) {
                ToastUtils.showToast(e.getMessage());
            }

            // Shows the list and ends both the refresh and load-more indicators.
            @Override public void finalCallBack() {
                super.finalCallBack();
                xRecyclerView.setVisibility(View.VISIBLE);
                xRecyclerView.refreshComplete();
                xRecyclerView.loadMoreComplete();
            }

            public void handleCollectList(CollectListRes result) {
                // Code 0 is the success branch; any other code only stops the indicators and turns
                // off load-more.
                if (result.getCode() == 0) {
                    if (result.getData() != null) {
                        ll_collect.setVisibility(View.GONE);
                        List<CollectListRes.DataBean> collectListResDataList
                                = result.getData();
                        if (pageIndex > 1) {
                            adapter.addItems(collectListResDataList);
                            xRecyclerView.refreshComplete();
                            xRecyclerView.loadMoreComplete();
                        } else {
                            adapter.setItems(collectListResDataList);
                            xRecyclerView.reset();
                        }
                        adapter.notifyDataSetChanged();
                        // Fewer than 3 items in total turns off load-more; page 1 with 2 items
                        // stops paging, while 3 or more leaves it on.
                        if (adapter.getItems().size() < 3) {
                            xRecyclerView.noMoreLoading(false);
                        }
                    } else {
                        // Null data on a later page ends paging and shows the message; on page 1
                        // it empties the list.
                        if (pageIndex != 1) {
                            adapter.notifyDataSetChanged();
                            xRecyclerView.refreshComplete();
                            xRecyclerView.noMoreLoading();
                            ToastUtils.showToast(result.getMessage());
                        } else {
                            adapter.clearItems();
                            adapter.notifyDataSetChanged();
                            xRecyclerView.refreshComplete();
                            xRecyclerView.noMoreLoading(false);
                        }

                    }

                } else {
                    // The empty view appears only when the adapter has no list at all.
                    if (adapter.getItems() == null) {
                        ll_collect.setVisibility(View.VISIBLE);
                    }
                    xRecyclerView.refreshComplete();
                    xRecyclerView.noMoreLoading();
                }
            }
        });
    }


    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.collect_layout);
        ButterKnife.bind(this);
        presenter = new ApiPresenter(this);
        initView();
    }

    @Override public void onResume() {
        super.onResume();
        // Every return to the screen reloads from page 1; this is also the first load after
        // onCreate.
        pageIndex = 1;
        loadData();
    }

    @OnClick({R.id.back}) public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }


}
