/*
 * Shows a paged, pull-to-refresh list of orders requested with the list argument "3", shown
 * through an IndentAdapter in an XRecyclerView, with the ll_indent_one panel taking its place when
 * the first page is empty. newInstance puts the IndentRes into the arguments, and onCreate takes
 * it back out. onCreateView binds views, configures the list and builds the presenter and
 * parameter builder; onResume then starts from page 1. Refresh, load-more and the adapter's reload
 * callback all set the shared pageIndex and call loadOrders, and the response handler reads
 * pageIndex to choose between replacing and appending.
 */
package com.lanvelio.xjmclientside.mvp.view.fragment.IndentFragmentInfor;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvelio.xjmclientside.BaseDataCallback;
import com.lanvelio.xjmclientside.MainActivity;
import com.lanvelio.xjmclientside.R;
import com.lanvelio.xjmclientside.Utils.ToastUtils;
import com.lanvelio.xjmclientside.entity.IndentRes;
import com.lanvelio.xjmclientside.entity.OrderListRes;
import com.lanvelio.xjmclientside.entity.impl.CollectListener;
import com.lanvelio.xjmclientside.mvp.contract.RequestPresenter;
import com.lanvelio.xjmclientside.mvp.presenter.ApiPresenter;
import com.lanvelio.xjmclientside.mvp.view.adapter.IndentAdapter;
import com.lanvelio.xjmclientside.mvp.view.fragment.BaseAnalyticsFragment;
import com.lanvelio.xjmclientside.network.RequestParams;
import com.lanvelio.xjmclientside.view.XRecyclerView;

import java.util.HashMap;
import java.util.List;

public class IndentThreeFragment extends BaseAnalyticsFragment  {
    @BindView(R.id.recycler_view_list)
    XRecyclerView xRecyclerView;
    @BindView(R.id.ll_indent_one)
    LinearLayout ll_indent_one;

    /**
     * One-based page sent with each request; set to 1 on resume and refresh, raised on load-more,
     * and checked by handleOrderList to replace or append rows.
     */
    int pageIndex = 1;
    RequestPresenter orderPresenter;
    private RequestParams requestBuilder;
    IndentAdapter adapter;
    private IndentRes indentRes;

    /**
     * Puts indentRes into the arguments Bundle under "ServiceInfo", which the framework keeps when
     * it re-creates the fragment; onCreate reads the same key.
     */
    public static IndentThreeFragment newInstance(IndentRes indentRes) {
        IndentThreeFragment fragment = new IndentThreeFragment();
        Bundle args = new Bundle();
        args.putSerializable("ServiceInfo", indentRes);
        fragment.setArguments(args);
        return fragment;
    }

