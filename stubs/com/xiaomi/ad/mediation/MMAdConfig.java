/*
 * Holds request settings; reward and insert activities stay unread, since the interstitial and
 * reward loaders ignore the config.
 */
package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Stand-in for the Xiaomi mimo ad SDK's request settings (not the SDK): what the app sets.
 */
public class MMAdConfig {
    public boolean supportDeeplink;
    public int imageWidth;
    public int imageHeight;
    public int viewWidth;
    public int viewHeight;
    public int rewardCount;
    public String rewardName;
    public String userId;

    private ViewGroup bannerContainer;
    private Activity bannerActivity;
    private Activity rewardVideoActivity;
    private Activity insertActivity;

    public void setBannerContainer(ViewGroup bannerContainer) {
        this.bannerContainer = bannerContainer;
    }

    public ViewGroup getBannerContainer() {
        return bannerContainer;
    }

    public void setBannerActivity(Activity bannerActivity) {
        this.bannerActivity = bannerActivity;
    }

    public Activity getBannerActivity() {
        return bannerActivity;
    }

    public void setRewardVideoActivity(Activity rewardVideoActivity) {
        this.rewardVideoActivity = rewardVideoActivity;
    }

    public void setInsertActivity(Activity insertActivity) {
        this.insertActivity = insertActivity;
    }
}
