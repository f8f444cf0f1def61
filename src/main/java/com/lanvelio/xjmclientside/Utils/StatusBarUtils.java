/*
 * Lets activity content draw under the status bar and sets the bar's colour. setStatusBarTint
 * turns off fitsSystemWindows on the content root and adds the translucent-status flag on KitKat
 * and later. On Lollipop and later it colours the bar either plain black or darkened through
 * blendColor. On KitKat it instead removes a view marked by a true Boolean tag on the decor view
 * and takes the status-bar height back out of the content's top margin.
 */
package com.lanvelio.xjmclientside.Utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class StatusBarUtils {
    //沉浸式状态栏属性
    private static final int statusBarColor = Color.parseColor("#000000");
    //按透明度加深颜色，结果不透明
    private static int blendColor(int color, int alpha) {
        // Example: with alpha 0x70 (112), factor is 1 - 112/255 ≈ 0.561, so a channel of 200
        // becomes (int)(200 × 0.561 + 0.5) = 112.
        float factor = 1 - alpha / 255f;
        int r = (int) ((color >> 16 & 0xFF) * factor + 0.5);
        int g = (int) ((color >> 8 & 0xFF) * factor + 0.5);
        int b = (int) ((color & 0xFF) * factor + 0.5);
        // The alpha byte is forced to 0xFF, so the result is always opaque.
        return 0XFF << 24 | (r << 16) | (g << 8) | b;
    }
    //获取状态栏尺寸
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        //获取状态栏高度的资源字段ID
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        //根据资源ID获取响应的尺寸值
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelOffset(resourceId);

        }
        return result;
    }
    //以非中间态调用setStatusBarTint
    public static void setTranslucentStatus(Activity activity) {
        setStatusBarTint(activity, false);
    }
    //使内容根布局fitSystemWindows == false，并设置状态栏
    public static void setStatusBarTint(Activity activity, boolean midStatusBar) {

        Window window = activity.getWindow();
        ViewGroup contentFrame = (ViewGroup) activity.findViewById(android.R.id.content);
        View decorChild = contentFrame.getChildAt(0);
        if (decorChild != null) {
            // Without this, the root view would pad itself below the status bar instead of drawing
            // under it.
            ViewCompat.setFitsSystemWindows(decorChild, false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = getStatusBarHeight(activity);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // setStatusBarColor only takes effect while the window draws its own system bar
                // backgrounds.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                if (midStatusBar) {
                    //中间态         处理状态栏颜色
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.setStatusBarColor(statusBarColor);
                } else {
                    //状态栏加深半透明   处理状态栏颜色
                    window.setStatusBarColor(blendColor(statusBarColor, 0x70));
                }
                if (decorChild != null) {
                    // Insets are dispatched again so the root view picks up its changed
                    // fitsSystemWindows setting.
                    ViewCompat.requestApplyInsets(decorChild);
                }
            } else {
                ViewGroup decorView = (ViewGroup) window.getDecorView();
                // A true Boolean tag marks an earlier change to this layout. Setting the tag to
                // false afterwards means the undo runs only once.
                if (decorView.getTag() != null && decorView.getTag() instanceof Boolean && ((Boolean) decorView.getTag()).booleanValue()) {
                    contentFrame.removeView(decorView.getChildAt(0));
                    View decorChild2 = contentFrame.getChildAt(0);
                    if (decorChild2 != null) {
                        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) decorChild2.getLayoutParams();
                        // The margin is reduced only when it is at least the bar height, so it
                        // never goes negative.
                        if (lp != null && lp.topMargin >= statusBarHeight) {
                            lp.topMargin -= statusBarHeight;
                            decorChild2.setLayoutParams(lp);
                        }
                    }
                    decorView.setTag(false);
                }
            }
        }
    }
}
