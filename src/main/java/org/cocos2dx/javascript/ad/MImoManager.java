/*
 * Sits between the game script and the ad classes: it initialises the ad SDK, builds one instance
 * of each ad type, routes string commands to them and sends results back to the script.
 * initMimoSdk must succeed first, because createWorker, MimoDispatchEvent and
 * createRewardVideoByID all return early while mimoInitSuccess is false. createWorker must then
 * run before any dispatch, since dispatch uses the static fields it fills. Results travel back
 * through returnAdClick as a MiAdListen call evaluated by the script bridge.
 */
package org.cocos2dx.javascript.ad;

import android.content.Intent;
import android.util.Log;

import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.MIConst;
import org.cocos2dx.javascript.MISDK;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

public class MImoManager {

    /**
     * These four are filled by createWorker and are null until then; a command that reaches a null
     * field throws, and MimoDispatchEvent's catch logs the exception.
     */
    public static MImoBanner mImoBanner;
    public static MImoRewardVideo mImoRewardVideo;
    public static MimoInterstitial mimoInterstitial;
    public static MImoInterstImage mimoInterstImage;
    /**
     * Set true only in the init success callback and reset on failure; every entry point except
     * returnAdClick and handleIntent checks it.
     */
    public static boolean mimoInitSuccess = false;
    /**
     * When this is set before init completes, a login runs once right after a successful init, and
     * the flag is then cleared.
     */
    public static boolean mimoInitAgain = false;

