package com.xiaomi.ad.mediation.internal.config;

/**
 * Stand-in for the Xiaomi mimo ad SDK's init callback (not the SDK).
 */
public interface IMediationConfigInitListener {
    void onSuccess();

    void onFailed(int code);
}
