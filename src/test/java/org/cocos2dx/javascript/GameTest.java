/*
 * Starts AppActivity under Robolectric and calls MImoManager and MISDK the way script does. The ad
 * and account answers are posted to the main looper, so each call is followed by idle() before any
 * check. What script received is read back from the log under the bridge's tag and compared with
 * listen(). Taps go through GameStart.tap, using AdStandIn's tags to find the ad view or the close
 * button.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.arch.lifecycle.MutableLiveData;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.xiaomi.ad.mediation.AdStandIn;

import org.cocos2dx.javascript.ad.MImoManager;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Collectors;

/** Part 1: AppActivity started by the host, script's calls into MImoManager and what script gets back. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
    private AppActivity activity;

    @Before
    public void start() {
        // Robolectric keeps the app's static fields from one test to the next.
        MImoManager.mimoInitSuccess = false;
        // A sign-in left pending by an earlier test would otherwise run when this test's init
        // succeeds.
        MImoManager.mimoInitAgain = false;
        // Cleared so that a check for null really shows no worker was made before init.
        MImoManager.mImoRewardVideo = null;
        // setup() runs onCreate, which sets AppActivity.Get and adds the banner container.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    private static void idle() {
        // Runs the tasks queued on the main looper, which is where the posted SDK answers arrive.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> script() {
        // ShadowLog keeps these messages until it is cleared, so the list holds everything since
        // the last clear.
        return ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG).stream().map(item -> item.msg)
                .collect(Collectors.toList());
    }

    private static String listen(String status, String param) {
        // E.g. listen("initMimo", "1") gives MiAdListen({"status":"initMimo","param":"1"}).
        return "MiAdListen({\"status\":\"" + status + "\",\"param\":\"" + param + "\"})";
    }

    /**
     * Each step is idled so its answer arrives, and the log is cleared afterwards, so tests see
     * only the script calls from their own steps.
     */
    private void initAndCreateWorker() {
        MImoManager.initMimoSdk();
        idle();
        MImoManager.createWorker("");
        idle();
        ShadowLog.clear();
    }

    private View bannerContainer() {
        return activity.findViewById(MIConst.frameLayoutId);
    }

    @Test
    public void startShowsGameViewWithHiddenBannerContainer() {
        assertSame(activity, AppActivity.Get());
        assertEquals(AppActivity.class.getName(), activity.getPackageManager()
                .getLaunchIntentForPackage(activity.getPackageName()).getComponent().getClassName());
        // The engine's GL surface view is created with this activity as its context.
        assertSame(activity, Cocos2dxGLSurfaceView.getInstance().getContext());
        assertTrue(bannerContainer() instanceof RelativeLayout);
        assertEquals(View.GONE, bannerContainer().getVisibility());
    }

    @Test
    public void initReportsSuccessAndLaterCallsReportItAgain() {
        MImoManager.initMimoSdk();
        idle();
        // The second call is not idled, yet it reports 1: once init has succeeded, later calls
        // answer at once.
        MImoManager.initMimoSdk();
        assertEquals(Arrays.asList(listen("initMimo", "1"), listen("initMimo", "1")), script());
    }

    @Test
    public void initFailureReportsZeroAndAllowsRetry() {
        String appId = MIConst.MImoAppId;
        // An empty app id makes init fail; finally restores it so later tests see the real id.
        MIConst.MImoAppId = "";
        try {
            MImoManager.initMimoSdk();
            idle();
        } finally {
            MIConst.MImoAppId = appId;
        }
        // The failure leaves the flag false, so the next call tries init again.
        assertFalse(MImoManager.mimoInitSuccess);
        MImoManager.initMimoSdk();
        idle();
        assertEquals(Arrays.asList(listen("initMimo", "0"), listen("initMimo", "1")), script());
    }

    @Test
    public void signInBeforeInitRunsOnceInitSucceeds() {
        MISDK.MiLogin();
        // Sign-in before init only sets the flag and starts init; after idle the flag is cleared
        // and sign-in reports an account id rather than "0".
        assertTrue(MImoManager.mimoInitAgain);
        idle();
        assertFalse(MImoManager.mimoInitAgain);
        List<String> script = script();
        assertEquals(2, script.size());
        assertEquals(listen("initMimo", "1"), script.get(0));
        assertTrue(script.get(1), script.get(1).startsWith("MiAdListen({\"status\":\"MiLogin\",\"param\":\""));
        assertFalse(script.get(1).equals(listen("MiLogin", "0")));
    }

    @Test
    public void createWorkerLoadsAdsOnlyAfterInit() {
        MImoManager.createWorker("");
        assertNull(MImoManager.mImoRewardVideo);

        MImoManager.initMimoSdk();
        idle();
        MImoManager.createWorker("");
        idle();
        // Only one onAdLoaded reaches script, yet both interstitial wrappers end up holding a
        // loaded ad in their LiveData.
        assertEquals(Arrays.asList(listen("initMimo", "1"), listen("onAdLoaded", "1")), script());
        assertNotNull(MImoManager.mimoInterstitial.getAd().getValue());
        assertNotNull(MImoManager.mimoInterstImage.getAd().getValue());
    }

    @Test
    public void bannerShowsInContainerAndCloses() {
        initAndCreateWorker();
        MImoManager.MimoDispatchEvent("AD_BANNER");
        idle();
        assertEquals(View.VISIBLE, bannerContainer().getVisibility());
        // The banner is the container's only child.
        assertEquals(1, ((ViewGroup) bannerContainer()).getChildCount());

        MImoManager.MimoDispatchEvent("CLOSE_AD_BANNER");
        idle();
        assertEquals(View.GONE, bannerContainer().getVisibility());
    }

    @Test
    public void rewardVideoPlaysToTheEndAndLoadsTheNext() {
        initAndCreateWorker();
        MImoManager.MimoDispatchEvent("Load_AD_REWARDED_VIDEO");
        idle();
        MImoManager.MimoDispatchEvent("Show_AD_REWARDED_VIDEO");
        idle();
        // After the ad's click and close, a fresh load starts and reports onAdLoaded a second
        // time.
        GameStart.tap(activity, AdStandIn.TAG_AD);
        GameStart.tap(activity, AdStandIn.TAG_CLOSE);
        idle();
        assertEquals(Arrays.asList(listen("onAdLoaded", "1"), listen("onVideoStart", "0"), listen("onAdClick", "0"),
                listen("onVideoComplete", "0"), listen("onAdDismissed", "0"), listen("onAdLoaded", "1")), script());
    }

    @Test
    public void rewardVideoWithNothingLoadedFailsAndStartsALoad() {
        initAndCreateWorker();
        MImoManager.MimoDispatchEvent("Show_AD_REWARDED_VIDEO");
        // Two shows with nothing loaded give onVideoStart and then onAdFailed, and the load they
        // start reports onAdLoaded once idle has run.
        MImoManager.MimoDispatchEvent("Show_AD_REWARDED_VIDEO");
        idle();
        assertEquals(Arrays.asList(listen("onVideoStart", "0"), listen("onAdFailed", "0"), listen("onAdLoaded", "1")),
                script());
    }

    @Test
    public void fullScreenInterstitialFlagsShowingAndLoadsNextOnClose() {
        checkInterstitial("Load_AD_Interstitial", "Show_AD_Interstitial", () -> MImoManager.mimoInterstitial.getAd());
    }

    @Test
    public void imageInterstitialFlagsShowingAndLoadsNextOnClose() {
        checkInterstitial("Load_Image_Interstitial", "Show_Image_Interstitial", () -> MImoManager.mimoInterstImage.getAd());
    }

    private void checkInterstitial(String load, String show, Supplier<MutableLiveData<?>> ad) {
        initAndCreateWorker();
        MImoManager.MimoDispatchEvent(load);
        idle();
        MImoManager.MimoDispatchEvent(show);
        idle();
        // Showing takes the ad out of its LiveData and sets the flag.
        assertTrue(activity.interShowing);
        assertNull(ad.get().getValue());

        GameStart.tap(activity, AdStandIn.TAG_CLOSE);
        idle();
        assertFalse(activity.interShowing);
        // Closing clears the flag, and a new ad is loaded into the LiveData.
        assertNotNull(ad.get().getValue());

        // A show while the flag is still set only ends it.
        MImoManager.MimoDispatchEvent(show);
        idle();
        MImoManager.MimoDispatchEvent(show);
        idle();
        assertFalse(activity.interShowing);
        // The loads, the first shows and the close report nothing to script; only the show that
        // ended the flag did.
        assertEquals(Arrays.asList(listen("onAdDismissedIntersititial", "0")), script());
    }

    @Test
    public void rewardVideoByIdShowsOnlyForANumber() {
        initAndCreateWorker();
        MImoManager.createRewardVideoByID("video");
        idle();
        // "video" is not a number, so nothing is shown.
        assertTrue(script().isEmpty());
        MImoManager.createRewardVideoByID("123");
        idle();
        assertEquals(Arrays.asList(listen("onVideoStart", "0")), script());
    }

    @Test
    public void handleIntentStartsTheActivity() {
        MImoManager.handleIntent(AppActivity.class);
        // handleIntent starts an activity of the given class.
        assertEquals(AppActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eventsBeforeInitAndUnknownEventsDoNothing() {
        MImoManager.MimoDispatchEvent("AD_BANNER");
        MImoManager.createRewardVideoByID("123");
        idle();
        // Before init, neither a banner nor a video by id reports anything to script.
        assertTrue(script().isEmpty());
        assertEquals(View.GONE, bannerContainer().getVisibility());

        initAndCreateWorker();
        MImoManager.MimoDispatchEvent("AD_UNKNOWN");
        idle();
        assertTrue(script().isEmpty());
        // An unknown event reports nothing and opens no dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
