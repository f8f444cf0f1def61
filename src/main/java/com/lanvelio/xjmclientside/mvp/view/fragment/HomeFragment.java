/*
 * Builds the home tab: a banner carousel, a service-category grid, the current city and a message
 * badge. onCreateView creates the presenter and parameter builder, binds the views, wires the grid
 * and starts the update check. The check or its dialog then calls loadHomeData, which sets up the
 * image loader, fetches the home data and fills the badge and banner. If a "userid" preference is
 * stored, it also fetches the order count. onResume and onPause start and stop the banner's
 * rotation, and onResume also refreshes the city label and, when a user id is stored, the badge.
 */
package com.lanvelio.xjmclientside.mvp.view.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.lanvelio.xjmclientside.BaseDataCallback;
import com.lanvelio.xjmclientside.MyApplication;
import com.lanvelio.xjmclientside.R;
import com.lanvelio.xjmclientside.Utils.NetworkClient;
import com.lanvelio.xjmclientside.Utils.SpUtils;
import com.lanvelio.xjmclientside.Utils.ToastUtils;
import com.lanvelio.xjmclientside.entity.CheckUpdataRes;
import com.lanvelio.xjmclientside.entity.HomeDataRes;
import com.lanvelio.xjmclientside.entity.QuerOrderRes;
import com.lanvelio.xjmclientside.mvp.contract.RequestPresenter;
import com.lanvelio.xjmclientside.mvp.presenter.ApiPresenter;
import com.lanvelio.xjmclientside.mvp.view.activity.CitySelectActivity;
import com.lanvelio.xjmclientside.mvp.view.activity.LoginActivity;
import com.lanvelio.xjmclientside.mvp.view.activity.MessageActivity;
import com.lanvelio.xjmclientside.mvp.view.activity.SeverInforActivity;
import com.lanvelio.xjmclientside.mvp.view.adapter.MenuGridAdapter;
import com.lanvelio.xjmclientside.network.BannerImageLoader;
import com.lanvelio.xjmclientside.network.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

/**
 * Implements the banner's item-click callback so the banner can pass this fragment as its
 * listener.
 */
