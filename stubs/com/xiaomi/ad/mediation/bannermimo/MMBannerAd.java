package com.xiaomi.ad.mediation.bannermimo;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.AdStandIn;
import com.xiaomi.ad.mediation.MMAdConfig;

/**
 * Stand-in for the Xiaomi mimo ad SDK's banner (not the SDK): show puts a blue placeholder of the
 * config's view size into the config's container; a click on it is the ad's click.
 */
public class MMBannerAd {

    public interface AdBannerActionListener {
        void onAdShow();

        void onAdClicked();

        void onAdDismissed();

        void onAdRenderFail(int code, String msg);
    }

    private final MMAdConfig config;
    private View view;

    MMBannerAd(MMAdConfig config) {
        this.config = config;
    }

    public void show(final AdBannerActionListener listener) {
        ViewGroup container = config.getBannerContainer();
        if (container == null || config.getBannerActivity() == null) {
            listener.onAdRenderFail(AdStandIn.ERROR_NO_CONTAINER, "no banner container");
            return;
        }
        view = AdStandIn.placeholder(config.getBannerActivity(), Color.rgb(21, 101, 192), "Banner ad",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onAdClicked();
                    }
                });
        container.addView(view, new ViewGroup.LayoutParams(config.viewWidth, config.viewHeight));
        listener.onAdShow();
    }

    public void destroy() {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
    }
}
