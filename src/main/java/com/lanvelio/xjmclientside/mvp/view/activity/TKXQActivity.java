/*
 * Runs the refund application screen: on creation it reads the order_sn extra and loads the
 * order's goods name, price and service time. Tapping the reason row fetches the refund causes and
 * shows them in a dialog, and picking one fills in the reason and the refund amount. Tapping
 * submit sends the order, amount, reason and free-text note, and on success replaces this screen
 * with the status screen TKZTActivity. Every request is built by RequestParams and sent through
 * ApiPresenter, and results come back through BaseDataCallback.
 */
package com.lanvelio.xjmclientside.mvp.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvelio.xjmclientside.BaseDataCallback;
import com.lanvelio.xjmclientside.R;
import com.lanvelio.xjmclientside.Utils.ToastUtils;
import com.lanvelio.xjmclientside.entity.RefundCauseRes;
import com.lanvelio.xjmclientside.entity.RefundRes;
import com.lanvelio.xjmclientside.entity.TokenRes;
import com.lanvelio.xjmclientside.entity.impl.CollectListener;
import com.lanvelio.xjmclientside.mvp.presenter.ApiPresenter;
import com.lanvelio.xjmclientside.mvp.view.adapter.RefundCauseAdapter;
import com.lanvelio.xjmclientside.network.RequestParams;

import java.util.HashMap;
import java.util.List;

public class TKXQActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView textTitle;
    @BindView(R.id.tv_project)
    TextView tv_project;
    @BindView(R.id.tv_reason)
    TextView tv_reason;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.et_reason)
    EditText et_reason;
    /**
     * reason and price stay null until a cause is picked in the dialog; price being non-empty is
     * the only check before submitting.
     */
    private String orderSn,reason,price;
    private RequestParams paramsBuilder;
    private ApiPresenter presenter;
    /**
     * Built lazily on the first showReasonDialog call and reused afterwards, together with
     * closeButton and reasonListView.
     */
    private Dialog dialog;
    private Button closeButton;
    private ListView reasonListView;
    private RefundCauseAdapter reasonAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tkxq_activity);
        ButterKnife.bind(this);
        textTitle.setText("申请退款");
        orderSn=getIntent().getStringExtra("order_sn");
        paramsBuilder = new RequestParams(this);
        presenter = new ApiPresenter(this);
        // The adapter reports a picked cause through refresh(cause, money); the other two refresh
        // overloads do nothing here.
        reasonAdapter=new RefundCauseAdapter(this, new CollectListener() {
            @Override
            public void refresh() {

            }

            @Override
            public void refresh(String cause, String money) {
                // Example: picking a cause with money "50" stores reason and price, shows "¥50" in
                // tv_price and closes the dialog, which then lets submit proceed.
                reason=cause;
                tv_reason.setText(cause);
                tv_reason.setTextColor(getResources().getColor(R.color.black));
                tv_price.setText("¥"+money);
                price=money;
                // The adapter is attached only to the list inside this dialog, so a pick can only
                // come while the dialog has been built.
                dialog.dismiss();
            }

            @Override
            public void refresh(String id, String date, String time) {

            }
        });
        // Must run after paramsBuilder and presenter are created above, since it uses both.
        loadRefundInfo();
    }
    private void loadRefundInfo(){
        HashMap<String, Object>map=paramsBuilder.buildOrderTokenParams(orderSn);
        presenter.getRefundInfo(map, new BaseDataCallback<RefundRes>() {

            @Override
            public void loadingDataError(Throwable e) {
                super.loadingDataError(e);

            }

            @Override
            public void loadingDataSuccess(RefundRes refundRes) {
                handleRefundInfo(refundRes);
            }
        });
    }
    private void handleRefundInfo(RefundRes result) {
         // Only code 0 fills in the views; any other code leaves them as laid out with no message.
         if (result.getCode()==0){
            tv_project.setText(result.getData().getGoods_name());
            // Example: goods_price "98" and server_time "60" render as "98/元60分钟".
            tv_time.setText(result.getData().getGoods_price()+"/元"+result.getData().getServer_time()+"分钟");
        }
    }
    @OnClick({R.id.back,R.id.ll_reason,R.id.bt_tj})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.back://返回
                finish();
                break;
            case R.id.ll_reason://退款原因
                // Causes are fetched again on every tap rather than cached; the dialog is shown
                // only once the response arrives.
                HashMap<String, Object>reasonMap=paramsBuilder.buildOrderTokenParams(orderSn);
                presenter.getRefundCauses(reasonMap, new BaseDataCallback<RefundCauseRes>() {

                    @Override
                    public void loadingDataError(Throwable e) {
                        super.loadingDataError(e);
                    }

                    @Override
                    public void loadingDataSuccess(RefundCauseRes res) {
                        handleRefundCauses(res);
                    }
                });
                break;
            case R.id.bt_tj://提交
                // price is empty until a cause is picked, so this check also requires that a
                // reason was chosen; the note text may be empty.
                if (!TextUtils.isEmpty(price)){
                    String content=et_reason.getText().toString();
                    HashMap<String, Object>tjMap=paramsBuilder.buildRefundParams(orderSn,price,reason,content);
                    presenter.addRefund(tjMap, new BaseDataCallback<TokenRes>() {

                        @Override
                        public void loadingDataError(Throwable e) {
                            super.loadingDataError(e);
                        }

                        @Override
                        public void loadingDataSuccess(TokenRes res) {
                            handleSubmitResult(res);
                        }
                    });
                }else {
                    ToastUtils.showToast("请选择退款原因");
                }
                break;
        }
    }

    private void handleSubmitResult(TokenRes result){
        // On success this screen finishes before the status screen starts, so Back from the status
        // screen does not return here; the server message is shown whatever the code.
        if (result.getCode()==0){
            finish();
            startActivity(new Intent(this,TKZTActivity.class).putExtra("order_sn",orderSn));
        }
        ToastUtils.showToast(result.getMessage());
    }


    private void handleRefundCauses(RefundCauseRes result) {
        // The dialog is shown before the list is filled, and a response with null data leaves the
        // previous items in place.
        showReasonDialog();
        if (result.getData() != null) {
            List<RefundCauseRes.DataBean> refundCauses = result.getData();
            reasonAdapter.setItems(refundCauses);
        }
    }

    /**
     * 显示选择退款原因弹窗
     */
    private void showReasonDialog() {
        if (dialog == null) {
            View view = View.inflate(this, R.layout.dialog_choose_reason, null);
            closeButton = (Button) view.findViewById(R.id.bt_close);
            reasonListView = (ListView) view.findViewById(R.id.lv_reason);
            reasonListView.setAdapter(reasonAdapter);
            dialog = new Dialog(this, R.style.Dialog_Fullscreen);
            dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        // Reattached on every show; it only dismisses, so the built dialog stays available for
        // reuse.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.x = 0; // 新位置X坐标
        // y is set to the full display height and height to wrap content, offsetting the window
        // downwards; onWindowAttributesChanged then applies these values.
        lp.y = getWindowManager().getDefaultDisplay().getHeight();// 新位置Y坐标
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}
