// Stand-in for the vivo ad SDK's banner: a bar of one colour, no ad server and no refresh.
package com.vivo.mobilead.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

import standin.StandIn;

public class VivoBannerAd {
    private View mAdView;

    public VivoBannerAd(Activity activity, BannerAdParams params, IAdListener listener) {
        if (!StandIn.online(activity)) {
            StandIn.post(activity, () -> listener.onAdFailed(new VivoAdError(402, "network unavailable")));
            return;
        }
        mAdView = new View(activity);
        mAdView.setBackgroundColor(Color.rgb(230, 120, 20));
        int height = (int) (50 * activity.getResources().getDisplayMetrics().density);
        mAdView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        StandIn.post(activity, () -> {
            listener.onAdReady();
            listener.onAdShow();
        });
    }

    public View getAdView() {
        return mAdView;
    }
}
