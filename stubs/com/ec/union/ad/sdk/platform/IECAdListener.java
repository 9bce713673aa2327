// Part of a plain stand-in for the union SDK's ad service (not rebuilt here).
package com.ec.union.ad.sdk.platform;

public interface IECAdListener {
    void onAdShow();

    void onAdFailed(ECAdError ecAdError);

    void onAdReady();

    void onAdClick();

    void onAdDismissed();

    void onAdReward();
}
