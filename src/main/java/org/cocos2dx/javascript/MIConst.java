package org.cocos2dx.javascript;

/**
 * The app's log tag, its ad ids (placeholder values: the real ones come with the app's ad account)
 * and the id of the banner container that AppActivity makes.
 */
public class MIConst {
    public static final String DDZTag = "DDZ";

    public static String MImoAppId = "mimo-app-id";
    public static String MimoBannerPositionsId = "mimo-banner-position-id";
    public static String MimoHalfInterstitialPositionId = "mimo-half-interstitial-position-id";
    public static String MimoFullInterstitialPositionId = "mimo-full-interstitial-position-id";
    public static String MimoRVPositionsId = "mimo-reward-video-position-id";

    public static final int frameLayoutId = 1000;
}
