/*
 * Shows a paged list of messages in an XRecyclerView and reloads it from page 1 on every resume,
 * on pull-to-refresh or when the adapter asks for a refresh. Load-more appends the following
 * pages. The shared page field decides whether a response replaces or extends the adapter's items,
 * so it is set before each loadMessages call and read again when the response arrives. onCreate
 * binds the views, creates the presenter and calls initView, so everything the callbacks use
 * exists before onResume makes the first request. The ll_message notice is hidden once a response
 * carries data.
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
import com.lanvelio.xjmclientside.entity.MessageRes;
import com.lanvelio.xjmclientside.entity.impl.CollectListener;
import com.lanvelio.xjmclientside.mvp.contract.RequestPresenter;
import com.lanvelio.xjmclientside.mvp.presenter.ApiPresenter;
import com.lanvelio.xjmclientside.mvp.view.adapter.MessageAdapter;
import com.lanvelio.xjmclientside.network.RequestParams;
import com.lanvelio.xjmclientside.view.DividerItemDecoration;
import com.lanvelio.xjmclientside.view.XRecyclerView;

import java.util.HashMap;
import java.util.List;

public class MessageActivity extends BaseActivity {
    MessageAdapter adapter;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    @BindView(R.id.ll_message)
    LinearLayout ll_message;
    private RequestParams paramsBuilder;
    /**
     * One-based page number. It is reset to 1 before each full reload and incremented before
     * load-more, and handleResponse reads it later to choose between replacing and appending.
     */
    int page = 1;
    RequestPresenter presenter;

    public void initView() {
        title.setText("消息");
        paramsBuilder = new RequestParams(this);
        // Only the no-argument refresh does anything here: it reloads from the first page. The two
        // string overloads are left empty.
        adapter = new MessageAdapter(this, new CollectListener() {
            @Override
            public void refresh(String first, String second) {

            }

            @Override
            public void refresh(String id, String date, String time) {

            }

            @Override
            public void refresh() {
                page = 1;
                loadMessages();
            }
        });
        xRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        xRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, false));
        // Load-more increments page before requesting. For example, after pages 1 and 2 have
        // loaded, onLoadMore sends page 3.
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadMessages();
            }

            @Override
            public void onLoadMore() {
                page++;
                loadMessages();
            }
        });
        xRecyclerView.setAdapter(adapter);
    }


    public void loadMessages() {
        // The request parameters capture page at call time, so the value must already be updated
        // by the caller.
        final HashMap<String, Object> map = paramsBuilder.buildUserPageParams(page);
        presenter.getMessageList(map, new BaseDataCallback<MessageRes>() {
            @Override
            public void loadingDataSuccess(MessageRes res) {
                handleResponse(res);

            }

            @Override
            public void loadingDataError(Throwable e) {
                xRecyclerView.refreshComplete();
                xRecyclerView.loadMoreComplete();
                xRecyclerView.noMoreLoading();
                ToastUtils.showToast(e.getMessage());
            }

            @Override
            public void finalCallBack() {
                // The super call runs first, then the list is made visible and both the refresh
                // and load-more indicators are stopped.
                super.finalCallBack();
                xRecyclerView.setVisibility(View.VISIBLE);
                xRecyclerView.refreshComplete();
                xRecyclerView.loadMoreComplete();
            }

            // When data is null, load-more is ended, and noMoreLoading() or noMoreLoading(false)
            // is chosen by whether the adapter already holds items.
            public void handleResponse(MessageRes res) {

                if (res.getData() != null) {
                    ll_message.setVisibility(View.GONE);

                    List<MessageRes.DataBean> list = res.getData();
                    // When page is above 1 the new items are appended to what is shown. For page 1
                    // they replace the list and reset the view's loading state.
                    if (page > 1) {
                        adapter.addItems(list);
                        xRecyclerView.refreshComplete();
                        xRecyclerView.loadMoreComplete();
                    } else {
                        adapter.setItems(list);
                        xRecyclerView.reset();

                    }
                    adapter.notifyDataSetChanged();
                    // A page of 8 or fewer items is treated as the last one. For example, a reply
                    // with 5 items stops further load-more, while one with 10 leaves it enabled.
                    if (res.getData().size() <= 8) {
                        xRecyclerView.noMoreLoading(false);
                    }
                } else {
                    xRecyclerView.loadMoreComplete();
                    if (adapter.getItems() != null) {
                        xRecyclerView.noMoreLoading();
                    } else {
                        xRecyclerView.noMoreLoading(false);
                    }
                }
            }

        });
    }

    @OnClick({R.id.back})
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

        // The layout must be set before ButterKnife.bind, and binding must finish before initView
        // touches title and xRecyclerView.
        setContentView(R.layout.message_layout);
        ButterKnife.bind(this);

        presenter = new ApiPresenter(this);
        initView();

    }

    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        loadMessages();
    }
}
