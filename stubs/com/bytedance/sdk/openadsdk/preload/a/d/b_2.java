package com.bytedance.sdk.openadsdk.preload.a.d;

/**
 * Stand-in for the SDK's renamed JSON token kinds: Gson's JsonToken under the same names.
 */
public enum b_2 {
    BEGIN_ARRAY, END_ARRAY, BEGIN_OBJECT, END_OBJECT, NAME, STRING, NUMBER, BOOLEAN, NULL, END_DOCUMENT
}
