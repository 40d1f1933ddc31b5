/*
 * Shows and hides a single banner ad inside the activity's container view through the ad mediation
 * SDK. createAdWorker builds the banner loader on the UI thread and has to run before
 * showAdBanner. showAdBanner makes the container visible and calls loadAD there. A successful load
 * stores the first returned ad in mBannerAd and calls showAD, which shows it. The container is
 * hidden through closeFrameLayout when the ad is dismissed, fails to render or fails to load.
 */
package org.cocos2dx.javascript.ad;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

import java.util.List;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.MIConst;

public class MImoBanner implements MImoInterface {

    /**
     * Created on the UI thread by createAdWorker; loadAD dereferences it, so a load requested
     * before creation throws, and showAdBanner's inner catch logs it.
     */
    private MMAdBanner mAdBanner;
    /**
     * The banner currently attached to the container, null until the first successful load;
     * closeFrameLayout uses that null as its sign that nothing has been shown yet.
     */
    private MMBannerAd mBannerAd;
    private Boolean hasCreateBanner = false;

    // ============= createer ==================
    @Override
    public  void createAdWorker(){
        try {
            // Creating the loader is posted to the UI thread, so the catch below only sees
            // failures to post, not errors thrown inside the Runnable.
            AppActivity.Get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAdBanner = new MMAdBanner(AppActivity.Get(), MIConst.MimoBannerPositionsId);
                    mAdBanner.onCreate();
                }
            });
        } catch (Exception e) {
            Log.v(MIConst.DDZTag,"createAdWorker error:"+e.getMessage());
        }
    }

    // =========加载广告====================
    @Override
    public  void loadAD(){
        Log.d(MIConst.DDZTag,"横幅展示loadAD");

        // This touches views, so it must run on the UI thread, as it does when called from
        // showAdBanner. Clearing the container first drops any earlier banner view before the SDK
        // renders into it.
        ViewGroup frameLayout = AppActivity.Get().findViewById(MIConst.frameLayoutId);
        frameLayout.removeAllViews();

        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        // The requested image size of 640x320 and on-screen view size of 600x90 are passed to the
        // SDK unchanged.
        adConfig.imageWidth = 640;
        adConfig.imageHeight = 320;
        adConfig.viewWidth = 600;
        adConfig.viewHeight = 90;

        adConfig.setBannerContainer(frameLayout);
        adConfig.setBannerActivity(AppActivity.Get());

        mAdBanner.load(adConfig, new MMAdBanner.BannerAdListener() {
            @Override
            public void onBannerAdLoaded(List<MMBannerAd> ads) {

                Log.d(MIConst.DDZTag,"banner加载成功");

                // Only the first ad of the list is used; a null or empty list leaves the container
                // visible but empty.
                if (ads != null && ads.size() > 0) {
                    if (mBannerAd != null) {
                        // The previous banner is destroyed before its reference is overwritten, so
                        // only one loaded banner is kept alive.
                        mBannerAd.destroy();
                    }
                    mBannerAd = ads.get(0);
                    showAD();
                }
            }

            @Override
            public void onBannerAdLoadError(MMAdError error) {
                Log.d(MIConst.DDZTag,"banner加载失败" +error);
                // A failed load hides the container only if some banner loaded earlier, since
                // closeFrameLayout returns early while mBannerAd is null.
                closeFrameLayout();
            }
        });
    }

    // ========= showBanner ========================
    public void showAdBanner(){
        Log.d(MIConst.DDZTag,"横幅展示showAdBanner");

        // Both the visibility change and loadAD run inside the posted Runnable, so their
        // exceptions are caught by the inner handler, while the outer one only sees failures to
        // post.
        try {
            AppActivity.Get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // This line needs the container to be a RelativeLayout, while loadAD only
                        // needs a ViewGroup. The container is made visible before the load starts.
                        RelativeLayout frameLayout = AppActivity.Get().findViewById(MIConst.frameLayoutId);
                        frameLayout.setVisibility(View.VISIBLE);
                        loadAD();
                    }catch (Exception e){
                        Log.e(MIConst.DDZTag,"closeFrameLayout error:"+e.getMessage());
                    }
                }
            });
        } catch (Exception e) {
            Log.e(MIConst.DDZTag,"loadAD error:"+e.getMessage());
        }
    }

//===================展示广告====================
    @Override
    public  void showAD(){
        Log.d(MIConst.DDZTag,"横幅展示showAD");

        // Called from the load callback right after mBannerAd is set, so it is non-null here; both
        // dismissal and render failure hide the container.
        mBannerAd.show(new MMBannerAd.AdBannerActionListener() {
            @Override
            public void onAdShow() {
                Log.d(MIConst.DDZTag,"横幅展示 onAdShow");
            }

            @Override
            public void onAdClicked() {
                Log.d(MIConst.DDZTag,"横幅展示 onAdClicked");
            }

            @Override
            public void onAdDismissed() {
                Log.d(MIConst.DDZTag,"横幅展示 onAdDismissed");
                closeFrameLayout();
            }

            @Override
            public void onAdRenderFail(int code, String msg) {
                Log.d(MIConst.DDZTag,"横幅展示 onAdRenderFail");
                closeFrameLayout();
            }
        });
    }

    // ==================关闭widget===============
    public void closeFrameLayout(){
        AppActivity.Get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Log.v(MIConst.DDZTag,"join closeFrameLayout");
                    // Before any banner has loaded, the container is left in whatever state it is
                    // in.
                    if(mBannerAd == null){
                        return;
                    }
                    RelativeLayout frameLayout = AppActivity.Get().findViewById(MIConst.frameLayoutId);
                    frameLayout.setVisibility(View.GONE);
                }catch (Exception e){
                    Log.e(MIConst.DDZTag,"closeFrameLayout error:"+e.getMessage());
                }
            }
        });
    }


    // ======销毁=================
    protected void onCleared() {
        // Frees only the last loaded banner; the loader in mAdBanner is left as it is.
        if (mBannerAd != null) {
            mBannerAd.destroy();
        }

    }
}
