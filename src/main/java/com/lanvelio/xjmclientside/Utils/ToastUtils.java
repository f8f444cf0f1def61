/*
 * Shows app-wide toasts through one shared Toast built on the application context and gated by the
 * enabled flag. It also turns map-service error codes into Chinese messages that are toasted and
 * written to the log. For each known code, showAMapError throws an AMapException carrying that
 * code's message and displays it in its own catch block. Unknown codes take the default branch
 * with a generic message. Both paths end in printErrorDetails, which logs a fixed banner under the
 * AMAP_ERROR tag.
 */
package com.lanvelio.xjmclientside.Utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.amap.api.services.core.AMapException;
import com.lanvelio.xjmclientside.MyApplication;

/**
 * The Class ToastUtils.
 */
public class ToastUtils {

    /**
     * Whether toasts are shown.
     */
    public static boolean enabled = true;

    /**
     * The toast.
     */
    private static Toast toast;

    /**
     * 显示吐丝.
     *
     * @param text the text
     */
    public static void showToast(int text) {
        // text is a string resource id; when enabled is false nothing is shown.
        if (enabled) {
            displayToast(text, Toast.LENGTH_LONG);
        }
    }

    /**
     * Display toast.
     *
     * @param text     the text
     * @param duration the duration
     */
    private static void displayToast(int text, int duration) {
        // The Toast is created once and reused. Later calls only change its text, so a new message
        // replaces the one on screen instead of queuing, and the duration given at creation stays
        // for every later message.
        if (toast == null) {
            // Built on the application context, so it can be shown without an Activity.
            toast = Toast.makeText(MyApplication.getInstance(), text,
                    duration);
        } else {
            toast.setText(text);
        }
        // Runs for both a new and a reused Toast, redisplaying it with the new text.
        toast.show();
    }

