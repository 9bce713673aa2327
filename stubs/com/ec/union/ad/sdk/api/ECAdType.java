// Part of a plain stand-in for the union SDK's ad service (not rebuilt here).
package com.ec.union.ad.sdk.api;

public enum ECAdType {
    BANNER, INTERSTITIAL, REWARDVIDEO, FULLVIDEO, FEED, INFEED
}
