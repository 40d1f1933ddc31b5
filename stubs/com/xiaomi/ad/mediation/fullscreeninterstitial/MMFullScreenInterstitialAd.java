/*
 * Shows a placeholder dialog instead of a real ad; this stub never calls onAdVideoComplete,
 * onAdVideoSkipped or onAdRenderFail, and closing always ends with onAdClosed.
 */
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;

import com.xiaomi.ad.mediation.AdStandIn;

/**
 * Stand-in for the Xiaomi mimo ad SDK's interstitial (not the SDK): showAd opens a full-screen
 * green placeholder with a close button; close ends the ad with onAdClosed.
 */
public class MMFullScreenInterstitialAd {

    public interface FullScreenInterstitialAdInteractionListener {
        void onAdShown(MMFullScreenInterstitialAd ad);

        void onAdClicked(MMFullScreenInterstitialAd ad);

        void onAdVideoComplete(MMFullScreenInterstitialAd ad);

        void onAdClosed(MMFullScreenInterstitialAd ad);

        void onAdVideoSkipped(MMFullScreenInterstitialAd ad);

        void onAdRenderFail(MMFullScreenInterstitialAd ad, int code, String msg);
    }

    private FullScreenInterstitialAdInteractionListener listener;
    private Dialog dialog;

    MMFullScreenInterstitialAd() {
    }

    public void setInteractionListener(FullScreenInterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        final MMFullScreenInterstitialAd ad = this;
        dialog = AdStandIn.showFullScreen(activity, Color.rgb(46, 125, 50), "Interstitial ad", new Runnable() {
            @Override
            public void run() {
                listener.onAdClicked(ad);
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onAdClosed(ad);
            }
        });
        listener.onAdShown(this);
    }

    public void onDestroy() {
        if (dialog != null) {
            dialog.dismiss();
        }
        listener = null;
    }
}
