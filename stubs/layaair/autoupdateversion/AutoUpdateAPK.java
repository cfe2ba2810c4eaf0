// Stand-in for the LayaAir APK updater: there is no update server, so it reports "no newer APK" (1).
package layaair.autoupdateversion;

import android.content.Context;
import android.webkit.ValueCallback;

import standin.StandIn;

public class AutoUpdateAPK {
    public AutoUpdateAPK(Context context, ValueCallback<Integer> callback) {
        StandIn.post(context, () -> callback.onReceiveValue(1));
    }
}
