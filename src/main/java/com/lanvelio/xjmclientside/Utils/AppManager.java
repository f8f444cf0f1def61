/*
 * Holds one shared list of open activities; pages register with addActivity, and finishAllActivity
 * later finishes them all in one pass.
 */
package com.lanvelio.xjmclientside.Utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 下单流程中打开的页面（项目、技师、下单），支付成功后一起关闭
 */
public class AppManager {
    private static AppManager instance;
    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void finishAllActivity() {
        for (Activity activity : activities) {
            activity.finish();
        }
        // Clearing after the loop leaves the list empty, so the next group of pages starts fresh.
        activities.clear();
    }
}
