package com.bytedance.sdk.openadsdk.preload.a;

import com.bytedance.sdk.openadsdk.preload.a.d.a_2;
import com.bytedance.sdk.openadsdk.preload.a.d.c_2;

/**
 * Stand-in for the SDK's renamed JSON type adapter: a writes a value, b reads one.
 */
public abstract class v<T> {
    public abstract void a(c_2 writer, T value);

    public abstract T b(a_2 reader);
}
