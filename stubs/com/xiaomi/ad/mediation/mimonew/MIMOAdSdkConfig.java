/*
 * Only stores debug and staging; MiMoNewSdk.init in this stub ignores the config.
 */
package com.xiaomi.ad.mediation.mimonew;

/**
 * Stand-in for the Xiaomi mimo ad SDK's init settings (not the SDK).
 */
public class MIMOAdSdkConfig {
    public final boolean debug;
    public final boolean staging;

    private MIMOAdSdkConfig(Builder builder) {
        this.debug = builder.debug;
        this.staging = builder.staging;
    }

    public static class Builder {
        private boolean debug;
        private boolean staging;

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setStaging(boolean staging) {
            this.staging = staging;
            return this;
        }

        public MIMOAdSdkConfig build() {
            return new MIMOAdSdkConfig(this);
        }
    }
}
