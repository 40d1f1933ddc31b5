package com.bytedance.sdk.openadsdk.preload.a;

/**
 * Stand-in for the SDK's renamed JSON context that factories receive; the date adapter's factory
 * uses none of its members.
 */
public final class f {
}
