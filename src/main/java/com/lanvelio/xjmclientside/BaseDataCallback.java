/*
 * Base listener for a data load: subclasses handle success, while the error and empty-data paths
 * both dismiss the shared progress dialog and end with the finalCallBack hook, which does nothing
 * unless overridden.
 */
package com.lanvelio.xjmclientside;

import com.lanvelio.xjmclientside.Utils.ToastUtils;
import com.lanvelio.xjmclientside.view.CustomProgressDialog;

/**
 * 数据加载监听
 */
public abstract class BaseDataCallback<T> {

    /**
     * 数据加载成功
     *
     * @param data 回到的数据
     */
    public abstract void loadingDataSuccess(T data);

    /**
     * 数据加载失败
     *
     * @param throwable 异常信息
     */
    public void loadingDataError(Throwable throwable) {
        ToastUtils.showToast(throwable.getMessage());
        CustomProgressDialog.getInstance().dismiss();
        finalCallBack();
    }

    /**
     * 空数据回调
     */
    public void emptyData() {
        CustomProgressDialog.getInstance().dismiss();
        finalCallBack();
    }

    /**
     * 结束回调
     */
    public void finalCallBack() {
    }
}