public class HomeFragment extends BaseAnalyticsFragment implements OnItemClickListener {
    @BindView(R.id.rv_banner)
    ConvenientBanner rv_banner;
    @BindView(R.id.juhe_gridview)
    GridView juhe_gridview;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.bt_message)
    Button btMess;
    /**
     * Created in onCreateView before checkUpdate runs, because every later request path uses it.
     */
    private RequestPresenter presenter;
    /**
     * Supplies request maps: an empty map for the home data and one carrying the user id for the
     * order count.
     */
    private RequestParams paramsBuilder;

    /**
     * The dialog cannot be dismissed by the back key or an outside touch, so one of its buttons
     * must be chosen to move on.
     */
    private void showUpdateDialog(CheckUpdataRes.DataBean dataBean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("确认更新吗？");
        builder.setTitle("有更新哦~");
        // A value of 0 offers a choice. The confirm button opens the download URL, and the cancel
        // button continues to the home data.
        if (dataBean.getAndroid_is_update() == 0) {
            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(dataBean.getAndroid_download_url()));
                    startActivity(intent);
                    dialog.dismiss();
                }
            });
            // Cancelling is the only path in this dialog that goes on to load the home data.
            builder.setNegativeButton("取消",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            loadHomeData();
                            dialog.dismiss();
                        }
                    });
        } else {
            // Any other value gives a single button, which opens the download URL and finishes the
            // host activity, so the home data is not loaded on this path.
            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(dataBean.getAndroid_download_url()));
                    startActivity(intent);
                    getActivity().finish();
                }
            });
        }
        AlertDialog dialog = builder.create();
        // Together with setCancelable(false), this forces an explicit button choice.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    //检查更新
    private void checkUpdate() {
        // Runs before the home data loads: code 0 leads to the update dialog, any other code loads
        // the home data at once. A failed request shows a toast and still loads the home data.
        NetworkClient.getInstance().get(System.getProperty("api.base.url", "https://api.app.example/user.php/v1/") + "Home/check_update", new NetworkClient.Callback<CheckUpdataRes>() {
            @Override
            public void onSuccess(CheckUpdataRes res) {
                if (res.getCode() == 0) {
                    showUpdateDialog(res.getData());
                } else {
                    loadHomeData();
                }
            }

            @Override
            public void onFailure(Request call, Exception e) {
                ToastUtils.showToast("网络连接失败");
                loadHomeData();
            }
        });
    }

    /**
     * Called on every loadHomeData, and it configures the image loader's shared singleton. Images
     * show a placeholder while loading and are cached in memory and on disk. Disk files are named
     * by an MD5 hash, and only one size of each image is kept in memory.
     */
    private void initImageLoader() {
        DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.bg_pic)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        // The LIFO order processes the most recently requested images first, and 3 sets the
        // priority of the loader's threads.
        ImageLoaderConfiguration loaderConfig = new ImageLoaderConfiguration.Builder(MyApplication.getInstance()).defaultDisplayImageOptions(displayOptions).threadPriority(3).denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator()).tasksProcessingOrder(QueueProcessingType.LIFO).build();
        ImageLoader.getInstance().init(loaderConfig);
    }

    //请求数据
    public void loadHomeData() {
        initImageLoader();
        // The home data request takes no parameters.
        HashMap<String, Object> map = paramsBuilder.buildEmptyParams();
        presenter.requestHomeData(map, new BaseDataCallback() {
            @Override
            public void loadingDataSuccess(Object data) {
                handleHomeData((HomeDataRes) data);
            }

            @Override
            public void loadingDataError(Throwable error) {
                ToastUtils.showToast(error.getMessage());
            }

            // Runs showHomeData before loadMessageCount, so a count that arrives later can replace
            // the badge text and visibility set from the home data.
            public void handleHomeData(HomeDataRes res) {
                showHomeData(res);
                if (!TextUtils.isEmpty(SpUtils.getString("userid"))) {
                    loadMessageCount();
                }
            }
        });
    }

    //显示banner图片
    public void showHomeData(HomeDataRes res) {
        // A count of 0 leaves the badge unchanged. Counts of 1 to 99 are shown as the number, and
        // larger counts are shown as "99".
        if (res.getData().getAll_num() != 0) {
            // For example, an all_num of 150 shows "99" and an all_num of 42 shows "42". Both
            // paths give the button the red round background.
            if (res.getData().getAll_num() > 99) {
                Drawable drawable = getContext().getResources().getDrawable(R.drawable.bg_red_round);
                btMess.setBackgroundDrawable(drawable);
                btMess.setText("99");
            } else {
                Drawable drawable = getContext().getResources().getDrawable(R.drawable.bg_red_round);
                btMess.setBackgroundDrawable(drawable);
                btMess.setText(res.getData().getAll_num() + "");
            }
        }
        // Banner image URLs are collected in the order the server returned them. An empty list
        // gives the banner no pages.
        List<String> imgs = new ArrayList<>();
        for (int i = 0; i < res.getData().getBanner().size(); i++) {
            imgs.add(res.getData().getBanner().get(i).getImg_url());
        }
        // Each page is drawn by a new BannerImageLoader holder, and the two drawables are the
        // indicator's dot states. Clicks go to onItemClick, which does nothing.
        rv_banner.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new BannerImageLoader();
            }
        }, imgs).setPageIndicator(new int[]{R.mipmap.dot, R.mipmap.dot_1}).setOnItemClickListener(this);
    }

    //初始化GridView
    public void initGridView() {
        // The adapter is given the grid view as well as the context.
        final MenuGridAdapter menuAdapter = new MenuGridAdapter(getContext(), juhe_gridview);
        juhe_gridview.setAdapter(menuAdapter);
        menuAdapter.setOnMenuItemClickListener(new MenuGridAdapter.
                OnMenuItemClickListener() {
            @Override
            public void onItemClick(int position) {
                String projectName = null;
                // Positions 0 to 8 map to fixed project names. Any other position leaves
                // projectName null but still opens the screen.
                if (position == 0) {
                    projectName = "足疗";
                } else if (position == 1) {
                    projectName = "刮痧";
                } else if (position == 2) {
                    projectName = "按摩";
                } else if (position == 3) {
                    projectName = "洗面";
                } else if (position == 4) {
                    projectName = "拔罐";
                } else if (position == 5) {
                    projectName = "修脚";
                } else if (position == 6) {
                    projectName = "采耳";
                } else if (position == 7) {
                    projectName = "艾灸";
                } else if (position == 8) {
                    projectName = "推拿";
                }
                // type_id is the position plus one. For example, position 3 sends type_id 4 with
                // its matching project name.
                startActivity(new Intent(getActivity(), SeverInforActivity.class)
                        .putExtra("projectName", projectName).putExtra("type_id", position + 1));
            }
        });
    }

    //查询消息数量并显示在角标上
    public void loadMessageCount() {
        // Only called when a user id is stored, because the request map is built from it.
        HashMap<String, Object> map = paramsBuilder.buildUserIdParams();
        presenter.requestOrderCount(map, new BaseDataCallback() {
            @Override
            public void loadingDataSuccess(Object data) {
                handleOrderCount((QuerOrderRes) data);
            }

            @Override
            public void loadingDataError(Throwable error) {
                btMess.setVisibility(View.GONE);
                ToastUtils.showToast(error.getMessage());
            }

            public void handleOrderCount(QuerOrderRes res) {
                // The badge shows only when the code is 0 and the data string is not exactly "0".
                // Every other outcome, including a request error, hides the button.
                if (res.getCode() == 0) {
                    // The count arrives as a string, so it is compared with "0" as text and shown
                    // without parsing.
                    if (!res.getData().equals("0")) {
                        btMess.setVisibility(View.VISIBLE);
                        btMess.setText(res.getData());
                    } else {
                        btMess.setVisibility(View.GONE);
                    }
                } else {
                    btMess.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick({R.id.ll_city, R.id.rl_message})
    public void onClick(View view) {
        // The ids handled here are exactly those bound in the generated binding class.
        switch (view.getId()) {
            case R.id.ll_city:
                startActivity(new Intent(getActivity(), CitySelectActivity.class));
                break;
            case R.id.rl_message:
                // With no stored user id, tapping messages goes to login instead of the message
                // list.
                if (TextUtils.isEmpty(SpUtils.getString("userid"))) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), MessageActivity.class));
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_layout, container, false);
        // The presenter and the parameter builder must exist before checkUpdate, whose callbacks
        // lead to requests that use both.
        presenter = new ApiPresenter(getActivity());
        paramsBuilder = new RequestParams(getContext());
        // Binding must come before initGridView and checkUpdate, because both reach the bound view
        // fields.
        ButterKnife.bind(this, view);
        initGridView();
        checkUpdate();
        return view;
    }

    /**
     * Banner item taps are received but trigger no action.
     */
    @Override
    public void onItemClick(int i) {
    }

    @Override
    public void onPause() {
        super.onPause();
        rv_banner.stopTurning();//暂停自动轮播
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the badge on each return to this tab, so a count changed elsewhere is picked
        // up.
        if (!TextUtils.isEmpty(SpUtils.getString("userid"))) {
            loadMessageCount();
        }
        // Pages advance every 2500 ms while the fragment is resumed. onPause stops the rotation.
        rv_banner.startTurning(2500);//开始自动轮播
        // Shows the stored city (located at start or chosen on the city screen). Until one is
        // stored, the default city is shown.
        String currentCity = SpUtils.getString("CITY");
        // Only a null value falls back to the default city. Any stored string, including an empty
        // one, is shown as is.
        if (currentCity == null) {
            tvAddress.setText("武汉");
        } else {
            tvAddress.setText(currentCity);
        }
    }
}
