/*
 * Finds the running process whose pid equals this process's own pid and returns its name; gives
 * null when the activity service or its process list is unavailable, or when no entry matches.
 */
package com.lanvelio.xjmclientside.Utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

/**
 * 进程工具类
 */
public class ProcessUtils {

    /**
     * 获取当前进程名，找不到时返回 null
     */
    public static String getCurrentProcessName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null || manager.getRunningAppProcesses() == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            if (info.pid == Process.myPid()) {
                return info.processName;
            }
        }
        return null;
    }
}
