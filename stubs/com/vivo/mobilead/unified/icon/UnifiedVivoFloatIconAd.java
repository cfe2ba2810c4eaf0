// Stand-in for the vivo ad SDK's float icon: no ad server, it reports loaded and shown.
package com.vivo.mobilead.unified.icon;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

import standin.StandIn;

public class UnifiedVivoFloatIconAd {
    private final Activity mActivity;
    private final UnifiedVivoFloatIconAdListener mListener;

    public UnifiedVivoFloatIconAd(Activity activity, AdParams params, UnifiedVivoFloatIconAdListener listener) {
        mActivity = activity;
        mListener = listener;
    }

    public void loadAd() {
        StandIn.load(mActivity, () -> mListener.onAdReady(), () -> mListener.onAdFailed(new VivoAdError(402, "network unavailable")));
    }

    public void showAd(Activity activity) {
        StandIn.post(activity, () -> mListener.onAdShow());
    }
}
