package com.bytedance.sdk.openadsdk.preload.a.b;

import com.google.gson.internal.JavaVersion;

/**
 * Stand-in for the SDK's renamed Java version check, on Gson's: b() is true on Java 9 or later.
 */
public final class e {
    public static boolean b() {
        return JavaVersion.isJava9OrLater();
    }
}
