// Stand-in for the vivo union SDK (account sign-in and exit dialog): no account server, one stand-in account.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

import standin.StandIn;

public class VivoUnionSDK {
    private static final String TAG = "VivoUnionSDK";
    private static VivoAccountCallback sAccountCallback;

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        Log.i(TAG, "registerAccountCallback");
        sAccountCallback = callback;
    }

    public static void login(Activity activity) {
        Log.i(TAG, "login");
        new AlertDialog.Builder(activity).setTitle("vivo 账号登录").setCancelable(false)
                .setPositiveButton("登录", (dialog, which) -> sAccountCallback.onVivoAccountLogin("standin-open-id", "standin-token", "vivo 用户"))
                .setNegativeButton("取消", (dialog, which) -> sAccountCallback.onVivoAccountLoginCancel()).show();
    }

    public static void getRealNameInfo(Activity activity, VivoRealNameInfoCallback callback) {
        Log.i(TAG, "getRealNameInfo");
        // Every query answers with real-name verification present and an age of 18 in this stub,
        // whereas the vivo SDK reports the signed-in account's own status.
        StandIn.post(activity, () -> callback.onGetRealNameInfoSucc(true, 18));
    }

    public static void exit(Activity activity, VivoExitCallback callback) {
        new AlertDialog.Builder(activity).setTitle("退出游戏?")
                .setPositiveButton("退出", (dialog, which) -> callback.onExitConfirm())
                .setNegativeButton("取消", (dialog, which) -> callback.onExitCancel()).show();
    }
}
