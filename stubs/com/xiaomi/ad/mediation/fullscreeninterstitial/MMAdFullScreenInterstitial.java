/*
 * Loads no real interstitial: the context and config are both ignored, and a success yields a
 * fresh placeholder ad.
 */
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.content.Context;

import com.xiaomi.ad.mediation.AdStandIn;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

/**
 * Stand-in for the Xiaomi mimo ad SDK's interstitial loader (not the SDK): see AdStandIn.
 */
public class MMAdFullScreenInterstitial extends AdStandIn {

    public interface FullScreenInterstitialAdListener {
        void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad);

        void onFullScreenInterstitialAdLoadError(MMAdError error);
    }

    public MMAdFullScreenInterstitial(Context context, String positionId) {
        super(positionId);
    }

    public void load(MMAdConfig config, final FullScreenInterstitialAdListener listener) {
        final MMAdError error = loadError();
        post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    listener.onFullScreenInterstitialAdLoadError(error);
                } else {
                    listener.onFullScreenInterstitialAdLoaded(new MMFullScreenInterstitialAd());
                }
            }
        });
    }
}
