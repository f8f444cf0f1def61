/*
 * Shows one service project: a title from the launching intent, plus a banner image, a profile
 * text and a list of items that all come from one server request keyed by the project's type id.
 * loadData reads the intent, sets up the header and sends the request; its callback hands the
 * response to showInfo, which fills the header and rebuilds the list's adapter. loadData runs in
 * onCreate and again in every onResume, so the page reloads each time it comes back into view.
 * typeId is shared with the click handler that opens the related screen.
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

import com.bumptech.glide.Glide;
import com.lanvelio.xjmclientside.BaseDataCallback;
import com.lanvelio.xjmclientside.MyApplication;
import com.lanvelio.xjmclientside.R;
import com.lanvelio.xjmclientside.Utils.AppManager;
import com.lanvelio.xjmclientside.Utils.ToastUtils;
import com.lanvelio.xjmclientside.entity.ProjectInforRes;
import com.lanvelio.xjmclientside.mvp.contract.RequestPresenter;
import com.lanvelio.xjmclientside.mvp.presenter.ApiPresenter;
import com.lanvelio.xjmclientside.mvp.view.adapter.SeverAdapter;
import com.lanvelio.xjmclientside.network.RequestParams;
import com.lanvelio.xjmclientside.view.DividerItemDecoration;
import com.lanvelio.xjmclientside.view.XRecyclerView;

import java.util.HashMap;

//服务信息页
public class SeverInforActivity extends BaseActivity {
    @BindView(R.id.tv_get)
    TextView               tvGet;
    @BindView(R.id.tv_title)
    TextView               textTitle;
    @BindView(R.id.recycler_view_list)
    XRecyclerView infoNoticeList;
    @BindView(R.id.im)
    ImageView              image;
    @BindView(R.id.tv_profile)
    TextView               tvProfile;
    RequestPresenter presenter;
    /**
     * Read from the intent's type_id on each load, defaulting to 1 when absent. It is used for the
     * request, the adapter and the tid extra.
     */
    int typeId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sever_infor_layout);
        ButterKnife.bind(this);
        presenter = new ApiPresenter(this);
        AppManager.getInstance().addActivity(this);
        // The first onResume follows right after onCreate and calls loadData again, so opening the
        // screen sends the request twice.
        loadData();
    }

    private void loadData() {

        String projectName = getIntent().getStringExtra("projectName");
        typeId = getIntent().getIntExtra("type_id", 1);
        tvGet.setVisibility(View.GONE);
        textTitle.setText(projectName);
        // Params are built fresh on each call rather than kept in a field.
        RequestParams params = new RequestParams(this);
        HashMap<String, Object> paramsMap = params.buildGoodsTypeParams(typeId);
        presenter.getProjectInfo(paramsMap, new BaseDataCallback() {
            public void handleResponse(ProjectInforRes response) {
                showInfo(response);
            }

            @Override
            public void loadingDataError(Throwable e) {
                // On failure a toast shows the error and whatever was shown before stays.
                ToastUtils.showToast(e.getMessage());
            }

            @Override
            public void loadingDataSuccess(Object result) {
                handleResponse((ProjectInforRes) result);
            }
        });
    }

    public void showInfo(final ProjectInforRes res) {
        // Loaded with the application context, so the request is not tied to this activity's
        // lifecycle; the placeholder shows until the image arrives.
        Glide.with(MyApplication.getInstance()).load(res.getData().getOption().getPublicity_img()).placeholder(R.mipmap.bg_pic).into(image);
        tvProfile.setText(res.getData().getOption().getProfile());

        // A new adapter is made on every load, so each reload replaces the list instead of adding
        // to it.
        SeverAdapter adapter = new SeverAdapter(this, String.valueOf(typeId), res.getData().getOption().getPublicity_img());
        adapter.setData(res.getData().getList());
        infoNoticeList.setLayoutManager(new LinearLayoutManager(this));
        // showInfo runs on every load, so the divider is added only when none exists; otherwise
        // each resume would stack another one.
        if (infoNoticeList.getItemDecorationCount() == 0) {
            infoNoticeList.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, false));
        }
        infoNoticeList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh repeats the whole request.
                loadData();
            }

            @Override
            public void onLoadMore() {
                // All items come in one response, so load-more ends at once without a request.
                infoNoticeList.loadMoreComplete();
            }
        });
        infoNoticeList.setAdapter(adapter);
        infoNoticeList.noMoreLoading(false);
        /*
            通过设置属性为true来启用下拉刷新
         */
        infoNoticeList.setPullRefreshEnabled(false);
    }

    @OnClick({R.id.back, R.id.tv_jinji})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_jinji:
                // typeId is sent as a string under tid; for example, 3 becomes "3".
                startActivity(new Intent(this, TobooThatActivity.class).putExtra("tid", typeId + ""));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }


}
