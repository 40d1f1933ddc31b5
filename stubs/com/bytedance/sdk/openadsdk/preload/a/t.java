package com.bytedance.sdk.openadsdk.preload.a;

/**
 * Stand-in for the SDK's renamed JSON syntax error (unchecked): text that could not be read.
 */
public class t extends RuntimeException {
    public t(String msg, Throwable cause) {
        super(msg, cause);
    }
}
