package demo;

import android.app.Activity;

import layaair.game.IMarket.IPluginRuntimeProxy;

/**
 * Answers the engine's questions about its host. Only the cache folder is known; other keys give
 * null.
 */
public class RuntimeProxy implements IPluginRuntimeProxy {
    private Activity mActivity;

    public RuntimeProxy(Activity activity) {
        mActivity = activity;
    }

    @Override
    public Object laya_get_value(String key) {
        // Only the exact, case-sensitive key "CacheDir" is answered; a null key also gives null
        // rather than throwing.
        if ("CacheDir".equals(key)) {
            return mActivity.getCacheDir().toString();
        }
        return null;
    }
}
