// Stand-in for the vivo ad SDK's interstitial: no ad server, it reports loaded and shown.
package com.vivo.mobilead.interstitial;

import android.app.Activity;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

import standin.StandIn;

public class VivoInterstitialAd {
    private final Activity mActivity;
    private final IAdListener mListener;

    public VivoInterstitialAd(Activity activity, InterstitialAdParams params, IAdListener listener) {
        mActivity = activity;
        mListener = listener;
    }

    public void load() {
        StandIn.load(mActivity, () -> mListener.onAdReady(), () -> mListener.onAdFailed(new VivoAdError(402, "network unavailable")));
    }

    public void showAd() {
        StandIn.post(mActivity, () -> mListener.onAdShow());
    }
}
