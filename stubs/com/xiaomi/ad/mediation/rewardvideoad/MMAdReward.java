package com.xiaomi.ad.mediation.rewardvideoad;

/**
 * Stand-in for the Xiaomi mimo ad SDK's reward (not the SDK): handed over when a video is watched.
 */
public class MMAdReward {
}
