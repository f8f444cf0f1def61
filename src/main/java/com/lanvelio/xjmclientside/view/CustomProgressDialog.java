package com.lanvelio.xjmclientside.view;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

import com.lanvelio.xjmclientside.MyApplication;

/**
 * 全局加载框，显示在当前的 Activity 上
 */
public class CustomProgressDialog {

    private static CustomProgressDialog instance;
    private Dialog dialog;

    public static CustomProgressDialog getInstance() {
        if (instance == null) {
            instance = new CustomProgressDialog();
        }
        return instance;
    }

    public void show() {
        Activity activity = MyApplication.getInstance().getCurrentActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (dialog == null || dialog.getOwnerActivity() != activity) {
            dismiss();
            dialog = new Dialog(activity);
            dialog.setOwnerActivity(activity);
            dialog.setCancelable(false);
            dialog.setContentView(new ProgressBar(activity));
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing() && !dialog.getOwnerActivity().isDestroyed()) {
            dialog.dismiss();
        }
    }
}
