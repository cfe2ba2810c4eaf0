// Stand-in for the remote switch of native ads: no switch service, it answers on (1), every 30 s.
package com.l.z.m;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class q {
    private static String sAppId;
    private static String sChannel;

    public static void t(Context context, Activity activity, String appId, String channel) {
        sAppId = appId;
        sChannel = channel;
        Log.i("q", "appId " + appId + " channel " + channel);
    }

    public static int Control() {
        return 1;
    }

    public static int endsaShow() {
        return 30;
    }
}
