package org.cocos2dx.javascript;

import android.util.Log;

import com.xiaomi.account.MiAccountService;

import org.cocos2dx.javascript.ad.MImoManager;

/**
 * Sign-in with the phone maker's account service. Script gets MiLogin with the account id, or with
 * "0" when sign-in fails.
 */
public class MISDK {

    public static void MiLogin() {
        // Sign-in waits for the ad SDK: mark it pending and start init, whose success runs it.
        if (!MImoManager.mimoInitSuccess) {
            Log.d(MIConst.DDZTag, "MiLogin waits for mimo init");
            MImoManager.mimoInitAgain = true;
            MImoManager.initMimoSdk();
            return;
        }
        AppActivity.Get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MiAccountService.login(AppActivity.Get(), new MiAccountService.LoginListener() {
                    @Override
                    public void onLogin(String accountId) {
                        Log.d(MIConst.DDZTag, "MiLogin success " + accountId);
                        MImoManager.returnAdClick("MiLogin", accountId);
                    }

                    @Override
                    public void onFailed(int code) {
                        Log.d(MIConst.DDZTag, "MiLogin failed " + code);
                        MImoManager.returnAdClick("MiLogin", "0");
                    }
                });
            }
        });
    }
}