    /**
     * 方法描述 : 对错误码进行分类讨论并打印
     */
    public static void showAMapError(Context context, int errCode) {
        try {
            // Each known code throws an AMapException with its message, so a single catch block
            // displays and logs it; for example, 1002 shows the invalid-or-expired-key message.
            // Codes between the listed ones, such as 1805, fall to default.
            switch (errCode) {
                case 1001:
                    throw new AMapException("用户签名未通过");
                case 1002:
                    throw new AMapException("用户key不正确或过期");
                case 1003:
                    throw new AMapException("请求服务不存在");
                case 1004:
                    throw new AMapException("访问已超出日访问量");
                case 1005:
                    throw new AMapException("用户访问过于频繁");
                case 1006:
                    throw new AMapException("用户IP无效");
                case 1007:
                    throw new AMapException("用户域名无效");
                case 1008:
                    throw new AMapException("用户MD5安全码未通过");
                case 1009:
                    throw new AMapException("请求key与绑定平台不符");
                case 1010:
                    throw new AMapException("IP访问超限");
                case 1011:
                    throw new AMapException("服务不支持https请求");
                case 1012:
                    throw new AMapException("权限不足，服务请求被拒绝");
                case 1013:
                    throw new AMapException("开发者删除了key，key被删除后无法正常使用");
                case 1100:
                    throw new AMapException("请求服务响应错误");
                case 1101:
                    throw new AMapException("引擎返回数据异常");
                case 1102:
                    throw new AMapException("服务端请求链接超时");
                case 1103:
                    throw new AMapException("读取服务结果超时");
                case 1200:
                    throw new AMapException("请求参数非法");
                case 1201:
                    throw new AMapException("缺少必填参数");
                case 1202:
                    throw new AMapException("请求协议非法");
                case 1203:
                    throw new AMapException("其他未知错误");
                case 1800:
                    throw new AMapException("没有对应的错误");
                case 1801:
                    throw new AMapException("协议解析错误 - ProtocolException");
                case 1802:
                    throw new AMapException("socket 连接超时 - SocketTimeoutException");
                case 1803:
                    throw new AMapException("url异常 - MalformedURLException");
                case 1804:
                    throw new AMapException("未知主机 - UnKnowHostException");
                case 1806:
                    throw new AMapException("http或socket连接失败 - ConnectionException");
                case 1900:
                    throw new AMapException("未知错误");
                case 1901:
                    throw new AMapException("无效的参数 - IllegalArgumentException");
                case 1902:
                    throw new AMapException("IO 操作异常 - IOException");
                case 1903:
                    throw new AMapException("空指针异常 - NullPointException");
                case 2000:
                    throw new AMapException("tableID格式不正确不存在");
                case 2001:
                    throw new AMapException("ID不存在");
                case 2002:
                    throw new AMapException("服务器维护中");
                case 2003:
                    throw new AMapException("key对应的tableID不存在");
                case 2100:
                    throw new AMapException(
                            "找不到对应的userid信息,请检查您提供的userid是否存在");
                case 2101:
                    throw new AMapException("App key未开通“附近”功能,请注册附近KEY");
                case 2200:
                    throw new AMapException("已开启自动上传");
                case 2201:
                    throw new AMapException("USERID非法");
                case 2202:
                    throw new AMapException("NearbyInfo对象为空");
                case 2203:
                    throw new AMapException("两次单次上传的间隔低于7秒");
                case 2204:
                    throw new AMapException("Point为空，或与前次上传的相同");
                case 3000:
                    throw new AMapException(
                            "规划点（包括起点、终点、途经点）不在中国陆地范围内");
                case 3001:
                    throw new AMapException("规划点（起点、终点、途经点）附近搜不到路");
                case 3002:
                    throw new AMapException("路线计算失败，通常是由于道路连通关系导致");
                case 3003:
                    throw new AMapException("起点终点距离过长");
                case 4000:
                    throw new AMapException("短串分享认证失败");
                case 4001:
                    throw new AMapException("短串请求失败");
                default:
                    // Example: errCode 9999 shows "查询失败：9999". This toast uses the caller's
                    // context, not the shared Toast, and does not check enabled.
                    Toast.makeText(context, "查询失败：" + errCode, Toast.LENGTH_LONG)
                            .show();
                    printErrorDetails("查询失败", errCode);
                    break;
            }
        } catch (Exception e) {
            // Every exception from the try block ends here, including the deliberate ones, and its
            // message is toasted through the caller's context.
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
            printErrorDetails(e.getMessage(), errCode);
        }
    }

    /**
     * Same as the resource-id version, but for literal text; both overloads share the single
     * Toast.
     */
    public static void showToast(CharSequence text) {
        if (enabled) {
            displayToast(text, Toast.LENGTH_LONG);
        }
    }

    /**
     * Display toast.
     *
     * @param text     the text
     * @param duration the duration
     */
    private static void displayToast(CharSequence text, int duration) {
        // Mirrors the int version, so both overloads create, update and show the same Toast
        // object.
        if (toast == null) {
            toast = Toast.makeText(MyApplication.getInstance(), text,
                    duration);
        } else {
            toast.setText(text);
        }
        toast.show();
    }

    private static void logError(String errInfo) {
        // Every banner line goes to the AMAP_ERROR tag at info level.
        Log.i("AMAP_ERROR", errInfo);
    }

    private static void printErrorDetails(String errInfo, int errorResult) {
        // Logs a banner: a padded title, the message, the error code, then a pointer to the map
        // service's public error-code page for looking up the code.
        logError("                                   错误信息                                     ");
        logError(errInfo);
        logError("错误码: " + errorResult);
        logError("                                                                               ");
        logError("如果需要更多信息，请根据错误码到以下地址进行查询");
        logError("  http://lbs.amap.com/api/android-sdk/guide/map-tools/error-code/");
        logError("如若仍无法解决问题，请将全部log信息提交到工单系统，多谢合作");
    }
}
