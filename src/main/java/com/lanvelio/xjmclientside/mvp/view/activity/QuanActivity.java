/*
 * Lists the user's usable coupons in a paged pull-to-refresh list and lets the user leave without
 * choosing one. onCreate binds the views, creates the presenter and sets up the list. onResume and
 * the list's refresh and load-more callbacks set pageNo and call loadCoupons, which asks the
 * presenter for that page. The reply replaces the list for page 1 or appends for later pages,
 * updates the usable count, and stops paging when a page is short or the request fails. The
 * listener and the callback share pageNo, and the callback reads it only when the reply arrives.
 */
package com.lanvelio.xjmclientside.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvelio.xjmclientside.BaseDataCallback;
import com.lanvelio.xjmclientside.R;
import com.lanvelio.xjmclientside.Utils.ToastUtils;
import com.lanvelio.xjmclientside.entity.QuanRes;
import com.lanvelio.xjmclientside.mvp.contract.RequestPresenter;
import com.lanvelio.xjmclientside.mvp.presenter.ApiPresenter;
import com.lanvelio.xjmclientside.mvp.view.adapter.QuanAdapter;
import com.lanvelio.xjmclientside.network.RequestParams;
import com.lanvelio.xjmclientside.view.DividerItemDecoration;
import com.lanvelio.xjmclientside.view.XRecyclerView;

import java.util.HashMap;
import java.util.List;

public class QuanActivity extends BaseActivity {
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    @BindView(R.id.im_chick)
    ImageView imChick;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tv_num)
    TextView num;
    QuanAdapter adapter;
    /**
     * Counts from 1, and the callback reads it when the reply comes back, so its value at that
     * moment decides whether items are replaced or appended.
     */
    int pageNo = 1;
    RequestPresenter presenter;
    /**
     * Created in initViews, so loadCoupons cannot run before initViews has run.
     */
    private RequestParams paramsBuilder;


    public void initViews() {
        title.setText("可用优惠券");
        paramsBuilder = new RequestParams(this);
        adapter = new QuanAdapter(this);
        xRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        xRecyclerView.addItemDecoration(
                new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, false));
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                loadCoupons();
            }

            @Override
            public void onLoadMore() {
                // Advances to the next page before requesting it.
                pageNo++;
                loadCoupons();
            }
        });
        xRecyclerView.setAdapter(adapter);
    }


    public void loadCoupons() {
        // The parameter map is built from the page number alone.
        HashMap<String, Object> map = paramsBuilder.buildUserGoodsAddressPageParams(pageNo);
        presenter.requestCouponList(map,new BaseDataCallback(){

            // This is not an override; loadingDataSuccess reaches it after casting the data to
            // QuanRes.
            public void handleCoupons(QuanRes res) {
                // A negative code counts as failure: the count shows 0 and paging stops.
                if (res.getCode() >= 0) {
                    // A null list leaves both the count and the items unchanged.
                    if (res.getData().getCoupon_list() != null) {
                        num.setText(res.getData().getCan_use_num() + "");
                        final List<QuanRes.DataBean.CouponListBean> couponInfos



                                = res.getData().getCoupon_list();
                        // Pages after the first are appended; page 1 replaces the items and resets
                        // the list's loading state.
                        if (pageNo > 1) {
                            adapter.addItems(couponInfos);
                            xRecyclerView.refreshComplete();
                            xRecyclerView.loadMoreComplete();
                        } else {
                            adapter.setItems(couponInfos);
                            xRecyclerView.reset();
                        }
                        adapter.notifyDataSetChanged();
                        // A short page ends paging; for example, a page of 3 coupons calls
                        // noMoreLoading(false), while a page of 4 keeps load-more enabled.
                        if (couponInfos.size() < 4) {
                            xRecyclerView.noMoreLoading(false);
                        }
                    }
                } else {
                    num.setText("0");
                    xRecyclerView.refreshComplete();
                    xRecyclerView.loadMoreComplete();
                    xRecyclerView.noMoreLoading();
                }

            }

            @Override
            public void finalCallBack() {
                super.finalCallBack();
                // Makes the list visible and stops both the refresh and load-more indicators.
                xRecyclerView.setVisibility(View.VISIBLE);
                xRecyclerView.refreshComplete();
                xRecyclerView.loadMoreComplete();
            }

            @Override
            public void loadingDataSuccess(Object data) {
                handleCoupons((QuanRes) data);
            }

            @Override
            public void loadingDataError(Throwable e) {
                // On error the indicators stop and paging ends, and pageNo keeps the value it was
                // requested with.
                xRecyclerView.refreshComplete();
                xRecyclerView.loadMoreComplete();
                xRecyclerView.noMoreLoading();
                ToastUtils.showToast(e.getMessage());
            }
        });

    }

    @OnClick({R.id.back, R.id.rl_bushiy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_bushiy:
                // Choosing no coupon returns an empty couponId and an empty money value with
                // result code 1.
                Intent intent = new Intent();
                intent.putExtra("couponId", "");
                intent.putExtra("money", "");
                setResult(1, intent);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quan_layout);
        ButterKnife.bind(this);
        // The presenter exists before initViews wires the list listeners, and the first load comes
        // from onResume.
        presenter = new ApiPresenter(this);
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to this screen reloads from page 1. onResume runs after onCreate, so
        // presenter and paramsBuilder are already set.
        pageNo = 1;
        loadCoupons();
    }

}
