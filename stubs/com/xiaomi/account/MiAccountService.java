package com.xiaomi.account;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

/**
 * Stand-in for the phone maker's account sign-in service (not its SDK): the one call MISDK makes.
 * The player's account on this device is an id made at the first sign-in and kept in the app's
 * preferences. It answers later on the main thread, with that id, or with a failure code when no
 * live activity can show the sign-in.
 */
public final class MiAccountService {
    public static final int ERROR_NO_ACTIVITY = -1;

    public interface LoginListener {
        void onLogin(String accountId);

        void onFailed(int code);
    }

    public static void login(final Activity activity, final LoginListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (activity == null || activity.isFinishing()) {
                    listener.onFailed(ERROR_NO_ACTIVITY);
                    return;
                }
                SharedPreferences prefs = activity.getSharedPreferences("mi_account", Activity.MODE_PRIVATE);
                String accountId = prefs.getString("account_id", null);
                if (accountId == null) {
                    accountId = UUID.randomUUID().toString();
                    prefs.edit().putString("account_id", accountId).apply();
                }
                listener.onLogin(accountId);
            }
        });
    }
}
