/*
 * Loads and shows a full-screen interstitial through the Xiaomi mediation SDK.
 * AppActivity.interShowing is state it shares with the rest of the program: it becomes true when
 * an ad is shown, and false on close, skip or render failure. createAdWorker and showAD both post
 * their work to the UI thread, and if interShowing is still true when they run, they clear it and
 * report an event instead of going on. Load results go into mAd or mAdError without any report to
 * MImoManager. showAdInterstitial plays a waiting ad, or else starts a load.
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

//插屏广告
public class MimoInterstitial implements MImoInterface {
    /**
     * Built from the application context and the full-screen position id, so AppActivity.Get()
     * must already return the activity.
     */
    private MMAdFullScreenInterstitial mHorFullScreenInterstitialAd = new MMAdFullScreenInterstitial(AppActivity.Get().getApplication(), MIConst.MimoFullInterstitialPositionId);
    private MutableLiveData<MMFullScreenInterstitialAd> mAd = new MutableLiveData<>();
    private MutableLiveData<MMAdError> mAdError = new MutableLiveData<>();

    private MMAdFullScreenInterstitial.FullScreenInterstitialAdListener mFullScreenInterstitialAdListener = new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
        @Override
        public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
            // A null ad is stored as error -100. Load success and failure are not reported to
            // MImoManager, unlike the rewarded video.
            if (mmFullScreenInterstitialAd == null) {
                mAdError.setValue(new MMAdError(-100));
            } else {
                Log.d(MIConst.DDZTag, "插屏加载成功");
                mAd.setValue(mmFullScreenInterstitialAd);
            }
        }

        @Override
        public void onFullScreenInterstitialAdLoadError(MMAdError mmAdError) {
            mAdError.setValue(mmAdError);
            Log.d(MIConst.DDZTag, "插屏加载失败" + mmAdError);
        }
    };

    @Override
    public void createAdWorker() {
        // Runs on the UI thread, so the later LiveData.setValue calls in the load callbacks happen
        // on the main thread.
        AppActivity.Get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // While the flag is set, this call only clears it and reports
                    // onAdFailedIntersititial. It skips onCreate and the load, so a following call
                    // is needed to create the worker.
                    if (AppActivity.Get().interShowing){
                        AppActivity.Get().interShowing = false;
                        MImoManager.returnAdClick("onAdFailedIntersititial", "onAdFailedIntersititial");
                        return;
                    }

                    Log.v(MIConst.DDZTag, "创建插屏的ID" + MIConst.MimoHalfInterstitialPositionId);
                    // onCreate must come before the first load on this loader.
                    mHorFullScreenInterstitialAd.onCreate();
                    loadAD();
                }catch (Exception e){
                    Log.e(MIConst.DDZTag,"MimoInterstitial createAdWorker error:" + e.getMessage());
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
            // Same portrait 1080x1920 request as the rewarded video, with no reward fields;
            // AppActivity is set as the host activity.
            MMAdConfig adConfig = new MMAdConfig();
            adConfig.supportDeeplink = true;
            adConfig.imageHeight = 1920;
            adConfig.imageWidth = 1080;
            adConfig.viewWidth = 1080;
            adConfig.viewHeight = 1920;
            adConfig.setInsertActivity(AppActivity.Get());
            mHorFullScreenInterstitialAd.load(adConfig, mFullScreenInterstitialAdListener);
        }catch (Exception e){
            Log.e(MIConst.DDZTag,"MimoInterstitial loadAD error:" + e.getMessage());
        }
    }

    @Override
    public void showAD() {
        AppActivity.Get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A call that arrives while the flag is set acts as a dismissal. It clears the
                    // flag and reports onAdDismissedIntersititial, so the next call goes on to
                    // show.
                    if (AppActivity.Get().interShowing){
                        AppActivity.Get().interShowing = false;
                        MImoManager.returnAdClick("onAdDismissedIntersititial", "0");
                        return;
                    }

                    Log.v(MIConst.DDZTag, "MimoInterstitial showAD");
                    // mAd is never null, so this always reaches showAdInterstitial, which checks
                    // whether a loaded ad is waiting.
                    if (mAd != null) {
                        showAdInterstitial();
                    }
                }catch (Exception e){
                    Log.e(MIConst.DDZTag,"MimoInterstitial showAD error:" + e.getMessage());
                }
            }
        });

    }

    private void showAdInterstitial() {
        Log.d(MIConst.DDZTag, "显示插屏");
        if (mAd != null && mAd.getValue() != null) {
            Log.d(MIConst.DDZTag, "showAdInterstitial 显示插屏");
            mAd.getValue().setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
                @Override
                public void onAdShown(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                    Log.d(MIConst.DDZTag, "显示插屏成功");
                    // Clearing the ad stops it from being shown twice. Setting the flag makes the
                    // next createAdWorker or showAD call reset it instead of acting.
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
                    // Close, skip and render failure each clear the flag and load a replacement
                    // ad.
                    AppActivity.Get().interShowing = false;
                    loadAD();
                }

                @Override
                public void onAdVideoSkipped(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                    AppActivity.Get().interShowing = false;
                    loadAD();
                }

                @Override
                public void onAdRenderFail(MMFullScreenInterstitialAd mmFullScreenInterstitialAd, int errCode, String errMsg) {
                    Log.d(MIConst.DDZTag, "显示插屏失败" + errCode + errMsg);
                    AppActivity.Get().interShowing = false;
                    loadAD();
                }
            });

            mAd.getValue().showAd(AppActivity.Get());

        } else {
            // With no ad ready, a load starts and the caller gets no event back, unlike the
            // rewarded video's onAdFailed.
            loadAD();
        }
    }

    protected void onCleared() {
        // An ad that has already been shown is null here, so only an unshown ad gets onDestroy.
        MMFullScreenInterstitialAd ad = mAd.getValue();
        if (ad != null) {
            ad.onDestroy();
        }
    }
}
