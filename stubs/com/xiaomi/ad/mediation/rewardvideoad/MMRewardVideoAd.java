/*
 * Plays no video: closing the placeholder at any time reports completion and a reward, and this
 * stub never calls onAdError or onAdVideoSkipped.
 */
package com.xiaomi.ad.mediation.rewardvideoad;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;

import com.xiaomi.ad.mediation.AdStandIn;
import com.xiaomi.ad.mediation.MMAdError;

/**
 * Stand-in for the Xiaomi mimo ad SDK's reward video (not the SDK): showAd opens a full-screen
 * orange placeholder with a close button; close ends the watched video with onAdVideoComplete,
 * onAdReward and onAdClosed.
 */
public class MMRewardVideoAd {

    public interface RewardVideoAdInteractionListener {
        void onAdShown(MMRewardVideoAd ad);

        void onAdClicked(MMRewardVideoAd ad);

        void onAdError(MMRewardVideoAd ad, MMAdError error);

        void onAdVideoComplete(MMRewardVideoAd ad);

        void onAdClosed(MMRewardVideoAd ad);

        void onAdReward(MMRewardVideoAd ad, MMAdReward reward);

        void onAdVideoSkipped(MMRewardVideoAd ad);
    }

    private RewardVideoAdInteractionListener listener;
    private Dialog dialog;

    MMRewardVideoAd() {
    }

    public void setInteractionListener(RewardVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        final MMRewardVideoAd ad = this;
        dialog = AdStandIn.showFullScreen(activity, Color.rgb(230, 81, 0), "Reward video ad", new Runnable() {
            @Override
            public void run() {
                listener.onAdClicked(ad);
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onAdVideoComplete(ad);
                listener.onAdReward(ad, new MMAdReward());
                listener.onAdClosed(ad);
            }
        });
        listener.onAdShown(this);
    }

    public void destroy() {
        if (dialog != null) {
            dialog.dismiss();
        }
        listener = null;
    }
}