    public IndentThreeFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Stays null when there are no arguments, as with the bare constructor.
            indentRes = (IndentRes) bundle.getSerializable("ServiceInfo");

        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.indent_one_layout, container, false);
        ButterKnife.bind(this, view);
        // setupList only registers listeners, so it can run before orderPresenter and
        // requestBuilder exist; the first load waits for onResume, after both are set.
        setupList(indentRes);
        orderPresenter = new ApiPresenter(getActivity());
        requestBuilder = new RequestParams(getContext());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume restarts at page 1, dropping pages appended before.
        pageIndex = 1;
        loadOrders();
    }

    public void loadOrders() {
        // "3" is what separates this list from the sibling fragments, which send "1" and "2".
        HashMap<String, Object> map = requestBuilder.buildOrderListParams("3", pageIndex);
        orderPresenter.requestOrderList(map, new BaseDataCallback() {

            @Override
            public void loadingDataSuccess(Object data) {
                handleOrderList((OrderListRes) data);
            }

            @Override
            public void loadingDataError(Throwable e) {
                // A failed later page is asked for again by the next load-more.
                if (pageIndex > 1) pageIndex--;
                // Only load-more is ended here; rows stay as they were, and the error message
                // appears as a toast.
                xRecyclerView.loadMoreComplete();
                ToastUtils.showToast(e.getMessage());
            }

            @Override
            public void finalCallBack() {
                super.finalCallBack();
                // Shows the list and stops both the refresh and load-more indicators for this
                // request.
                xRecyclerView.setVisibility(View.VISIBLE);

                xRecyclerView.refreshComplete();
                xRecyclerView.loadMoreComplete();
            }

            public void handleOrderList(OrderListRes rs) {
                // Code 0 with data replaces or appends; code 0 without data ends paging, or shows
                // the empty panel on page 1; any other code keeps the rows and never shows the
                // panel, even on page 1.
                if (rs.getCode() == 0) {
                    if (rs.getData() != null) {
                        ll_indent_one.setVisibility(View.GONE);
                        List<OrderListRes.DataBean> orderList = rs.getData();
                        // Pages above 1 come from load-more and are appended; page 1 replaces the
                        // list and calls reset() on the recycler.
                        if (pageIndex > 1) {
                            adapter.addOrders(orderList);
                            xRecyclerView.refreshComplete();
                            xRecyclerView.loadMoreComplete();
                        } else {
                            adapter.setOrders(orderList);
                            xRecyclerView.reset();
                        }
                        adapter.notifyDataSetChanged();
                        // Looks only at this response: a page of 2 orders leads to
                        // noMoreLoading(false), while a page of 3 or more makes no call.
                        if (orderList.size() < 3) {
                            xRecyclerView.noMoreLoading(false);
                        }
                    } else {
                        // An empty later page keeps the existing rows; a null adapter list picks
                        // noMoreLoading(false), otherwise noMoreLoading().
                        if (pageIndex != 1) {
                            adapter.notifyDataSetChanged();
                            xRecyclerView.refreshComplete();
                            if (adapter.getOrders() != null) {
                                xRecyclerView.noMoreLoading();
                            } else {
                                xRecyclerView.noMoreLoading(false);
                            }
                        } else {
                            // An empty first page shows ll_indent_one and clears leftover rows.
                            ll_indent_one.setVisibility(View.VISIBLE);
                            adapter.clearOrders();
                            adapter.notifyDataSetChanged();
                            xRecyclerView.refreshComplete();
                            xRecyclerView.noMoreLoading(false);
                        }
                    }
                } else {
                    adapter.notifyDataSetChanged();
                    xRecyclerView.refreshComplete();
                    if (adapter.getOrders() != null) {
                        xRecyclerView.noMoreLoading();
                    } else {
                        xRecyclerView.noMoreLoading(false);
                    }
                }
            }

        });
    }

    public void setupList(IndentRes indentRes) {
        // 第一步:List 适配器
        adapter = new IndentAdapter(getActivity(), "1", new CollectListener() {
            @Override
            public void refresh(String state,String r_id,String orderCode) {
            }
            @Override
            public void refresh(String state, String r_id) {
            }
            // Reloads from page 1 when the adapter asks; the other two overloads are empty here.
            @Override
            public void refresh() {
                pageIndex = 1;
                loadOrders();
            }

        });
        // 第二步：设置 recycleView 布局方式 水平或者 竖直
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // 第三步：在 recycleView 中添加分割线
        xRecyclerView.addItemDecoration(
                new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        // 第四步：设置 上拉 下拉控件
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                loadOrders();
            }

            @Override
            public void onLoadMore() {
                // Raised first so the request fetches the next page; the error handler steps it
                // back if that fails.
                pageIndex++;
                loadOrders();
            }
        });
        // 第五步：设置适配器
        xRecyclerView.setAdapter(adapter);
    }

    /**
     * Selects tab 0 of the host, which must be a MainActivity for the cast to work.
     */
    @OnClick({R.id.bt_home})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.bt_home:
                ((MainActivity) getActivity()).selectTab(0);
                break;
        }
    }
}
