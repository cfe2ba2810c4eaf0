// Stand-in for the vivo ad SDK's rewarded video: no ad server, a shown video is watched to its end and closed.
package com.vivo.mobilead.video;

import android.app.Activity;

import com.vivo.ad.video.VideoAdListener;

import standin.StandIn;

public class VivoVideoAd {
    private final Activity mActivity;
    private final VideoAdListener mListener;

    public VivoVideoAd(Activity activity, VideoAdParams params, VideoAdListener listener) {
        mActivity = activity;
        mListener = listener;
    }

    public void loadAd() {
        StandIn.load(mActivity, () -> mListener.onAdLoad(), () -> mListener.onNetError("network unavailable"));
    }

    public void showAd(Activity activity) {
        StandIn.post(activity, () -> {
            mListener.onVideoStart();
            mListener.onVideoCompletion();
            mListener.onVideoCloseAfterComplete();
        });
    }
}
