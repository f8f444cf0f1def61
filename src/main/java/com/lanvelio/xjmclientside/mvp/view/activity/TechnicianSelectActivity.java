/*
 * Lists technicians for one service type in a three-column grid and pages through them as the user
 * scrolls. loadData is the single entry point for requests and uses canLoad so that it has at most
 * one request in flight. page advances only when a page arrives, through handleResult. Scrolling
 * to the last cell, pull-to-refresh and every onResume all go through loadData. Nothing is
 * requested until a value is stored under "LON".
 */
package com.lanvelio.xjmclientside.mvp.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvelio.xjmclientside.BaseDataCallback;
import com.lanvelio.xjmclientside.R;
import com.lanvelio.xjmclientside.Utils.AppManager;
import com.lanvelio.xjmclientside.Utils.SpUtils;
import com.lanvelio.xjmclientside.Utils.ToastUtils;
import com.lanvelio.xjmclientside.network.RequestParams;
import com.lanvelio.xjmclientside.custom.HomeFourAdapter;
import com.lanvelio.xjmclientside.custom.VpSwipeRefreshLayout;
import com.lanvelio.xjmclientside.entity.TechnicianSelectRes;
import com.lanvelio.xjmclientside.mvp.contract.RequestPresenter;
import com.lanvelio.xjmclientside.mvp.presenter.ApiPresenter;

import java.util.ArrayList;
import java.util.HashMap;

public class TechnicianSelectActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.srl_refresh)
    VpSwipeRefreshLayout srl_refresh;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.tv_title)
    TextView textTitle;
    /**
     * Created on the first refresh and reused afterwards to delay the reload.
     */
    private Handler refreshHandler;
    /**
     * Next page to request, starting at 1. handleResult increments it after each delivered page,
     * and refresh or onResume resets it to 1.
     */
    private int page = 1;
    private ArrayList<TechnicianSelectRes.DataBean> items = new ArrayList<>();
    private HomeFourAdapter adapter;
    /**
     * False while a list request is outstanding. Both request callbacks, and the branch with no
     * stored location, set it back to true.
     */
    private boolean canLoad = true;
    private RequestParams params;
    private RequestPresenter presenter;
    /**
     * Replaced in initView by the "type_id" extra.
     */
    private String typeId = "1";

    @OnClick(R.id.back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.technician_select_layout);
        ButterKnife.bind(this);
        textTitle.setText("选择技师");
        AppManager.getInstance().addActivity(this);
        // The scroll listener is installed before initView creates the adapter, which is why its
        // callback allows for a null adapter.
        initScrollListener();
        initView();
    }

    private void initView() {
        typeId = getIntent().getStringExtra("type_id");
        String sever_pic = getIntent().getStringExtra("sever_pic");
        srl_refresh.setOnRefreshListener(this);
        srl_refresh.setColorSchemeColors(getResources().getColor(R.color.themen_red));
        // GridLayoutManager extends LinearLayoutManager, so the cast in onScrolled holds.
        recycle.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new HomeFourAdapter(this, items, sever_pic);
        recycle.setAdapter(adapter);
        //网络请求
        params = new RequestParams(this);
        presenter = new ApiPresenter(this);
        loadData();
    }

    //判断是否滑到了最后一个Item
    //利用setOnScrollListener监听滑到了最后一个Item
    private void initScrollListener() {
        recycle.setOnScrollListener(new RecyclerView.OnScrollListener() {
            // Adapter position of the last visible cell, updated on every scroll.
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyView, int newState) {
                super.onScrollStateChanged(recyView, newState);
                if (adapter == null) {
                    return;
                }
                // Loads the next page only once scrolling stops with the final item in view. For
                // example, with 9 items a last visible position of 8 gives 8 + 1 == 9. Load state
                // 1 is set first, and the request callbacks later set state 2.
                if (newState == RecyclerView.SCROLL_STATE_IDLE // 当屏幕停止滚动
                        && lastVisibleItem + 1 == adapter.getItemCount()) {// 当当前显示的Item的下一行是已经到最后
                    adapter.setLoadState(1);
                    loadData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();// 当有滚动时，获取当前显示的最后一个Item是哪个
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
    }

    //已保存定位时分页加载技师列表
    public void loadData() {
        // A call made while a request is outstanding does nothing; it is not queued.
        if (canLoad) {
            canLoad = false;
            String loc = SpUtils.getString("LON");
            // The stored value is only checked for presence here; the request parameters are built
            // from page and typeId through RequestParams.
            if (!TextUtils.isEmpty(loc)) {
                HashMap<String, Object> map = params.buildLocationPageGoodsParams(page, typeId);

                presenter.getTechnicianList(map, new BaseDataCallback<TechnicianSelectRes>() {
                    @Override
                    public void loadingDataSuccess(TechnicianSelectRes res) {
                        canLoad = true;
                        if (res.getData() != null) {
                            handleResult(res);
                        } else {
                            adapter.setLoadState(2);
                        }
                    }

                    @Override
                    public void loadingDataError(Throwable throwable) {
                        canLoad = true;
                        adapter.setLoadState(2);
                        ToastUtils.showToast(throwable.getMessage());
                    }
                });
            } else {
                canLoad = true;
                ToastUtils.showToast("请后台开启定位权限后重试哦~");
                adapter.disableAnimations();
            }
        }
    }


    /**
     * Clears items only for page 1, so a refresh or resume replaces the grid while later pages
     * append. The page counter moves forward even when the returned list is empty.
     */
    public void handleResult(TechnicianSelectRes res) {
        if (res.getData() != null) {
            if (page == 1 && items != null) {
                items.clear();
            }
            page += 1;
            items.addAll(res.getData());
            adapter.setLoadState(2);
        } else {
            adapter.setLoadState(2);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Waits 500 ms and reloads page 1 only if the spinner is still showing. The spinner stops as
     * soon as the request is sent, not when data arrives. When a request is already running, the
     * refresh is cancelled at once.
     */
    @Override
    public void onRefresh() {
        if (canLoad) {
            if (refreshHandler == null) {
                refreshHandler = new Handler();
            }
            refreshHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (srl_refresh.isRefreshing()) {
                        items.clear();
                        page = 1;
                        loadData();
                        srl_refresh.setRefreshing(false);
                    }
                }
            }, 500);
        } else {
            srl_refresh.setRefreshing(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also runs on first start, right after onCreate's loadData. If that request is still
        // pending, canLoad turns this call into a no-op and the page it asked for stays.
        if (canLoad) {
            page = 1;
        }
        loadData();
    }

}
