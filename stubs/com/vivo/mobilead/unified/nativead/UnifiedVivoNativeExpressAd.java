// Stand-in for the vivo ad SDK's native express ad: no ad server, a ready ad is a block of one colour.
package com.vivo.mobilead.unified.nativead;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

import standin.StandIn;

public class UnifiedVivoNativeExpressAd {
    private final Activity mActivity;
    private final AdParams mParams;
    private final UnifiedVivoNativeExpressAdListener mListener;

    public UnifiedVivoNativeExpressAd(Activity activity, AdParams params, UnifiedVivoNativeExpressAdListener listener) {
        mActivity = activity;
        mParams = params;
        mListener = listener;
    }

    // The view is made in the posted callback, on the main thread: loadAd may come from a Timer.
    public void loadAd() {
        StandIn.load(mActivity, () -> mListener.onAdReady(new VivoNativeExpressView(mActivity, mParams, mListener)),
                () -> mListener.onAdFailed(new VivoAdError(402, "network unavailable")));
    }
}
