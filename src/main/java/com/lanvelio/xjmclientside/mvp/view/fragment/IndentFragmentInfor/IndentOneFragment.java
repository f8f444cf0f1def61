/*
 * Shows a paged, pull-to-refresh list of orders fetched with the list argument "1". The orders
 * fill an IndentAdapter inside an XRecyclerView, and the ll_indent_one panel appears instead when
 * the first page comes back empty. The IndentRes argument goes from newInstance through the
 * fragment arguments into onCreate. onCreateView binds the views, wires the list, and creates the
 * presenter and parameter builder that loadOrders needs; onResume then loads page 1.
 * Pull-to-refresh, load-more and the adapter's refresh callback each set the shared pageIndex
 * before calling loadOrders, and the response handler reads it to choose between replacing and
 * appending rows.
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

public class IndentOneFragment extends BaseAnalyticsFragment {
    @BindView(R.id.recycler_view_list)
    XRecyclerView xRecyclerView;
    @BindView(R.id.ll_indent_one)
    LinearLayout ll_indent_one;

    /**
     * One-based page number sent with every request; reset to 1 on resume and refresh, raised by
     * load-more, and read by handleOrderList to decide whether rows replace or extend the list.
     */
    int pageIndex = 1;
    RequestPresenter orderPresenter;
    private RequestParams requestBuilder;
    IndentAdapter adapter;
    private IndentRes indentRes;

    /**
     * Stores indentRes under the "ServiceInfo" key in the arguments Bundle, which the framework
     * keeps across re-creation; onCreate reads it back with the same key.
     */
    public static IndentOneFragment newInstance(IndentRes indentRes) {
        IndentOneFragment fragment = new IndentOneFragment();
        Bundle args = new Bundle();
        args.putSerializable("ServiceInfo", indentRes);
        fragment.setArguments(args);
        return fragment;
    }

    public IndentOneFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // If the fragment was built with the bare constructor and has no arguments, indentRes
            // stays null.
            indentRes = (IndentRes) bundle.getSerializable("ServiceInfo");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.indent_one_layout, container, false);
        ButterKnife.bind(this, view);
        // setupList runs before the presenter and parameter builder exist, which works because it
        // only registers listeners; the first load comes from onResume, after both fields below
        // are set.
        setupList(indentRes);
        orderPresenter = new ApiPresenter(getActivity());
        requestBuilder = new RequestParams(getContext());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume restarts at page 1, so coming back to the fragment replaces any pages
        // appended earlier.
        pageIndex = 1;
        loadOrders();
    }

    public void loadOrders() {
        // The same request with "2" and "3" feeds IndentTwoFragment and IndentThreeFragment.
        HashMap<String, Object> map = requestBuilder.buildOrderListParams("1", pageIndex);
        orderPresenter.requestOrderList(map, new BaseDataCallback() {

            @Override
            public void loadingDataSuccess(Object data) {
                handleOrderList((OrderListRes) data);
            }

            @Override
            public void loadingDataError(Throwable e) {
                // A failed later page is asked for again by the next load-more.
                if (pageIndex > 1) pageIndex--;
                // Only the load-more indicator is stopped here and the rows on screen are left as
                // they were; the error message is shown as a toast.
                xRecyclerView.loadMoreComplete();
                ToastUtils.showToast(e.getMessage());
            }

            @Override
            public void finalCallBack() {
                super.finalCallBack();
                // Makes the list visible and stops both the refresh and load-more indicators, so
                // neither is left running from this request.
                xRecyclerView.setVisibility(View.VISIBLE);

                xRecyclerView.refreshComplete();
                xRecyclerView.loadMoreComplete();
            }

            public void handleOrderList(OrderListRes rs) {
                // Three outcomes: code 0 with a list (replace or append), code 0 without a list
                // (end paging, or show the empty panel on page 1), and any other code, which here
                // keeps the rows and never shows the empty panel, even on page 1.
                if (rs.getCode() == 0) {
                    if (rs.getData() != null) {
                        ll_indent_one.setVisibility(View.GONE);
                        List<OrderListRes.DataBean> orderList = rs.getData();
                        // A page above 1 came from load-more, so its rows are appended; page 1
                        // replaces the adapter's list and calls reset() on the recycler.
                        if (pageIndex > 1) {
                            adapter.addOrders(orderList);
                            xRecyclerView.refreshComplete();
                            xRecyclerView.loadMoreComplete();
                        } else {
                            adapter.setOrders(orderList);
                            xRecyclerView.reset();
                        }
                        adapter.notifyDataSetChanged();
                        // Counts only this response: page 2 returning 2 orders appends them and
                        // then calls noMoreLoading(false), while 3 or more makes no call.
                        if (orderList.size() < 3) {
                            xRecyclerView.noMoreLoading(false);
                        }
                    } else {
                        // Code 0 with no data on a later page keeps the rows already shown;
                        // whether the adapter's list is null picks noMoreLoading() or
                        // noMoreLoading(false).
                        if (pageIndex != 1) {
                            adapter.notifyDataSetChanged();
                            xRecyclerView.refreshComplete();
                            if (adapter.getOrders() != null) {
                                xRecyclerView.noMoreLoading();
                            } else {
                                xRecyclerView.noMoreLoading(false);
                            }
                        } else {
                            // An empty first page shows ll_indent_one and clears any rows left
                            // from an earlier load.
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
            public void refresh(String state, String r_id,String orderCode) {
            }
            @Override
            public void refresh(String state, String r_id) {
            }
            // Only this no-argument overload reloads, from page 1; the two other overloads do
            // nothing in this fragment.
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
                // Raised before loading so the request asks for the next page; a failed request
                // steps it back.
                pageIndex++;
                loadOrders();
            }
        });
        // 第五步：设置适配器
        xRecyclerView.setAdapter(adapter);
    }

    /**
     * Switches the host to tab 0; the cast needs MainActivity as the host, otherwise it throws
     * ClassCastException.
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
