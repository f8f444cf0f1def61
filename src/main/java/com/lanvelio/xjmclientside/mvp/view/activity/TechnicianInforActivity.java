/*
 * Shows one technician's profile for the id passed in the "tid" extra, and lets the user bookmark
 * the technician or go on to order. onCreate wires the views and the presenter, then starts
 * loadTechInfo. Only a detail response with code 0 fills the header, the photo and video strip,
 * the tag cloud and the bookmark state through bindDetail, and only then is the first page of
 * reviews requested. Reviews page through the shared page counter, driven by the list's
 * pull-to-refresh and load-more callbacks. The collected flag tracks the bookmark icon and decides
 * whether a tap adds or cancels the bookmark.
 */
package com.lanvelio.xjmclientside.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvelio.xjmclientside.BaseDataCallback;
import com.lanvelio.xjmclientside.R;
import com.lanvelio.xjmclientside.Utils.AppManager;
import com.lanvelio.xjmclientside.Utils.AudioPlayer;
import com.lanvelio.xjmclientside.Utils.FullyLinearLayoutManager;
import com.lanvelio.xjmclientside.Utils.ImageUtils;
import com.lanvelio.xjmclientside.Utils.ToastUtils;
import com.lanvelio.xjmclientside.network.RequestParams;
import com.lanvelio.xjmclientside.entity.CheckTherRes;
import com.lanvelio.xjmclientside.entity.CollectRes;
import com.lanvelio.xjmclientside.entity.PhotoAlbum;
import com.lanvelio.xjmclientside.entity.TecherinforRes;
import com.lanvelio.xjmclientside.mvp.contract.RequestPresenter;
import com.lanvelio.xjmclientside.mvp.presenter.ApiPresenter;
import com.lanvelio.xjmclientside.mvp.view.adapter.PhotoAlbumAdapter;
import com.lanvelio.xjmclientside.mvp.view.adapter.QuestionAdapter;
import com.lanvelio.xjmclientside.view.DividerItemDecoration;
import com.lanvelio.xjmclientside.view.TRecyclerView;
import com.lanvelio.xjmclientside.view.tag.FlowLayout;
import com.lanvelio.xjmclientside.view.tag.TagAdapter;
import com.lanvelio.xjmclientside.view.tag.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 技师个人信息界面
 */
