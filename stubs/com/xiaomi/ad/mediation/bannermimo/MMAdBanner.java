/*
 * Loads no real banner: the context is ignored, and a success yields one placeholder banner made
 * from the config.
 */
package com.xiaomi.ad.mediation.bannermimo;

import android.content.Context;

import com.xiaomi.ad.mediation.AdStandIn;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Xiaomi mimo ad SDK's banner loader (not the SDK): see AdStandIn.
 */
public class MMAdBanner extends AdStandIn {

    public interface BannerAdListener {
        void onBannerAdLoaded(List<MMBannerAd> ads);

        void onBannerAdLoadError(MMAdError error);
    }

    public MMAdBanner(Context context, String positionId) {
        super(positionId);
    }

    public void load(final MMAdConfig config, final BannerAdListener listener) {
        final MMAdError error = loadError();
        post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    listener.onBannerAdLoadError(error);
                } else {
                    listener.onBannerAdLoaded(Collections.singletonList(new MMBannerAd(config)));
                }
            }
        });
    }
}
