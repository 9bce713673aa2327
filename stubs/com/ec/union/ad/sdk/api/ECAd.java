// A plain stand-in for the union SDK's ad service (ads are not rebuilt here): no network and no
// view. A load fills later on the main looper; showing calls the listener as a real ad would.
package com.ec.union.ad.sdk.api;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.ec.union.ad.sdk.platform.ECAdError;
import com.ec.union.ad.sdk.platform.IECAdListener;

public class ECAd {

    private static final String TAG = "ECAd";

    private final IECAdListener listener;
    private final ECAdType type;
    private boolean ready;
    private boolean showWhenReady;

    public ECAd(Activity activity, IECAdListener listener, ECAdType type) {
        this.listener = listener;
        this.type = type;
    }

    public void loadAd(String code) {
        if (failIfNoCode(code)) {
            return;
        }
        Log.i(TAG, type + " load " + code);
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            listener.onAdReady();
            if (showWhenReady) {
                showWhenReady = false;
                show();
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    /** Shows a ready ad at once; one that isn't ready is loaded first and shown once filled. */
    public void showAd(String code) {
        if (failIfNoCode(code)) {
            return;
        }
        if (ready) {
            show();
        } else {
            showWhenReady = true;
            loadAd(code);
        }
    }

    public void setVisibility(boolean visible) {
        Log.i(TAG, type + " visibility " + visible);
    }

    private void show() {
        Log.i(TAG, type + " show");
        listener.onAdShow();
        if (type == ECAdType.REWARDVIDEO) {
            listener.onAdReward();
        }
        if (type == ECAdType.INTERSTITIAL || type == ECAdType.REWARDVIDEO || type == ECAdType.FULLVIDEO) {
            ready = false;
            listener.onAdDismissed();
        }
    }

    private boolean failIfNoCode(String code) {
        if (TextUtils.isEmpty(code)) {
            listener.onAdFailed(new ECAdError(-1, type + ": no ad code"));
            return true;
        }
        return false;
    }

    public void onStart() {
    }

    public void onRestart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }
}
