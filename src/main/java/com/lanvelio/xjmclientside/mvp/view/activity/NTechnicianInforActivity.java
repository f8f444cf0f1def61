/*
 * Shows one technician, identified by the "tid" and "name" intent extras, as four header views
 * stacked above a paged list of appraisals in one XRecyclerView. onCreate requests the details.
 * Their handler then starts the first appraisal page, sets the collect icon, and binds the header,
 * info, tags and a combined photo and video album. The shared collected flag decides whether the
 * nav-bar right button calls cancelCollect or addCollect. The page field decides whether
 * appraisals replace or extend the list. The order button checks the technician with the server
 * and opens OrderActivity only when the check returns code 0.
 */
package com.lanvelio.xjmclientside.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvelio.xjmclientside.BaseDataCallback;
import com.lanvelio.xjmclientside.R;
import com.lanvelio.xjmclientside.Utils.AppManager;
import com.lanvelio.xjmclientside.Utils.AudioPlayer;
import com.lanvelio.xjmclientside.Utils.FullyLinearLayoutManager;
import com.lanvelio.xjmclientside.Utils.ToastUtils;
import com.lanvelio.xjmclientside.ViewHolder.myhomepageviewholder.HeaderViewHolder;
import com.lanvelio.xjmclientside.ViewHolder.myhomepageviewholder.InfoViewHolder;
import com.lanvelio.xjmclientside.ViewHolder.myhomepageviewholder.PhotoViewHolder;
import com.lanvelio.xjmclientside.ViewHolder.myhomepageviewholder.UserEvalute;
import com.lanvelio.xjmclientside.entity.CheckTherRes;
import com.lanvelio.xjmclientside.entity.CollectRes;
import com.lanvelio.xjmclientside.entity.PhotoAlbum;
import com.lanvelio.xjmclientside.entity.TecherinforRes;
import com.lanvelio.xjmclientside.mvp.contract.RequestPresenter;
import com.lanvelio.xjmclientside.mvp.presenter.ApiPresenter;
import com.lanvelio.xjmclientside.mvp.view.adapter.QuestionAdapter;
import com.lanvelio.xjmclientside.network.RequestParams;
import com.lanvelio.xjmclientside.view.DividerItemDecoration;
import com.lanvelio.xjmclientside.view.NavigationBar;
import com.lanvelio.xjmclientside.view.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NTechnicianInforActivity extends BaseActivity {
    private RequestParams paramsBuilder;
    private HeaderViewHolder headerHolder;
    private PhotoViewHolder photoHolder;
    private InfoViewHolder infoHolder;
    private UserEvalute evaluateHolder;
    /**
     * Read from the "tid" extra in onCreate and sent with every request on this screen.
     */
    String techId;
    RequestPresenter presenter;
    int page = 1;
    /**
     * Mirrors the server's collect state. It changes only inside success handlers, so a failed
     * request leaves both the flag and the icon as they were.
     */
    boolean collected = false;
    private String techName;
    private QuestionAdapter questionAdapter;

    @BindView(R.id.navi)
    NavigationBar navi;
    private AudioPlayer audioPlayer;
    @BindView(R.id.mypage_recycler)
    XRecyclerView tRecyclerView;

    @OnClick({R.id.ll_get})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_get:
                checkAndOrder();
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ntechnician_infor_activity);
        ButterKnife.bind(this);
        audioPlayer = new AudioPlayer(this);
        // The extras and the presenter are set before loadTechnicianInfo runs at the end of
        // onCreate, which needs both.
        techId = getIntent().getStringExtra("tid");
        techName = getIntent().getStringExtra("name");
        AppManager.getInstance().addActivity(this);
        presenter = new ApiPresenter(this);
        paramsBuilder = new RequestParams(this);
        navi.setLeftImage(R.mipmap.fanhui,true);
        navi.setTitle("技师详情");
        navi.setRightImage(R.mipmap.weishoucang);
        navi.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCollect();
            }
        });
        // The adapter, layout manager and loading listener are installed before the header views
        // are added.
        initRecyclerView();

        LayoutInflater inflater = LayoutInflater.from(this);
        headerHolder = new HeaderViewHolder(inflater, tRecyclerView);
        photoHolder = new PhotoViewHolder(inflater, tRecyclerView);
        infoHolder = new InfoViewHolder(inflater, tRecyclerView);
        evaluateHolder = new UserEvalute(inflater, tRecyclerView);

        // The headers appear above the appraisal items in the order they are added.
        // Pull-to-refresh is disabled, so only load-more fetches further pages.
        tRecyclerView.addHeaderView(headerHolder.itemView);
        tRecyclerView.addHeaderView(photoHolder.itemView);
        tRecyclerView.addHeaderView(infoHolder.itemView);
        tRecyclerView.addHeaderView(evaluateHolder.itemView);
        tRecyclerView.setPullRefreshEnabled(false);
        loadTechnicianInfo();
    }

    /**
     * Asks the server whether the technician can take an order, using only tid and token.
     */
    private void checkAndOrder() {
        HashMap<String, Object> map = paramsBuilder.buildTidTokenOnlyParams(techId);
        presenter.checkTechnician(map, new BaseDataCallback<CheckTherRes>() {
            @Override
            public void loadingDataSuccess(CheckTherRes res) {
                handleResponse(res);
            }
            @Override
            public void loadingDataError(Throwable e) {
                ToastUtils.showToast(e.getMessage());
            }
            public void handleResponse(CheckTherRes res) {
                // Code 0 means the order may proceed. The audio player is released before
                // OrderActivity starts, with the same tid and name passed along. Any other code
                // shows the server's message.
                if (res.getCode() == 0) {
                    if (audioPlayer != null) {
                        audioPlayer.release();
                    }
                    startActivity(new Intent(NTechnicianInforActivity.this, OrderActivity.class)
                            .putExtra("tid", techId).putExtra("name", techName));
                } else {
                    ToastUtils.showToast(res.getMessage());
                }
            }
        });
    }

    /**
     * Each tap sends one request, chosen by the current value of collected. The icon and flag are
     * updated only when that request succeeds.
     */
    private void toggleCollect() {
        HashMap<String, Object> map = paramsBuilder.buildUserTidParams(techId);
        if (collected) {
            presenter.cancelCollect(map, new BaseDataCallback<CollectRes>() {
                @Override
                public void loadingDataSuccess(CollectRes res) {
                    handleResponse(res);
                }
                @Override
                public void loadingDataError(Throwable e) {
                    ToastUtils.showToast(e.getMessage());
                }
                public void handleResponse(CollectRes res) {
                    ToastUtils.showToast(res.getMessage());
                    navi.setRightImage(R.mipmap.weishoucang);
                    collected = false;
                }
            });
        } else {
            presenter.addCollect(map, new BaseDataCallback<CollectRes>() {
                @Override
                public void loadingDataSuccess(CollectRes res) {
                    handleResponse(res);
                }
                @Override
                public void loadingDataError(Throwable e) {
                    ToastUtils.showToast(e.getMessage());
                }
                public void handleResponse(CollectRes res) {
                    ToastUtils.showToast(res.getMessage());
                    navi.setRightImage(R.mipmap.jishishoucang);
                    collected = true;
                }
            });
        }

    }

    private void loadTechnicianInfo() {
        HashMap<String, Object> map = paramsBuilder.buildTidTokenParams(techId);
        presenter.getTechnicianInfo(map, new BaseDataCallback<TecherinforRes>() {
            @Override
            public void loadingDataSuccess(TecherinforRes res) {
                handleResponse(res);
            }
            @Override
            public void loadingDataError(Throwable e) {
                ToastUtils.showToast(e.getMessage());
            }
            public void handleResponse(TecherinforRes techerinforRes) {
                // The first appraisal page is requested before the code check, so appraisals load
                // even when the details come back with a non-zero code.
                loadAppraiseList();
                if (techerinforRes.getCode() == 0) {
                    // An is_collect of "0" is treated as collected, giving the filled icon and
                    // collected true. Any other value shows the empty icon.
                    if (techerinforRes.getData().getIs_collect().equals("0")) {
                        navi.setRightImage(R.mipmap.jishishoucang);
                        collected = true;
                    } else {
                        navi.setRightImage(R.mipmap.weishoucang);
                        collected = false;
                    }
                    headerHolder.bindHeader(techerinforRes.getData());
                    infoHolder.bindInfo(techerinforRes.getData());
                    evaluateHolder.bindTags(techerinforRes.getData());

                    // type 1 = photo, type 2 = video
                    List<PhotoAlbum> photos = new ArrayList<>();
                    // Photos are added first as type 1 and then videos as type 2, each with a
                    // thumbnail and a full URL. For example, 3 photos and 1 video give 4 album
                    // entries with the video last.
                    for (int i = 0; i < techerinforRes.getData().getPhotos_url().size(); i++) {//photos界面展示列表
                        photos.add(new PhotoAlbum(1, techerinforRes.getData().getPhotos_url()
                                .get(i).getThumb_pic(), techerinforRes.getData().getPhotos_url()
                                .get(i).getPic_url()));
                    }
                    for (int i = 0; i < techerinforRes.getData().getVideo_url().size(); i++) {//photos界面展示列表
                        photos.add(new PhotoAlbum(2, techerinforRes.getData().getVideo_url()
                                .get(i).getVideo_pic(), techerinforRes.getData().getVideo_url()
                                .get(i).getVideo_url()));
                    }
                    photoHolder.setPhotos(photos);
                } else {
                    ToastUtils.showToast(techerinforRes.getMessage());
                }
            }
        });
    }

    private void initRecyclerView() {
        questionAdapter = new QuestionAdapter(this);
        tRecyclerView.setAdapter(questionAdapter);
        // Nested scrolling is turned off and FullyLinearLayoutManager is used instead of the plain
        // manager.
        tRecyclerView.setNestedScrollingEnabled(false);//禁止滚动
        tRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        tRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, false));
        // Load-more increments page before requesting, so the second page is asked for with page
        // 2.
        tRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadAppraiseList();
            }

            @Override
            public void onLoadMore() {
                page++;
                loadAppraiseList();
            }
        });
    }

    /**
     * The request carries tid, page and token. Its page-1 response also refreshes the header
     * statistics through bindStats.
     */
    private void loadAppraiseList() {
        HashMap<String, Object> map = paramsBuilder.buildTidPageTokenParams(techId, page);
        presenter.getTechAppraiseList(map, new BaseDataCallback<TecherinforRes>() {
            @Override
            public void loadingDataSuccess(TecherinforRes res) {
                handleResponse(res);
            }

            @Override
            public void loadingDataError(Throwable e) {
                ToastUtils.showToast(e.getMessage());
            }

            public void handleResponse(TecherinforRes res) {
                // Any non-null data updates the header stats and the list. There is no size
                // threshold here, so load-more is stopped only when a response's data is null.
                if (res.getData() != null) {
                    headerHolder.bindStats(res.getData());
                    List<TecherinforRes.DataBean.AppraiseListBean> list = res.getData().getAppraise_list();
                    // When page is above 1 the items are appended. Page 1 replaces the list and
                    // resets its loading state.
                    if (page > 1) {
                        questionAdapter.addItems(list);
                        tRecyclerView.refreshComplete();
                        tRecyclerView.loadMoreComplete();
                    } else {
                        questionAdapter.setItems(list);
                        tRecyclerView.reset();

                    }
                    questionAdapter.notifyDataSetChanged();
                } else {
                    tRecyclerView.loadMoreComplete();
                    if (questionAdapter.getItems() != null) {
                        tRecyclerView.noMoreLoading();
                    } else {
                        tRecyclerView.noMoreLoading(false);
                    }
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        // The audio player is released before super.onDestroy. It may already have been released
        // in checkAndOrder before an order was opened.
        if (audioPlayer != null) {
            audioPlayer.release();
        }
        super.onDestroy();
    }
}
