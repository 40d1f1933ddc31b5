package com.bytedance.sdk.openadsdk.preload.a;

import com.bytedance.sdk.openadsdk.preload.a.c.a_2;

/**
 * Stand-in for the SDK's renamed JSON type adapter factory: the adapter for a type, or null.
 */
public interface w {
    <T> v<T> a(f context, a_2<T> type);
}
