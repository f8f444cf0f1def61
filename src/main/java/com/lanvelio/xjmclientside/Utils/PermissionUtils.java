/*
 * Maps small integer codes to runtime permissions through the PERMISSIONS table. Callers pass
 * codes to getDenied to learn which permissions are still missing, then pass that result to
 * request. The answer arrives in the activity's onRequestPermissionsResult under the same
 * requestCode.
 */
package com.lanvelio.xjmclientside.Utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限，按编号申请
 */
public class PermissionUtils {

    /**
     * Codes are indexes into this array, so reordering it changes which permission every existing
     * code means; for example, code 4 is CAMERA.
     */
    public static final String[] PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.GET_ACCOUNTS,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * 权限全部授予后回调
     */
    public interface PermissionCallback {
        void onGranted(int... permissionCodes);
    }

    /**
     * 返回尚未授予的权限
     */
    public static String[] getDenied(Activity activity, int[] codes) {
        List<String> denied = new ArrayList<>();
        for (int code : codes) {
            // A code outside 0 to 8 throws ArrayIndexOutOfBoundsException here.
            if (ContextCompat.checkSelfPermission(activity, PERMISSIONS[code]) != PackageManager.PERMISSION_GRANTED) {
                denied.add(PERMISSIONS[code]);
            }
        }
        // An empty array means every permission asked for is already granted.
        return denied.toArray(new String[0]);
    }

    /**
     * 申请权限，结果回到 Activity.onRequestPermissionsResult
     */
    public static void request(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
