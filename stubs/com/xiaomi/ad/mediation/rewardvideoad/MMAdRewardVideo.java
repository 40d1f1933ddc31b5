/*
 * Loads no real video: the context and config are ignored, and a success yields a fresh
 * placeholder reward ad.
 */
package com.xiaomi.ad.mediation.rewardvideoad;

import android.content.Context;

import com.xiaomi.ad.mediation.AdStandIn;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

/**
 * Stand-in for the Xiaomi mimo ad SDK's reward video loader (not the SDK): see AdStandIn.
 */
public class MMAdRewardVideo extends AdStandIn {

    public interface RewardVideoAdListener {
        void onRewardVideoAdLoaded(MMRewardVideoAd ad);

        void onRewardVideoAdLoadError(MMAdError error);
    }

    public MMAdRewardVideo(Context context, String positionId) {
        super(positionId);
    }

    public void load(MMAdConfig config, final RewardVideoAdListener listener) {
        final MMAdError error = loadError();
        post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    listener.onRewardVideoAdLoadError(error);
                } else {
                    listener.onRewardVideoAdLoaded(new MMRewardVideoAd());
                }
            }
        });
    }
}