public class TechnicianInforActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView title;

    @BindView(R.id.id_recyclerview_horizontal)
    RecyclerView mRecyclerView;

    //多图案列表
    private List<PhotoAlbum> albums = new ArrayList<>();
    /**
     * Given the albums list in onCreate; bindDetail fills that same list and then notifies this
     * adapter.
     */
    private PhotoAlbumAdapter albumAdapter;
    @BindView(R.id.xRecyclerView)
    TRecyclerView xRecyclerView;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout tagFlowLayout;
    @BindView(R.id.im_head)
    ImageView imHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_jianjie)
    TextView tvJianjie;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.appraise)
    TextView appraise;
    @BindView(R.id.good_appraise)
    TextView goodAppraise;
    private QuestionAdapter questionAdapter;
    /**
     * Technician id from the "tid" extra; it is sent with every request this screen makes and
     * forwarded to OrderActivity.
     */
    String techId;
    @BindView(R.id.im_collect)
    ImageView imCollectl;
    RequestPresenter presenter;
    private RequestParams params;
    /**
     * Starts as the "name" extra and is replaced by the server's truename once bindDetail runs;
     * this is the value handed to OrderActivity.
     */
    private String techName;
    /**
     * Created in onCreate and released both before OrderActivity is opened and in onDestroy.
     */
    private AudioPlayer audioPlayer;

    /**
     * One handler serves the three bound click targets, and the view id picks finish, the
     * pre-order check or the bookmark toggle.
     */
    @OnClick({R.id.back, R.id.ll_get,R.id.ll_collect})
    public void onCick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_get:
                checkBeforeOrder();
                break;
            case R.id.ll_collect:
                toggleCollect();

                break;
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.technician_infor_activity);
        ButterKnife.bind(this);
        audioPlayer = new AudioPlayer(this);
        techId = getIntent().getStringExtra("tid");
        techName = getIntent().getStringExtra("name");
        title.setText("技师详情");
        AppManager.getInstance().addActivity(this);
        presenter = new ApiPresenter(this);
        params = new RequestParams(this);
        //水平布局
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Horizontal, so photos and videos scroll sideways in a single row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(manager);
        // Only issues the detail request; the reviews are requested from its success callback, not
        // from onCreate.
        loadTechInfo();
        albumAdapter = new PhotoAlbumAdapter(this, albums);
        mRecyclerView.setAdapter(albumAdapter);
        //用户评价的列表
        questionAdapter = new QuestionAdapter(this);
        xRecyclerView.setNestedScrollingEnabled(false);
        xRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        xRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, false));
        xRecyclerView.setLoadingListener(new TRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                //下拉刷新
                page = 1;
                loadAppraises();
            }

            @Override
            public void onLoadMore() {
                //上拉加载
                page++;
                loadAppraises();
            }
        });
        xRecyclerView.setAdapter(questionAdapter);

    }

    /**
     * 1-based review page. onRefresh sets it to 1, onLoadMore increments it before loading, and a
     * failed later page steps it back so the next load-more asks for the same page.
     */
    int page = 1;

    /**
     * Requests review page `page` for techId. Every page that carries data also updates the total
     * count and good-rate labels. A response without data ends the load-more and marks the list as
     * having no more rows.
     */
    private void loadAppraises() {
        HashMap<String, Object> map = params.buildTidPageTokenParams(techId, page);
        presenter.getTechAppraiseList(map, new BaseDataCallback<TecherinforRes>() {
            @Override
            public void loadingDataSuccess(TecherinforRes res) {
                if (res.getData() != null) {
                    appraise.setText("用户评价  (" + res.getData().getAll_appraise() + "条)");
                    goodAppraise.setText("好评率:" + res.getData().getGood_appraise() + "%");
                    List<TecherinforRes.DataBean.AppraiseListBean> appraise_list = res.getData().getAppraise_list();
                    // A page above 1 is a load-more result, so its rows are appended and both
                    // indicators are closed; for example, after two load-mores page is 3 and the
                    // third page's rows go to the end. Page 1 is a first load or a refresh, so its
                    // rows replace the old ones and the list's loading state is reset.
                    if (page > 1) {
                        questionAdapter.addItems(appraise_list);
                        xRecyclerView.refreshComplete();
                        xRecyclerView.loadMoreComplete();
                    } else {
                        questionAdapter.setItems(appraise_list);
                        xRecyclerView.reset();
                    }

                    questionAdapter.notifyDataSetChanged();

                } else {
                    xRecyclerView.loadMoreComplete();
                    //无数据，判断是不是首次加载数据
                    if (questionAdapter.getItems() != null) {
                        xRecyclerView.noMoreLoading();
                    } else {
                        xRecyclerView.noMoreLoading(false);
                    }
                }
            }

            @Override
            public void loadingDataError(Throwable throwable) {
                // A failed later page is asked for again by the next load-more.
                if (page > 1) page--;
                xRecyclerView.loadMoreComplete();
                ToastUtils.showToast(throwable.getMessage());
            }
        });
    }

    /**
     * Fills the profile from a code-0 detail response. Photos are appended to albums first with
     * type 1 (thumbnail, full picture), then videos with type 2 (cover picture, video url), so the
     * strip shows every photo before any video.
     */
    private void bindDetail(TecherinforRes res) {
        //视频和照片列表
        for (int i = 0; i < res.getData().getPhotos_url().size(); i++) {
            albums.add(new PhotoAlbum(1, res.getData().getPhotos_url().get(i).getThumb_pic(), res.getData().getPhotos_url().get(i).getPic_url()));
        }

        for (int i = 0; i < res.getData().getVideo_url().size(); i++) {
            albums.add(new PhotoAlbum(2, res.getData().getVideo_url().get(i).getVideo_pic(), res.getData().getVideo_url().get(i).getVideo_url()));
        }
        albumAdapter.notifyDataSetChanged();
        //是否有收藏
        if (res.getData().getIs_collect().equals("0")) {
            imCollectl.setImageResource(R.mipmap.jishishoucang);
            collected = true;
        } else {
            imCollectl.setImageResource(R.mipmap.weishoucang);
            collected = false;
        }
        ImageUtils.loadAvatar(res.getData().getHeadurl(), imHead);
        techName = res.getData().getTruename();
        tvName.setText(techName);
        tvJianjie.setText(res.getData().getDesc());
        tvPhone.setText(res.getData().getMobile());
        //加载标签数据
        List<String> data = new ArrayList<>();
        // Tags are built only when comment_tag is present. Each tag becomes a label made of its
        // name and count; for example, a tag named "Friendly" with all_num 12 reads
        // "Friendly(12)".
        if (res.getData().getComment_tag() != null) {
            for (int i = 0; i < res.getData().getComment_tag().size(); i++) {
                data.add(res.getData().getComment_tag().get(i).getTag_name() + "(" + res.getData().getComment_tag().get(i).getAll_num() + ")");
            }
            String[] strings = data.toArray(new String[data.size()]);
            final LayoutInflater inflater = LayoutInflater.from(this);
            tagFlowLayout.setMaxSelectCount(0);
            tagFlowLayout.setAdapter(new TagAdapter<String>(strings) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // The inflated label is measured against tagFlowLayout but not attached to it;
                    // it is returned for the adapter to place.
                    TextView tv = (TextView) inflater.inflate(R.layout.bg_tech_pinjia, tagFlowLayout, false);
                    tv.setText(s);
                    return tv;
                }

                @Override
                public boolean setSelected(int position, String s) {
                    return s.equals("Android");
                }
            });
            tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    return false;
                }
            });
        }
    }

    /**
     * Fetches the detail for techId. Only code 0 leads on to bindDetail and the first page of
     * reviews. Any other code, or a failure, only shows a toast, so the profile stays unfilled and
     * reviews are never requested.
     */
    private void loadTechInfo() {
        HashMap<String, Object> map = params.buildTidTokenParams(techId);

        presenter.getTechnicianInfo(map, new BaseDataCallback<TecherinforRes>() {
            @Override
            public void loadingDataSuccess(TecherinforRes res) {
                if (res.getCode() == 0) {
                    bindDetail(res);
                    //如果数据加在成功则加载评论
                    loadAppraises();
                } else {
                    ToastUtils.showToast(res.getMessage());
                }
            }

            @Override
            public void loadingDataError(Throwable throwable) {
                ToastUtils.showToast(throwable.getMessage());
            }
        });
    }

    /**
     * Asks the server whether techId can take an order. On code 0 the audio player is released and
     * OrderActivity opens with the technician's id and name. Otherwise the server message is shown
     * and the user stays on this screen.
     */
    private void checkBeforeOrder() {
        //下单前验证
        HashMap<String, Object> map = params.buildTidTokenOnlyParams(techId);
        presenter.checkTechnician(map, new BaseDataCallback<CheckTherRes>() {
            @Override
            public void loadingDataSuccess(CheckTherRes res) {
                if (res.getCode() == 0) {
                    //请求成功
                    if (audioPlayer != null) {
                        audioPlayer.release();
                    }
                    startActivity(new Intent(TechnicianInforActivity.this, OrderActivity.class).putExtra("tid", techId).putExtra("name", techName));
                } else {
                    ToastUtils.showToast(res.getMessage());
                }
            }

            @Override
            public void loadingDataError(Throwable throwable) {
                ToastUtils.showToast(throwable.getMessage());
            }
        });
    }

    /**
     * Bookmark state shown by imCollectl. It is set by bindDetail and flipped only when an add or
     * cancel request succeeds.
     */
    boolean collected = false;

    /**
     * Sends a cancel when collected is true and an add otherwise. The icon and the flag change
     * only in the success callback, so a failed request leaves both as they were. A second tap
     * before the reply sends the same kind of request again, because the flag has not changed yet.
     */
    private void toggleCollect() {
        HashMap<String, Object> map = params.buildUserTidParams(techId);
        if (collected) {
            presenter.cancelCollect(map, new BaseDataCallback<CollectRes>() {
                @Override
                public void loadingDataSuccess(CollectRes collectRes) {
                    ToastUtils.showToast(collectRes.getMessage());
                    imCollectl.setImageResource(R.mipmap.weishoucang);
                    collected = false;
                }

                @Override
                public void loadingDataError(Throwable throwable) {
                    ToastUtils.showToast(throwable.getMessage());
                }
            });
        } else {
            presenter.addCollect(map, new BaseDataCallback<CollectRes>() {
                @Override
                public void loadingDataSuccess(CollectRes collectRes) {
                    ToastUtils.showToast(collectRes.getMessage());
                    imCollectl.setImageResource(R.mipmap.jishishoucang);
                    collected = true;
                }

                @Override
                public void loadingDataError(Throwable throwable) {
                    ToastUtils.showToast(throwable.getMessage());
                }
            });
        }
    }

    /**
     * Releases the audio player before the base class teardown; the player may already have been
     * released in checkBeforeOrder.
     */
    @Override
    protected void onDestroy() {
        if (audioPlayer != null) {
            audioPlayer.release();
        }
        super.onDestroy();
    }
}
