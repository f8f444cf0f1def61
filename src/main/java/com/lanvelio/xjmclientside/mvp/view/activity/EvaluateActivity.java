/*
 * Lets a customer rate an order as good or bad, pick tags and write a note, then submit the
 * evaluation. onCreate reads order_sn from the intent and loads the tags for the current
 * evaluateType. Each tag reply then triggers a second request for the technician's photo, nickname
 * and id. Tag taps toggle one-based positions in selectedIndexes, and the submit button joins them
 * with commas and sends them together with techId, evaluateType, the text and orderSn.
 */
package com.lanvelio.xjmclientside.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lanvelio.xjmclientside.BaseDataCallback;
import com.lanvelio.xjmclientside.R;
import com.lanvelio.xjmclientside.Utils.ToastUtils;
import com.lanvelio.xjmclientside.entity.EvaTagRes;
import com.lanvelio.xjmclientside.entity.TechInfoRes;
import com.lanvelio.xjmclientside.entity.TokenRes;
import com.lanvelio.xjmclientside.mvp.contract.RequestPresenter;
import com.lanvelio.xjmclientside.mvp.presenter.ApiPresenter;
import com.lanvelio.xjmclientside.network.RequestParams;
import com.lanvelio.xjmclientside.view.tag.FlowLayout;
import com.lanvelio.xjmclientside.view.tag.TagAdapter;
import com.lanvelio.xjmclientside.view.tag.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EvaluateActivity extends BaseActivity {

    @BindView(R.id.tv_service_content)
    EditText tvServiceContent;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout flowlayout;//标签布局
    @BindView(R.id.im_haopin)
    ImageView haopin;//好评
    @BindView(R.id.im_chapin)
    ImageView chapin;//差评
    @BindView(R.id.im)
    ImageView im;//技师头像

    @BindView(R.id.tv_nickname)
    TextView tv_nickname;//技师昵称

    /**
     * 0 for the good rating and 1 for the bad one, as set in onClick. It starts at 0 and is sent
     * with both the tag request and the evaluation.
     */
    int evaluateType;//评价状态
    /**
     * Sid of the most recently tapped tag, or "0" when a tag with that same sid is tapped again.
     */
    String selectedSid = "0";
    private RequestParams paramsBuilder;
    /**
     * One-based tag positions as strings; for example, tapping the first tag adds "1". The list is
     * joined later into the submitted label string.
     */
    private ArrayList<String> selectedIndexes;
    private String orderSn;
    /**
     * Stays null until a technician reply with code 0 arrives.
     */
    private String techId;


    RequestPresenter api;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.evaliate_layout);
        ButterKnife.bind(this);
        api = new ApiPresenter(this);
        initView();
        loadTags();

        selectedIndexes = new ArrayList<>();

    }

    private void showTags(final EvaTagRes res) {


        List<String> tagNames = new ArrayList<>();
        // Tag names are copied into an array in reply order, so an array index equals the tag's
        // position in the flow layout.
        for (int i = 0; i < res.getData().size(); i++) {
            tagNames.add(res.getData().get(i).getTag_name());

        }
        final String[] str = tagNames.toArray(new String[tagNames.size()]);

        final LayoutInflater inflater = LayoutInflater.from(this);
        // Allows every tag to be selected at once.
        flowlayout.setMaxSelectCount(tagNames.size());
        flowlayout.setAdapter(new TagAdapter<String>(str) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) inflater.inflate(R.layout.bg_pinjia_layout, flowlayout, false);
                tv.setText(s);
                return tv;
            }

            @Override
            public boolean setSelected(int position, String t) {
                return t.equals("Android");
            }
        });

        flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Finds each reply entry whose name matches the tapped tag and toggles that tag's
                // one-based position. For example, tapping position 2 adds "3", and tapping it
                // again removes "3".
                for (int i = 0; i < res.getData().size(); i++) {
                    if (str[position].equals(res.getData().get(i).getTag_name())) {
                        // Both branches toggle the position in the same way; they differ only in
                        // what selectedSid becomes.
                        if (selectedSid.equals(res.getData().get(i).getSid())) {
                            if (selectedIndexes.contains(position + 1 + "")) {
                                selectedIndexes.remove(position + 1 + "");
                            } else {
                                selectedIndexes.add(position + 1 + "");
                            }
                            Log.i("evaluate-->", "0->" + position + "");
                            selectedSid = "0";
                        } else {
                            if (selectedIndexes.contains(position + 1 + "")) {
                                selectedIndexes.remove(position + 1 + "");

                            } else {
                                selectedIndexes.add(position + 1 + "");

                            }
                            Log.i("evaluate-->", "1->" + position + "");
                            selectedSid = res.getData().get(i).getSid();
                        }
                    }
                }
                return false;
            }
        });


    }

    private void loadTags() {
        // paramsBuilder is created here, so loadTechInfo and the submit handler rely on loadTags
        // having run first.
        paramsBuilder = new RequestParams(this);
        // The tag list is requested for the current evaluateType, so switching the rating fetches
        // a different set.
        HashMap<String, Object> map = paramsBuilder.buildGoodsTypeListParams("1", evaluateType);
        api.getEvaluateTags(map, new BaseDataCallback() {
            public void handleResponse(EvaTagRes res) {
                // Technician info is fetched on every tag reply, with or without data, so each
                // rating switch also refreshes it.
                loadTechInfo();
                if (res.getData() != null) {

                    showTags(res);
                } else {
                    ToastUtils.showToast(res.getMessage());
                }
            }


            @Override
            public void loadingDataError(Throwable e) {
                ToastUtils.showToast(e.getMessage());
            }

            @Override
            public void loadingDataSuccess(Object data) {
                handleResponse((EvaTagRes) data);
            }
        });

    }

    private void loadTechInfo() {

        HashMap<String, Object> map = paramsBuilder.buildOrderSnParams(orderSn);
        api.getTechInfo(map, new BaseDataCallback() {
            public void handleResponse(TechInfoRes res) {
                // Only code 0 updates the avatar, nickname and techId; other codes leave them as
                // they were.
                if (res.getCode() == 0) {
                    // If the head image fails to load, the bundled default avatar is shown
                    // instead.
                    Glide.with(EvaluateActivity.this).load(res.getData().getHeadurl()).error(R.mipmap.touxiang).
                            into(im);
                    tv_nickname.setText("技师：" + res.getData().getNicknamer());
                    techId = res.getData().getTid();
                }

            }


            @Override
            public void loadingDataError(Throwable e) {
                super.loadingDataError(e);

            }

            @Override
            public void loadingDataSuccess(Object data) {
                handleResponse((TechInfoRes) data);
            }
        });
    }

    public void initView() {
        title.setText("评价");
        Intent intent = getIntent();
        // orderSn is null when the intent has no order_sn extra, and it is passed on unchecked to
        // the technician and submit requests.
        orderSn = intent.getStringExtra("order_sn");


    }

    @OnClick({R.id.back, R.id.ll_haopin, R.id.ll_chapin, R.id.bt_get})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_haopin:
                haopin.setImageResource(R.mipmap.haopingxuanzhong);
                chapin.setImageResource(R.mipmap.haoping);
                evaluateType = 0;
                // Switching the rating reloads the tag list for the new evaluateType, and the
                // tags picked from the old list are dropped.
                selectedIndexes.clear();
                loadTags();
                break;
            case R.id.ll_chapin:
                haopin.setImageResource(R.mipmap.haoping);
                chapin.setImageResource(R.mipmap.chapingxuanzhong);
                evaluateType = 1;
                selectedIndexes.clear();
                loadTags();
                break;
            case R.id.bt_get:
                String content = tvServiceContent.getText().toString();
                String lable = "";
                // Joins the picks in tap order with no trailing comma; for example, ["3","1"]
                // gives "3,1", and no picks give "".
                for (int i = 0; i < selectedIndexes.size(); i++) {
                    if (i == selectedIndexes.size() - 1) {
                        lable = lable + selectedIndexes.get(i);
                    } else {
                        lable = lable + selectedIndexes.get(i) + ",";
                    }

                }
                Log.i("evaluate-->", "content--->" + content);
                HashMap<String, Object> map = paramsBuilder.buildCommentParams(techId, lable, evaluateType, content, orderSn);
                api.submitEvaluate(map, new BaseDataCallback() {
                    public void handleResponse(TokenRes res) {
                        // Only code 0 shows the message and closes the screen; other codes keep it
                        // open and show nothing from this handler.
                        if (res.getCode() == 0) {
                            ToastUtils.showToast(res.getMessage());
                            finish();
                        }

                    }


                    @Override
                    public void loadingDataError(Throwable e) {
                        super.loadingDataError(e);
                    }

                    @Override
                    public void loadingDataSuccess(Object data) {
                        handleResponse((TokenRes) data);
                    }
                });


                break;
            default:
                break;
        }
    }
}
