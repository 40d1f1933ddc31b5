/*
 * Loads and plays a rewarded video through the Xiaomi mediation SDK and reports each load and
 * playback event to MImoManager.returnAdClick as an event name plus a flag string. createAdWorker
 * must run first, because it calls onCreate on the loader before the first load. The load listener
 * puts the ready ad in mAd, or puts an error in mAdError. showAD attaches an interaction listener
 * to that ad and plays it. The ad is cleared once it is shown, and a new load starts after a
 * close, a skip or a playback error, so each loaded ad serves one show.
 */
package org.cocos2dx.javascript.ad;

import android.arch.lifecycle.MutableLiveData;
import android.util.Log;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.MIConst;

//视频广告
public class MImoRewardVideo implements MImoInterface {
    /**
     * Holds the one ad that is ready to play. It is null before the first load finishes and again
     * once that ad has been shown.
     */
    private MutableLiveData<MMRewardVideoAd> mAd = new MutableLiveData<>();
    /**
     * Holds the last load error, or -100 when the SDK returned no ad; observers read it through
     * getAdError.
     */
    private MutableLiveData<MMAdError> mAdError = new MutableLiveData<>();
    /**
     * Built at construction from AppActivity.Get() and the rewarded position id, so the activity
     * must already exist when this class is instantiated.
     */
    private MMAdRewardVideo mAdRewardVideo = new MMAdRewardVideo(AppActivity.Get(), MIConst.MimoRVPositionsId);

    private MMAdRewardVideo.RewardVideoAdListener mRewardVideoAdListener = new MMAdRewardVideo.RewardVideoAdListener() {
        @Override
        public void onRewardVideoAdLoaded(MMRewardVideoAd mmRewardVideoAd) {
            // A success callback with a null ad counts as a failure: it records error -100 and
            // reports onAdFailed, the same event a real load error sends.
            if (mmRewardVideoAd != null) {
                Log.i(MIConst.DDZTag, "激励视频播放加载完成");
                // LiveData.setValue must run on the main thread, so these SDK callbacks have to
                // arrive there.
                mAd.setValue(mmRewardVideoAd);
                MImoManager.returnAdClick("onAdLoaded", "1");
            } else {
                mAdError.setValue(new MMAdError(-100));
                MImoManager.returnAdClick("onAdFailed", "0");
                Log.i(MIConst.DDZTag, "激励视频播放没有广告");
            }
        }

        @Override
        public void onRewardVideoAdLoadError(MMAdError mmAdError) {
            Log.i(MIConst.DDZTag, "激励视频播放错误" + mmAdError);
            mAdError.setValue(mmAdError);
            MImoManager.returnAdClick("onAdFailed", "0");
        }
    };

    @Override
    public void createAdWorker() {
        Log.i(MIConst.DDZTag,"激励视频播放createAdWorker::" + MIConst.MimoRVPositionsId);
        // onCreate has to come before any load, so createAdWorker must be called before loadAD or
        // showAD.
        mAdRewardVideo.onCreate();
        loadAD();
    }

    public MutableLiveData<MMRewardVideoAd> getAd() {
        return mAd;
    }

    public MutableLiveData<MMAdError> getAdError() {
        return mAdError;
    }

    @Override
    public void loadAD() {
        try{
            Log.v(MIConst.DDZTag,"MImoRewardVideo loadAD");
            // Asks for a portrait 1080x1920 image and view with deeplinks allowed, a reward of 5
            // under rewardName, and AppActivity as the playing activity.
            MMAdConfig adConfig = new MMAdConfig();
            adConfig.supportDeeplink = true;
            adConfig.imageHeight = 1920;
            adConfig.imageWidth = 1080;
            adConfig.viewWidth = 1080;
            adConfig.viewHeight = 1920;
            adConfig.rewardCount = 5;
            adConfig.rewardName = "金币";
            adConfig.userId = "test1234";
            adConfig.setRewardVideoActivity(AppActivity.Get());
            mAdRewardVideo.load(adConfig, mRewardVideoAdListener);
        }catch (Exception e){
            // An exception thrown by the SDK is still reported as onAdFailed, so the caller gets
            // an answer either way.
            MImoManager.returnAdClick("onAdFailed", "0");
            Log.e(MIConst.DDZTag," MimoRewardVideo loadAD error:" + e.getMessage());
        }
    }

    @Override
    public void showAD() {
        try {
            Log.v(MIConst.DDZTag,"MImoRewardVideo showAD");
            // mAd itself is never null. The real test is whether a loaded ad is waiting.
            if (mAd != null && mAd.getValue() != null) {
                Log.v(MIConst.DDZTag,"MImoRewardVideo showAD11111111111111");
                mAd.getValue().setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
                    @Override
                    public void onAdShown(MMRewardVideoAd mmRewardVideoAd) {
                        // Because the ad is cleared on show, a second showAD before the next load
                        // completes takes the else branch and reports failure.
                        mAd.setValue(null);
                        MImoManager.returnAdClick("onVideoStart", "0");
                    }

                    @Override
                    public void onAdClicked(MMRewardVideoAd mmRewardVideoAd) {
                        MImoManager.returnAdClick("onAdClick", "0");
                    }

                    @Override
                    public void onAdError(MMRewardVideoAd mmRewardVideoAd, MMAdError mmAdError) {
                        MImoManager.returnAdClick("onAdFailed", "0");
                        // Each end of playback (error, close or skip) starts a fresh load, so the
                        // next showAD normally finds an ad ready.
                        loadAD();
                    }

                    @Override
                    public void onAdVideoComplete(MMRewardVideoAd mmRewardVideoAd) {
                        MImoManager.returnAdClick("onVideoComplete", "0");
                    }

                    @Override
                    public void onAdClosed(MMRewardVideoAd mmRewardVideoAd) {
                        Log.d(MIConst.DDZTag,"激励视频关闭");
                        MImoManager.returnAdClick("onAdDismissed", "0");
                        loadAD();
                    }

                    @Override
                    public void onAdReward(MMRewardVideoAd mmRewardVideoAd, MMAdReward mmAdReward) {

                    }

                    @Override
                    public void onAdVideoSkipped(MMRewardVideoAd mmRewardVideoAd) {
                        Log.d(MIConst.DDZTag,"onAdVideoSkipped");
                        // A skip reloads but sends no event to MImoManager, unlike a close.
                        loadAD();
                    }
                });
                mAd.getValue().showAd(AppActivity.Get());
            } else {
                // With no ad ready, failure is reported at once and a load starts, so a later call
                // can succeed.
                MImoManager.returnAdClick("onAdFailed", "0");
                loadAD();
            }
        }catch (Exception e){
            MImoManager.returnAdClick("onAdFailed", "0");
            Log.e(MIConst.DDZTag,"MImoRewardVideo showAD" + e.getMessage());
        }
    }

    protected void onCleared() {
        // Only an ad that was never shown is destroyed here, because onAdShown already set mAd to
        // null.
        MMRewardVideoAd ad = mAd.getValue();
        if (ad != null) {
            ad.destroy();
        }
    }
}
