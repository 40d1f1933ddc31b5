package com.bytedance.sdk.openadsdk.preload.a.b;

import com.google.gson.internal.PreJava9DateFormatProvider;

import java.text.DateFormat;

/**
 * Stand-in for the SDK's renamed US date format of Java 8 and before, on Gson's.
 */
public final class j {
    public static DateFormat a(int dateStyle, int timeStyle) {
        return PreJava9DateFormatProvider.getUSDateTimeFormat(dateStyle, timeStyle);
    }
}
