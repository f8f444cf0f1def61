/*
 * Shows the user's point total and links to the points exchange and points detail screens.
 * onCreate inflates the layout, creates the presenter, binds the views and then runs initView.
 * initView styles the title bar and sends one total-points request keyed by the user id. The
 * callback writes the returned point value into tvPoint when the response carries data, and
 * otherwise toasts the error message. Back closes the screen.
 */
package com.lanvelio.xjmclientside.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvelio.xjmclientside.BaseDataCallback;
import com.lanvelio.xjmclientside.R;
import com.lanvelio.xjmclientside.Utils.ToastUtils;
import com.lanvelio.xjmclientside.entity.TotalPointRes;
import com.lanvelio.xjmclientside.mvp.contract.RequestPresenter;
import com.lanvelio.xjmclientside.mvp.presenter.ApiPresenter;
import com.lanvelio.xjmclientside.network.RequestParams;

import java.util.HashMap;

public class IntegralActivity extends BaseActivity {

    @BindView(R.id.tv_point)
    TextView tvPoint;

    /**
     * One handler serves all three clicks and dispatches on the clicked view's id; any other id
     * falls to default and does nothing.
     */
    @OnClick({R.id.rl_jifenduihuan, R.id.ll_detail, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_jifenduihuan:   //积分兑换
                startActivity(new Intent(this, CreditsExchangeActivity.class));
                break;
            case R.id.ll_detail:   //积分收入明细
                startActivity(new Intent(this, IntegralInforActivity.class));
                break;
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.id_iv)
    View id_iv;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.rl_item)
    RelativeLayout rl_item;
    private RequestParams requestParams;
    RequestPresenter presenter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.integral_layout);
        presenter=new ApiPresenter(this);
        // Binding must come after setContentView so the ids resolve, and before initView, which
        // reads the bound fields.
        ButterKnife.bind(this);
        initView();
    }
    public void initView() {
        rl_item.setBackgroundColor(getResources().getColor(R.color.touming));
        id_iv.setVisibility(View.GONE);
        requestParams=new RequestParams(this);
        title.setText("我的积分");
        title.setTextColor(getResources().getColor(R.color.white));
        iv_back.setImageResource(R.mipmap.iconback2);
        // Only the user id goes into this request; RequestParams builds the map from the activity
        // passed to it.
        HashMap<String,Object>map=requestParams.buildUserIdParams();
        presenter.requestTotalPoint(map, new BaseDataCallback() {
            public void showTotalPoint(TotalPointRes totalPointRes) {
                // A response without data leaves the previous text in tvPoint unchanged.
                if(totalPointRes.getData()!=null){
                    tvPoint.setText(totalPointRes.getData().getPoint());
                }
            }

            @Override
            public void loadingDataError(Throwable throwable) {
                ToastUtils.showToast(throwable.getMessage());
            }

            @Override
            public void loadingDataSuccess(Object result) {
                // The presenter hands back an untyped result, which is cast here to the
                // total-points response before display.
                showTotalPoint((TotalPointRes) result);
            }

        });
    }

}