    /**
     * Builds the script call MiAdListen(json) from a JSONObject holding status and param, with the
     * values quoted by JSONObject. For example, returnAdClick("initMimo","1") evaluates MiAdListen
     * with status initMimo and param 1.
     */
    public static void returnAdClick(String status,String param){
        try {
            StringBuffer bufferString = new StringBuffer();
            bufferString.append("MiAdListen(");
            JSONObject msgObj = new JSONObject();

            msgObj.put("status",status);
            msgObj.put("param",param);

            bufferString.append(msgObj.toString());
            bufferString.append(")");
            String finalMethod = bufferString.toString();
            // The string is evaluated on the GL view's thread through queueEvent rather than on
            // the caller's thread; errors there are logged inside the Runnable, because the outer
            // catch cannot see them.
            Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
                @Override
                public void run() {
                    try {
                        Log.v(MIConst.DDZTag,"returnAdClick runOnGLThread:"+finalMethod);
                        Cocos2dxJavascriptJavaBridge.evalString(finalMethod);
                    } catch (Exception e) {
                        Log.e(MIConst.DDZTag,"returnAdClick error:"+e.getMessage());
                    }
                }
            });
        } catch (Exception e) {
            Log.e(MIConst.DDZTag,"returnAdClick error:"+e.getMessage());
        }

    }

    public static void MimoDispatchEvent(final String adType){
        try {
            // Commands are dropped silently until init has succeeded.
            if(!mimoInitSuccess)return;
            Log.v(MIConst.DDZTag, "MimoDispatchEvent adType:"+adType);


            // The command string is matched exactly. An unknown command falls through to the empty
            // default and does nothing, and a null adType throws and is logged by the catch below.
            switch (adType){
                case "AD_BANNER":
                {
                    Log.d(MIConst.DDZTag,"横幅对象展示");
                    mImoBanner.showAdBanner();
                }
                break;
                case "CLOSE_AD_BANNER":
                    Log.d(MIConst.DDZTag,"横幅对象关闭");
                // This hides the banner container; it does not destroy the ad.
                mImoBanner.closeFrameLayout();
                    break;
                case "Load_AD_REWARDED_VIDEO":
                    mImoRewardVideo.loadAD();
                    break;
                case "Show_AD_REWARDED_VIDEO":
                    mImoRewardVideo.showAD();
                    break;
                case "Load_AD_Interstitial":
                    mimoInterstitial.loadAD();
                    break;
                case "Show_AD_Interstitial":
                {
                    Log.d(MIConst.DDZTag,"播放插屏");
                    mimoInterstitial.showAD();
                }
                    break;
                case "Load_Image_Interstitial":
                    mimoInterstImage.loadAD();
                    break;
                case "Show_Image_Interstitial":
                {
                    Log.d(MIConst.DDZTag,"播放插屏图片");
                    mimoInterstImage.showAD();
                    break;
                }
                default:
            }
        } catch (Exception e) {
            Log.e(MIConst.DDZTag, "MimoDispatchEvent error:" +e.getMessage());
        }
    }

    public static void createWorker(String srt){
        try {
            // The argument srt is only logged.
            if(!mimoInitSuccess)return;
            Log.v(MIConst.DDZTag, "米盟MImoMannger初始化一些对象" + srt);

            // Each call replaces all four instances with new ones. MImoInterstImage starts its
            // first load inside createAdWorker, while MImoBanner only builds its loader and first
            // loads on an AD_BANNER command.
            mImoRewardVideo = new MImoRewardVideo();
            mImoRewardVideo.createAdWorker();

            mimoInterstitial = new MimoInterstitial();
            mimoInterstitial.createAdWorker();

            mimoInterstImage = new MImoInterstImage();
            mimoInterstImage.createAdWorker();

            mImoBanner = new MImoBanner();
            mImoBanner.createAdWorker();
        } catch (Exception e) {
            Log.e(MIConst.DDZTag, "MImoManager init error:" +e.getMessage());
        }
    }
    public static void createRewardVideoByID(String positionId){
        try {
            Log.v(MIConst.DDZTag, "createRewardVideoByID positionid:" +positionId);
            if(!mimoInitSuccess)return;
            // positionId must parse as an int, otherwise the NumberFormatException is caught below. The
            // parsed value is only logged, and the existing reward video object is what gets
            // shown.
            int posid = Integer.parseInt(positionId);
            Log.v(MIConst.DDZTag, " createRewardVideoByID.positionid:" +posid);
            Log.v(MIConst.DDZTag, "激励视频的ID" + MIConst.MimoRVPositionsId);

            if(mImoRewardVideo != null){
                mImoRewardVideo.showAD();
            }
        } catch (Exception e) {
            Log.e(MIConst.DDZTag, "MImoManager init error:" +e.getMessage());
        }
    }

    public static void initMimoSdk(){
        Log.d(MIConst.DDZTag, "初始化新米盟sdk initMimoNewSdk()"+mimoInitSuccess);
        try {
            if(mimoInitSuccess){
                // A repeated call after success only re-reports 1 to the script and does not
                // initialise again.
                returnAdClick("initMimo","1");
                return;
            }

            // SDK init is posted to the UI thread, so its result arrives later through the
            // listener rather than as a return value.
            AppActivity.Get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MiMoNewSdk.init(AppActivity.getContext(), MIConst.MImoAppId , "天天爱麻将OL",
                            new MIMOAdSdkConfig.Builder().setDebug(false).setStaging(false).build(),
                            new IMediationConfigInitListener() {
                                @Override
                                public void onSuccess() {
                                    Log.d(MIConst.DDZTag, "初始化新米盟sdk成功");
                                    mimoInitSuccess = true;

                                    returnAdClick("initMimo","1");

                                    // 如果标记了需要重新登录，在这里执行一次登录
                                    if(mimoInitAgain){
                                        mimoInitAgain = false;
                                        MISDK.MiLogin();
                                    }
                                }

                                @Override
                                public void onFailed(int i) {
                                    Log.d(MIConst.DDZTag, "初始化新米盟sdk失败");
                                    mimoInitSuccess = false;
                                    // Failure reports 0 and leaves the other entry points
                                    // disabled; a later initMimoSdk call tries init again.
                                    returnAdClick("initMimo","0");
                                }
                            });

                }
            });

        } catch (Exception e1) {
            Log.d(MIConst.DDZTag, "初始化新米盟sdk异常");
        }
    }

    public static void handleIntent(Class<?> clazz) {
        // Starts the given activity class from the main activity with a plain intent carrying no
        // extras.
        Intent intent = new Intent(AppActivity.getContext(), clazz);
        AppActivity.Get().startActivity(intent);
    }
}
