package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;

import com.xiaomi.ad.mediation.AdStandIn;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

/**
 * Stand-in for the Xiaomi mimo ad SDK's init (not the SDK): it answers later on the main thread,
 * with success for a non-empty app id, after which loads get ads, else with a failure code.
 */
public class MiMoNewSdk {

    public static void init(Context context, final String appId, String appName, MIMOAdSdkConfig config,
                            final IMediationConfigInitListener listener) {
        AdStandIn.post(new Runnable() {
            @Override
            public void run() {
                if (appId == null || appId.isEmpty()) {
                    listener.onFailed(AdStandIn.ERROR_NO_APP_ID);
                    return;
                }
                AdStandIn.sdkReady = true;
                listener.onSuccess();
            }
        });
    }
}
