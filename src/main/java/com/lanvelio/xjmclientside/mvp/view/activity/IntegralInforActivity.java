/*
 * Lists the user's point records page by page in a pull-to-refresh recycler view. onResume and
 * pull-to-refresh reset pageIndex to 1, load-more increments it, and each path then calls loadData
 * to request that page. On page 1 the callback replaces the adapter items, and on later pages it
 * appends them. It marks the list ended when a page is short, and shows the ll_jifen placeholder
 * when nothing has ever been loaded. pageIndex is the shared state that tells the callback which
 * case it is handling.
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
import com.lanvelio.xjmclientside.entity.IntegralRes;
import com.lanvelio.xjmclientside.mvp.contract.RequestPresenter;
import com.lanvelio.xjmclientside.mvp.presenter.ApiPresenter;
import com.lanvelio.xjmclientside.mvp.view.adapter.IntegralAdapter;
import com.lanvelio.xjmclientside.network.RequestParams;
import com.lanvelio.xjmclientside.view.DividerItemDecoration;
import com.lanvelio.xjmclientside.view.XRecyclerView;

import java.util.HashMap;
import java.util.List;

public class IntegralInforActivity extends BaseActivity {

    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.ll_jifen)
    LinearLayout ll_jifen;
    IntegralAdapter adapter;
    RequestPresenter presenter;
    private RequestParams requestParams;
    /**
     * Pages are numbered from 1. The value is read again inside the callback, so it must still
     * match the requested page when the response arrives.
     */
    int pageIndex=1;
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
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.integral_inforlayout);
        ButterKnife.bind(this);
        presenter=new ApiPresenter(this);
        initView();
    }

    public void initView() {
        title.setText("积分明细");
        requestParams=new RequestParams(this);
        adapter=new IntegralAdapter(this);
        xRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        xRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, false));
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex=1;

               loadData();
            }

            @Override
            public void onLoadMore() {
                pageIndex++;
                loadData();
            }
        });
        // The adapter starts empty and nothing is fetched here, because onResume, which follows
        // onCreate, loads page 1.
        xRecyclerView.setAdapter(adapter);

    }

    public void loadData() {
        HashMap<String,Object> map=requestParams.buildUserPageParams(pageIndex);
        presenter.requestIntegralList(map, new BaseDataCallback() {
            @Override
            public void finalCallBack() {
                super.finalCallBack();
                xRecyclerView.setVisibility(View.VISIBLE);
                xRecyclerView.refreshComplete();
                xRecyclerView.loadMoreComplete();
            }

            public void showIntegral(IntegralRes integralRes) {
                if(integralRes.getData()!=null){
                    ll_jifen.setVisibility(View.GONE);
                    xRecyclerView.setVisibility(View.VISIBLE);
                    List<IntegralRes.DataBean>itemList=integralRes.getData();
                    // Page 1 replaces the list, for example after pull-to-refresh or on returning
                    // to the screen. Later pages append: a load-more with pageIndex 3 adds its
                    // rows after pages 1 and 2.
                    if(pageIndex>1){
                        adapter.addItems(itemList);
                        xRecyclerView.refreshComplete();
                        xRecyclerView.loadMoreComplete();
                    }else{
                        adapter.setItems(itemList);
                        xRecyclerView.reset();
                    }
                    // fewer items than a full page means this is the last page
                    if(itemList.size()<7){
                        // A page of 5 rows stops further load-more. A page of exactly 7 leaves
                        // load-more enabled even when no more rows exist; the next request then
                        // returns no data, and the else branch below ends loading.
                        xRecyclerView.noMoreLoading();
                    }
                    adapter.notifyDataSetChanged();
                }else{
                    // With no data, the indicators are stopped and the placeholder is shown only
                    // if the adapter has never held items. Otherwise the empty answer is treated
                    // as the end of the list.
                    xRecyclerView.refreshComplete();
                    xRecyclerView.loadMoreComplete();
                    if(adapter.getItems()==null){
                        ll_jifen.setVisibility(View.VISIBLE);
                    }else{
                        xRecyclerView.noMoreLoading();
                    }

                }

            }

            @Override
            public void loadingDataError(Throwable throwable) {
                // A failed later page is asked for again by the next load-more.
                if(pageIndex>1) pageIndex--;
                xRecyclerView.loadMoreComplete();
                ToastUtils.showToast(throwable.getMessage());
            }

            @Override
            public void loadingDataSuccess(Object result) {
                showIntegral((IntegralRes) result);
            }

        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to the screen always reloads from page 1, and a successful reload replaces any
        // pages that were appended earlier.
        pageIndex=1;
        loadData();
    }
}
