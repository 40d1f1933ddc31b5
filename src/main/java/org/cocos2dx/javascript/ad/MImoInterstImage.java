/*
 * Loads and shows a full-screen interstitial ad through the ad mediation SDK and reports some
 * outcomes to the game script through MImoManager.returnAdClick. The loader is built when the
 * object is constructed, so AppActivity.Get() must already return the activity; createAdWorker
 * then creates it and starts the first load on the UI thread. The shared listener publishes loaded
 * ads and load errors to two LiveData holders. showAD shows the held ad, or starts a load if none
 * is held. AppActivity's interShowing flag is set while an ad is on screen and cleared on close,
 * skip or render failure, each of which also starts the next load.
 */
package org.cocos2dx.javascript.ad;

import android.arch.lifecycle.MutableLiveData;
import android.util.Log;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.MIConst;

public class MImoInterstImage implements MImoInterface{
    /**
     * Built at construction time from the application context and the configured position id;
     * every load goes through this one instance.
     */
    private MMAdFullScreenInterstitial mHorHalfVideoImgInterstitialAd = new  MMAdFullScreenInterstitial(AppActivity.Get().getApplication(),
            MIConst.MimoHalfInterstitialPositionId);
    /**
     * Holds the loaded ad that is waiting to be shown; it is cleared once the ad is shown, so a
     * shown ad is never shown again.
     */
    private MutableLiveData<MMFullScreenInterstitialAd> mAd = new MutableLiveData<>();
    /**
     * Holds the latest load error, reachable through getAdError.
     */
    private MutableLiveData<MMAdError> mAdError = new MutableLiveData<>();
    /**
     * Shared by every load. setValue is LiveData's main-thread setter, so these callbacks must
     * arrive on the main thread.
     */
    private MMAdFullScreenInterstitial.FullScreenInterstitialAdListener mFullScreenInterstitialAdListener =
            new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
                @Override
                public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad) {
                    if (ad == null) {
                        // A success callback with a null ad is recorded as an error with code
                        // -100, so a null ad is never stored as loaded.
                        mAdError.setValue(new MMAdError(-100));
                    } else {
                        Log.d(MIConst.DDZTag,"插屏加载成功");
                        mAd.setValue(ad);
                    }
                }

                @Override
                public void onFullScreenInterstitialAdLoadError(MMAdError error) {
                    mAdError.setValue(error);
                    Log.d(MIConst.DDZTag,"插屏加载失败"+error);
                }
            };

    @Override
    public void createAdWorker() {
        AppActivity.Get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // While the flag is still set, the loader is neither created nor loaded;
                    // instead the flag is cleared and the script receives onAdFailedIntersititial
                    // as both status and param.
                    if (AppActivity.Get().interShowing) {
                        AppActivity.Get().interShowing = false;
                        MImoManager.returnAdClick("onAdFailedIntersititial", "onAdFailedIntersititial");
                        return;
                    }

                    Log.v(MIConst.DDZTag, "创建插屏的ID" + MIConst.MimoHalfInterstitialPositionId);
                    // onCreate has to precede the first load, which is started right after it.
                    mHorHalfVideoImgInterstitialAd.onCreate();
                    loadAD();
                } catch (Exception e) {
                    Log.e(MIConst.DDZTag, "MimoInterstitial createAdWorker error:" + e.getMessage());
                    e.printStackTrace();
                }
            }
        });
    }
    public MutableLiveData<MMFullScreenInterstitialAd> getAd() {
        return mAd;
    }

    public MutableLiveData<MMAdError> getAdError() {
        return mAdError;
    }
    @Override
    public void loadAD() {
        try {
            Log.d(MIConst.DDZTag, "加载创建插屏模板");
            MMAdConfig adConfig = new MMAdConfig();
            adConfig.supportDeeplink = true;
            // A 1080 by 1920 image and view size are requested, which is taller than it is wide.
            adConfig.imageHeight = 1920;
            adConfig.imageWidth = 1080;
            adConfig.viewWidth = 1080;
            adConfig.viewHeight = 1920;
            adConfig.setInsertActivity(AppActivity.Get());
            //插屏广告方法加载
            mHorHalfVideoImgInterstitialAd.load(adConfig, mFullScreenInterstitialAdListener);
        } catch (Exception e) {
            Log.e(MIConst.DDZTag,"MimoInterstitial loadAD error:"+e.getMessage());
        }
    }

    @Override
    public void showAD() {
        AppActivity.Get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // While the flag is still set, no ad is shown; instead the flag is cleared and
                    // the script receives onAdDismissedIntersititial with param 0.
                    if (AppActivity.Get().interShowing) {
                        AppActivity.Get().interShowing = false;
                        MImoManager.returnAdClick("onAdDismissedIntersititial", "0");
                        return;
                    }
                    Log.v(MIConst.DDZTag, "MimoInterstitial showAD");
                    if (mAd != null) {
                        showAdInterstitial();
                    }
                } catch (Exception e) {
                    Log.e(MIConst.DDZTag, "MimoInterstitial showAD error:" + e.getMessage());
                }
            }
        });
    }

    /**
     * Shows the ad held in mAd if a load has completed; otherwise it only starts a load, so a
     * request made before any ad is ready shows nothing until showAD is called again.
     */
    private void showAdInterstitial() {
        Log.d(MIConst.DDZTag,"显示插屏");

        if (mAd != null && mAd.getValue() != null) {

            Log.d(MIConst.DDZTag,"showAdInterstitial 显示插屏");
             // The listener is attached before showAd so that the shown and closed callbacks reach
             // it.
             mAd.getValue().setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
                 @Override
                 public void onAdShown(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {

                        Log.d(MIConst.DDZTag,"显示插屏成功");

                        // With the held ad cleared, a showAD arriving before the close callback
                        // has reloaded finds nothing and starts a load itself.
                        mAd.setValue(null);
                     AppActivity.Get().interShowing = true;
                 }

                 @Override
                 public void onAdClicked(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {

                 }

                 @Override
                 public void onAdVideoComplete(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {

                 }

                 @Override
                 public void onAdClosed(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                     // Closing, skipping and render failure all clear the flag and start the next
                     // load, so a new ad is requested as soon as this one ends.
                     AppActivity.Get().interShowing = false;
                     loadAD();
                 }

                 @Override
                 public void onAdVideoSkipped(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                     AppActivity.Get().interShowing = false;
                     loadAD();
                 }

                 @Override
                 public void onAdRenderFail(MMFullScreenInterstitialAd mmFullScreenInterstitialAd, int code, String msg) {
                     Log.d(MIConst.DDZTag,"显示插屏失败"+code+msg);
                     //广告渲染失败
                     AppActivity.Get().interShowing = false;
                     loadAD();
                 }
             });
            mAd.getValue().showAd(AppActivity.Get());
        } else {
            loadAD();
        }
    }


    // ======销毁=================
    protected void onCleared() {
        // Only an ad still waiting to be shown is destroyed; after onAdShown, mAd is null, so an
        // ad that was already shown is not reached here.
        MMFullScreenInterstitialAd ad = mAd.getValue();
        if(ad != null) {
            ad.onDestroy();
        }
    }
}
