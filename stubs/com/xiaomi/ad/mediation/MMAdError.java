package com.xiaomi.ad.mediation;

/**
 * Stand-in for the Xiaomi mimo ad SDK's error (not the SDK): an error code.
 */
public class MMAdError {
    public int errorCode;

    public MMAdError(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return "MMAdError{errorCode=" + errorCode + "}";
    }
}
