package com.lanvelio.xjmclientside.mvp.view.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

import com.lanvelio.xjmclientside.MyApplication;
import com.lanvelio.xjmclientside.Utils.PermissionUtils;

/**
 * Activity 基类：向 MyApplication 注册自己，并按编号申请运行时权限
 */
public class BaseActivity extends AppCompatActivity {

    private static final int REQUEST_PERMISSIONS = 1000;
    private int[] permissionCodes;
    private PermissionUtils.PermissionCallback permissionCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getInstance().registerActivity(this);
    }

    @Override
    protected void onDestroy() {
        MyApplication.getInstance().unregisterActivity(this);
        super.onDestroy();
    }

    /**
     * 检查权限，全部授予后回调 callback，否则先向用户申请
     */
    public void checkPermissions(int[] codes, PermissionUtils.PermissionCallback callback) {
        String[] denied = PermissionUtils.getDenied(this, codes);
        if (denied.length == 0) {
            callback.onGranted(codes);
            return;
        }
        permissionCodes = codes;
        permissionCallback = callback;
        PermissionUtils.request(this, denied, REQUEST_PERMISSIONS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSIONS || permissionCallback == null) {
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        permissionCallback.onGranted(permissionCodes);
    }
}
