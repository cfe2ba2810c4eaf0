// Stand-in support: the rules that the SDK stand-ins in stubs/ share (callbacks on the main looper,
// dropped once their activity is destroyed; loads fail without a connected network).
package standin;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public final class StandIn {
    private StandIn() {
    }

    public static void post(Context context, Runnable callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!(context instanceof Activity) || !((Activity) context).isDestroyed()) {
                callback.run();
            }
        });
    }

    /** Posts ready when a network is connected now, else failed, as an ad load does. */
    public static void load(Context context, Runnable ready, Runnable failed) {
        post(context, online(context) ? ready : failed);
    }

    public static boolean online(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
