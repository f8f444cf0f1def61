/*
 * Shows a full-screen confirmation dialog whose layout and confirm action depend on an integer
 * type given at construction. onCreate inflates one of three layouts, builds the RequestParams
 * helper, then looks up the buttons and attaches listeners, in that order, because initView and
 * initListener need the inflated content. Pressing confirm builds a parameter map from the stored
 * id and sends one of four requests through the ApiPresenter. On success the optional
 * CollectListener is told to refresh and the dialog closes, while cancel or an unconsumed touch
 * just dismisses it.
 */
package com.lanvelio.xjmclientside.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.lanvelio.xjmclientside.BaseDataCallback;
import com.lanvelio.xjmclientside.R;
import com.lanvelio.xjmclientside.Utils.ToastUtils;
import com.lanvelio.xjmclientside.network.RequestParams;
import com.lanvelio.xjmclientside.entity.CollectRes;
import com.lanvelio.xjmclientside.entity.TokenRes;
import com.lanvelio.xjmclientside.entity.impl.CollectListener;
import com.lanvelio.xjmclientside.mvp.presenter.ApiPresenter;
import com.lanvelio.xjmclientside.mvp.contract.RequestPresenter;

import java.util.HashMap;

public class CanCleDialog extends Dialog implements View.OnClickListener {
    Context context;
    private Button bt_que;
    private Button bt_cancel;
    // Selects both the layout and the request sent on confirm (1 to 4)
    private int dialogType = 0;
    /**
     * Key for every request: passed to buildUserTidParams for type 1, buildOrderTokenParams for
     * types 2 and 3, and buildOrderSnParams for type 4.
     */
    private String id;
    /**
     * May be null; every success path checks it before calling refresh.
     */
    private CollectListener collectListener;
    private RequestParams paramsBuilder;
    /**
     * Assigned in initView, so it only exists once onCreate has run.
     */
    RequestPresenter dataPresenter;

    /**
     * Only stores its arguments; no views exist until onCreate runs when the dialog is first
     * shown.
     */
    public CanCleDialog(Context context, String id, int dialogType, CollectListener collectListener) {
        super(context);
        this.context = context;
        this.id = id;
        this.collectListener = collectListener;
        this.dialogType = dialogType;
    }

    private void initListener() {
        // Type 3 reuses the delete layout, so its confirm label is replaced here to match the
        // cancel-order text set in onCreate; this needs bt_que already found by initView.
        if (dialogType == 3) {
            bt_que.setText("确定取消");
        }
        bt_que.setOnClickListener(this);
        bt_cancel.setOnClickListener(this);
    }

    private void initView() {
        dataPresenter = new ApiPresenter(context);
        bt_que = findViewById(R.id.bt_que);
        bt_cancel = findViewById(R.id.bt_cancel);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_que:
                // The branches differ only in the param builder, the presenter call and the
                // response type. The dialog stays open until a success arrives, so a failed
                // request leaves it on screen for another try.
                if (dialogType == 1) {
                    HashMap<String, Object> params = paramsBuilder.buildUserTidParams(id);
                    dataPresenter.cancelCollect(params, new BaseDataCallback<CollectRes>() {
                        @Override
                        public void loadingDataError(Throwable t) {
                            ToastUtils.showToast(t.getMessage());
                        }

                        @Override
                        public void loadingDataSuccess(CollectRes collectRes) {
                            // Refresh runs before dismiss so the caller can reload whatever the
                            // confirmed action changed.
                            if (collectListener != null)
                                collectListener.refresh();
                            ToastUtils.showToast(collectRes.getMessage());
                            dismiss();
                        }
                    });
                } else if (dialogType == 2) {
                    HashMap<String, Object> params = paramsBuilder.buildOrderTokenParams(id);
                    dataPresenter.requestDeleteOrder(params, new BaseDataCallback<TokenRes>() {
                        @Override
                        public void loadingDataError(Throwable t) {
                            super.loadingDataError(t);
                        }

                        @Override
                        public void loadingDataSuccess(TokenRes tokenRes) {
                            if (collectListener != null)
                                collectListener.refresh();
                            ToastUtils.showToast(tokenRes.getMessage());
                            dismiss();
                        }
                    });
                } else if (dialogType == 3) {
                    HashMap<String, Object> params = paramsBuilder.buildOrderTokenParams(id);
                    dataPresenter.cancelOrder(params, new BaseDataCallback<TokenRes>() {
                        @Override
                        public void loadingDataError(Throwable t) {
                            super.loadingDataError(t);
                        }

                        @Override
                        public void loadingDataSuccess(TokenRes tokenRes) {
                            if (collectListener != null)
                                collectListener.refresh();
                            ToastUtils.showToast(tokenRes.getMessage());
                            dismiss();
                        }
                    });
                } else if (dialogType == 4) {
                    HashMap<String, Object> params = paramsBuilder.buildOrderSnParams(id);
                    dataPresenter.requestEndService(params, new BaseDataCallback<TokenRes>() {
                        @Override
                        public void loadingDataError(Throwable t) {
                            super.loadingDataError(t);
                        }

                        @Override
                        public void loadingDataSuccess(TokenRes tokenRes) {
                            // Unlike the other types, ending service shows no toast on success.
                            if (collectListener != null)
                                collectListener.refresh();
                            dismiss();
                        }
                    });
                }
                break;
            // Cancel sends no request and does not call refresh.
            case R.id.bt_cancel:
                dismiss();
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, which is why it runs first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // paramsBuilder is only created here, so onClick relies on the dialog having been shown
        // before confirm can be pressed.
        paramsBuilder = new RequestParams(context);
        // Removes the default dialog background so only the inflated layout is drawn.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View view = null;
        // Types 2 and 3 share delete_dialog, and type 3 only swaps the explanation text, so both
        // keep the button ids initView looks up.
        switch (dialogType) {
            case 1: {
                view = View.inflate(context, R.layout.cancle_dialog, null);
                break;
            }
            case 2: {
                view = View.inflate(context, R.layout.delete_dialog, null);
                break;
            }
            case 3: {
                view = View.inflate(context, R.layout.delete_dialog, null);
                TextView tv_explain = view.findViewById(R.id.tv_explain);
                tv_explain.setText("您确定取消订单吗？");
                break;
            }
            case 4: {
                view = View.inflate(context, R.layout.end_serve, null);
                break;
            }
        }
        setContentView(view);
        // Applied after setContentView to stretch the window over the whole screen, so touches
        // around the content land on the dialog and reach onTouchEvent.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        initView();
        initListener();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch no child view consumes, such as on the empty area of the full-screen window,
        // closes the dialog; the buttons handle their own clicks.
        dismiss();
        return super.onTouchEvent(event);
    }
}
