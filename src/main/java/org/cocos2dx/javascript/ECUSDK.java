/*
 * Connects a Cocos2d-x game's JavaScript layer to the ECUnionSDK library and its ECAd ad objects.
 * init stores the Activity context and publishes this object through the static mInstance, then
 * builds one ECAd per ad type. The static entry points then reach those ads and the SDK through
 * mInstance, so init must run before any of them. Each Activity lifecycle callback is passed on to
 * ECUnionSDK and to every ad created so far. Results the script needs, such as reward outcomes,
 * video failures and retry hints, go back as JavaScript source strings that SendMsg2JS evaluates
 * on the GL thread.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.ec.union.ad.sdk.api.ECAd;
import com.ec.union.ad.sdk.api.ECAdType;
import com.ec.union.ad.sdk.platform.ECAdError;
import com.ec.union.ad.sdk.platform.IECAdListener;
import com.ec.union.ecu.pub.ECUnionSDK;
import com.ec.union.ecu.spg.intface.IECELoginResultListener;
import com.ec.union.ecu.spg.intface.IECEPayResultListener;
import com.ec.union.ecu.spg.intface.IECQuitResultListener;
import com.ec.union.ecu.spg.intface.IMissingRewardResultListener;
import com.ec.union.ecu.spg.model.PayInfo;
import com.ec.union.ecu.spg.model.PaymentResultInfo;
import com.ec.union.ecu.spg.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.javascript.service.SDKClass;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class ECUSDK extends SDKClass {

    private static final String TAG = ECUSDK.class.getSimpleName();
    /**
     * Set by init and read by every static method without a null check, so a static call made
     * before init throws NullPointerException.
     */
    public static ECUSDK mInstance;

    /**
     * Every SDK call casts this to Activity and SendMsg2JS casts it to AppActivity, so init must
     * receive the game's AppActivity.
     */
    private Context context;
    /**
     * Wall-clock milliseconds of the last reload started by showRewardVideoAd because the ad was
     * not ready; 0 means no such reload yet.
     */
    private static long mRewardVideoTime = 0;
    /**
     * Same throttle timestamp as mRewardVideoTime, used by showFullVideoAd for the full-screen
     * video.
     */
    private static long mFullVideoTime = 0;
    /**
     * Last visibility asked for through setBannerShow. The banner's onAdReady applies it again, so
     * a request made before the ad finished loading still takes effect.
     */
    private boolean mBannerIsShow = false;
    /**
     * Pending feed visibility, applied again by the feed's onAdReady; false until setFeedShow is
     * called.
     */
    private boolean mFeedIsShow;
    /**
     * Pending infeed visibility, applied again by the infeed's onAdReady.
     */
    private boolean mInfeedIsShow;

    /**
     * The six ad objects are null until initAd builds them, which is why every forwarder and entry
     * point checks each one before use.
     */
    private ECAd feedAd;
    private ECAd rewardVideoAd;
    private ECAd infeedAd;
    private ECAd bannerAd;
    private ECAd fullVideoAd;
    private ECAd interstitialAd;

    /**
     * Slot number the script passed to showRewardVideoAd. It is echoed back in NotifyVideo and
     * DelayShowVideo so the script can match the result to its request. A later call overwrites
     * it, so only the most recent request's slot is reported.
     */
    private static int adPosition = 0;

    @Override
    public void init(Context context) {
        super.init(context);
        // The context is stored before the SDK call because every later cast reads this field.
        this.context = context;
        //融合SDK初始化
        ECUnionSDK.onMainActivityCreate((Activity) this.context);
        //初始化广告
        mInstance = this;
        // initAd runs after mInstance is assigned because the ad listeners call static setters
        // that go through mInstance.
        this.initAd();
    }

    /**
     * Every lifecycle forwarder from here on follows one pattern: call super, then ECUnionSDK
     * where the SDK takes that event, then the six ads in a fixed order (banner, interstitial,
     * reward video, full video, feed, infeed), skipping any that are still null.
     */
    @Override
    public void onStart() {
        super.onStart();
        ECUnionSDK.onStart((Activity) context);
        if (bannerAd != null) {
            bannerAd.onStart();
        }
        if (interstitialAd != null) {
            interstitialAd.onStart();
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onStart();
        }
        if (fullVideoAd != null) {
            fullVideoAd.onStart();
        }
        if (feedAd != null) {
            feedAd.onStart();
        }
        if (infeedAd != null) {
            infeedAd.onStart();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        ECUnionSDK.onRestart((Activity) context);
        if (bannerAd != null) {
            bannerAd.onRestart();
        }
        if (interstitialAd != null) {
            interstitialAd.onRestart();
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onRestart();
        }
        if (fullVideoAd != null) {
            fullVideoAd.onRestart();
        }
        if (feedAd != null) {
            feedAd.onRestart();
        }
        if (infeedAd != null) {
            infeedAd.onRestart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ECUnionSDK.onResume((Activity) context);
        if (bannerAd != null) {
            bannerAd.onResume();
        }
        if (interstitialAd != null) {
            interstitialAd.onResume();
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onResume();
        }
        if (fullVideoAd != null) {
            fullVideoAd.onResume();
        }
        if (feedAd != null) {
            feedAd.onResume();
        }
        if (infeedAd != null) {
            infeedAd.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        ECUnionSDK.onPause((Activity) context);
        if (bannerAd != null) {
            bannerAd.onPause();
        }
        if (interstitialAd != null) {
            interstitialAd.onPause();
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onPause();
        }
        if (fullVideoAd != null) {
            fullVideoAd.onPause();
        }
        if (feedAd != null) {
            feedAd.onPause();
        }
        if (infeedAd != null) {
            infeedAd.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        ECUnionSDK.onStop((Activity) context);
        if (bannerAd != null) {
            bannerAd.onStop();
        }
        if (interstitialAd != null) {
            interstitialAd.onStop();
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onStop();
        }
        if (fullVideoAd != null) {
            fullVideoAd.onStop();
        }
        if (feedAd != null) {
            feedAd.onStop();
        }
        if (infeedAd != null) {
            infeedAd.onStop();
        }
    }

    @Override
    public void onDestroy() {
        // The order is reversed from the other forwarders: the ads are destroyed first, then
        // super, and ECUnionSDK is torn down last.
        if (bannerAd != null) {
            bannerAd.onDestroy();
        }
        if (interstitialAd != null) {
            interstitialAd.onDestroy();
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onDestroy();
        }
        if (fullVideoAd != null) {
            fullVideoAd.onDestroy();
        }
        if (feedAd != null) {
            feedAd.onDestroy();
        }
        if (infeedAd != null) {
            infeedAd.onDestroy();
        }
        super.onDestroy();
        ECUnionSDK.onDestroy((Activity) context);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ECUnionSDK.onNewIntent((Activity) context, intent);
        if (bannerAd != null) {
            bannerAd.onNewIntent(intent);
        }
        if (interstitialAd != null) {
            interstitialAd.onNewIntent(intent);
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onNewIntent(intent);
        }
        if (fullVideoAd != null) {
            fullVideoAd.onNewIntent(intent);
        }
        if (feedAd != null) {
            feedAd.onNewIntent(intent);
        }
        if (infeedAd != null) {
            infeedAd.onNewIntent(intent);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (bannerAd != null) {
            bannerAd.onSaveInstanceState(outState);
        }
        if (interstitialAd != null) {
            interstitialAd.onSaveInstanceState(outState);
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onSaveInstanceState(outState);
        }
        if (fullVideoAd != null) {
            fullVideoAd.onSaveInstanceState(outState);
        }
        if (feedAd != null) {
            feedAd.onSaveInstanceState(outState);
        }
        if (infeedAd != null) {
            infeedAd.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (bannerAd != null) {
            bannerAd.onConfigurationChanged(newConfig);
        }
        if (interstitialAd != null) {
            interstitialAd.onConfigurationChanged(newConfig);
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onConfigurationChanged(newConfig);
        }
        if (fullVideoAd != null) {
            fullVideoAd.onConfigurationChanged(newConfig);
        }
        if (feedAd != null) {
            feedAd.onConfigurationChanged(newConfig);
        }
        if (infeedAd != null) {
            infeedAd.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Activity results and permission results go only to ECUnionSDK, not to the ads.
        super.onActivityResult(requestCode, resultCode, data);
        ECUnionSDK.onActivityResult((Activity) context, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ECUnionSDK.onRequestPermissionsResult((Activity) context, requestCode, permissions, grantResults);
    }

    //返回退出
    @Override
    public void onBackPressed() {
        // ECUnionSDK.quit decides the outcome. onQuit finishes the Activity and ends the process,
        // while onCancel only logs, so the game keeps running.
        super.onBackPressed();
        Log.i(TAG, "调用退出接口---->");
        ECUnionSDK.quit((Activity) this.context, new IECQuitResultListener() {
            @Override
            public void onQuit() {
                Log.i(TAG, "onQuit---->");
                ((Activity) mInstance.context).finish();
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }

            @Override
            public void onCancel() {
                Log.i(TAG, "onCancel---->");
            }
        });
    }

    public void initAd() {
        //banner
        if (bannerAd == null) {
            // The banner listener mostly logs. Its one action is in onAdReady, which re-applies
            // the stored visibility.
            bannerAd = new ECAd((Activity) context, new IECAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "banner onAdShow");
                }

                @Override
                public void onAdFailed(ECAdError ecAdError) {
                    Log.i(TAG, "banner onAdFailed: " + ecAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "banner onAdReady");
                    // Re-applying here lets a setBannerShow call made while the ad was still
                    // loading reach the loaded banner.
                    setBannerShow(mBannerIsShow);
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "banner onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "banner onAdDismissed");
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "banner onAdReward");
                }
            }, ECAdType.BANNER);
        }
        //插屏
        if (interstitialAd == null) {
            interstitialAd = new ECAd((Activity) context, new IECAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "interstitial onAdShow");
                }

                @Override
                public void onAdFailed(ECAdError ecAdError) {
                    Log.i(TAG, "interstitial onAdFailed: " + ecAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "interstitial onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "interstitial onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "interstitial onAdDismissed");
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "interstitial onAdReward");
                }
            }, ECAdType.INTERSTITIAL);
        }
        //激励视频
        if (rewardVideoAd == null) {
            // This listener is the only channel through which the script learns reward-video
            // outcomes: failure, reward and close.
            rewardVideoAd = new ECAd((Activity) context, new IECAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "rewardVideo onAdShow");
                }

                @Override
                public void onAdFailed(ECAdError ecAdError) {
                    Log.i(TAG, "rewardVideo onAdFailed: " + ecAdError.toString());
                    // No slot is passed, and the full-video listener sends the same call, so the
                    // script cannot tell which video type failed from this message alone.
                    String msg = String.format("cc.find('Canvas').getComponent('GameManager').getAdManager().PlayVideoAdFailed()");
                    SendMsg2JS(msg);
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "rewardVideo onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "rewardVideo onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "rewardVideo onAdDismissed");

                    // A new video is loaded as soon as one closes, so the next showRewardVideoAd
                    // is more likely to find isReady true.
                    if (rewardVideoAd != null) {
                        rewardVideoAd.loadAd(Macro.VideoID);
                    }

                    boolean valid = false;
                    Log.i(TAG, "rewardVideo onAdReward close");
                    // Sent on every close, including after onAdReward has already sent true. For
                    // example, with adPosition 3 the script evaluates NotifyVideo(3,false).
                    String msg = String.format("cc.find('Canvas').getComponent('GameManager').getAdManager().NotifyVideo(%d,%b)", adPosition, valid);
                    SendMsg2JS(msg);
                    Log.i(Macro.TAG, "onAdReward close msg:" + msg);
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "rewardVideo onAdReward");
                    boolean valid = true;
                    // Reports a granted reward for the stored slot; with adPosition 2 this
                    // evaluates NotifyVideo(2,true).
                    String msg = String.format("cc.find('Canvas').getComponent('GameManager').getAdManager().NotifyVideo(%d,%b)", adPosition, valid);
                    SendMsg2JS(msg);
                    Log.i(Macro.TAG, "onAdReward msg:" + msg);
                }
            }, ECAdType.REWARDVIDEO);
        }

        if (fullVideoAd == null) {
            // The full-screen video listener reports failure to the script like the reward video
            // does, but it never sends a reward or close message.
            fullVideoAd = new ECAd((Activity) context, new IECAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "fullVideo onAdShow");
                }

                @Override
                public void onAdFailed(ECAdError ecAdError) {
                    Log.i(TAG, "fullVideo onAdFailed: " + ecAdError.toString());
                    String msg = String.format("cc.find('Canvas').getComponent('GameManager').getAdManager().PlayVideoAdFailed()");
                    SendMsg2JS(msg);
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "fullVideo onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "fullVideo onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "fullVideo onAdDismissed");

                    // Loads the next full-screen video as soon as this one closes, so a later show
                    // can find it ready.
                    if (fullVideoAd != null) {
                        fullVideoAd.loadAd(Macro.FullVideoID);
                    }
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "rewardVideo onAdReward");
                }
            }, ECAdType.FULLVIDEO);
        }

        //feed
        if (feedAd == null) {
            // The feed and infeed listeners only log, apart from onAdReady, which re-applies the
            // pending visibility in the same way the banner does.
            feedAd = new ECAd((Activity) context, new IECAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "feed onAdShow");
                }

                @Override
                public void onAdFailed(ECAdError ecAdError) {
                    Log.i(TAG, "feed onAdFailed: " + ecAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "feed onAdReady");
                    // Applies a setFeedShow request that arrived before the feed ad was ready.
                    setFeedShow(mFeedIsShow);
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "feed onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "feed onAdDismissed");
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "feed onAdReward");
                }
            }, ECAdType.FEED);
        }
        //贴片
        if (infeedAd == null) {
            infeedAd = new ECAd((Activity) context, new IECAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "infeed onAdShow");
                }

                @Override
                public void onAdFailed(ECAdError ecAdError) {
                    Log.i(TAG, "infeed onAdFailed: " + ecAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "infeed onAdReady");
                    // Applies a setInfeedShow request that arrived before the infeed ad was ready.
                    setInfeedShow(mInfeedIsShow);
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "infeed onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "infeed onAdDismissed");
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "infeed onAdReward");
                }
            }, ECAdType.INFEED);
        }
    }

    //feed广告
    public static void showFeedAd() {
        // Unlike the video ads, this calls showAd without checking isReady or reloading.
        Log.i(TAG, "展示feed广告---->");
        if (mInstance.feedAd != null) {
            mInstance.feedAd.showAd(Macro.FeedID);
        }
    }

    public static void setFeedShow(boolean isShow) {
        // The flag is stored even when the ad is null, so the feed's onAdReady can apply it later.
        mInstance.mFeedIsShow = isShow;
        if (mInstance.feedAd != null) {
            Log.i(TAG, "设置feed广告Visibility：" + isShow);
            mInstance.feedAd.setVisibility(isShow);
        }
    }

    //全屏视频广告
    public static void loadFullVideoAd() {
        if (mInstance.fullVideoAd != null) {
            Log.i(TAG, "加载全屏视频广告---->");
            // Preloads the full-screen video so that a later showFullVideoAd finds it ready.
            mInstance.fullVideoAd.loadAd(Macro.FullVideoID);
        }
    }

    /**
     * Shows the full-screen video if it is loaded. Otherwise it starts at most one reload per 3000
     * ms. Example: a miss at time 10000 loads and records 10000, a miss at 11500 (1500 ms later)
     * does nothing, and a miss at 13001 loads again. None of these misses sends anything to the
     * script.
     */
    public static void showFullVideoAd() {
        if (mInstance.fullVideoAd != null) {
            if (mInstance.fullVideoAd.isReady()) {
                Log.i(TAG, "展示全屏视频广告...");
                mInstance.fullVideoAd.showAd(Macro.FullVideoID);
            } else {
                Log.i(TAG, "full video ad is not ready");
                long now = System.currentTimeMillis();
                // A zero timestamp means no reload has happened yet, so the first miss always
                // loads.
                if ((0 == mFullVideoTime) || (now - mFullVideoTime > 3000)) {
                    mFullVideoTime = now;
                    mInstance.fullVideoAd.loadAd(Macro.FullVideoID);
                }
            }
        }
    }

    //激励视频广告
    public static void loadRewardVideoAd() {
        if (mInstance.rewardVideoAd != null) {
            Log.i(TAG, "加载激励视频广告---->");
            mInstance.rewardVideoAd.loadAd(Macro.VideoID);
        }
    }

    /**
     * Works like showFullVideoAd, but inside the 3000 ms throttle window it asks the script to
     * retry. Example: pos 2 misses at 5000, which starts a load; a call at 6000 is 1000 ms later,
     * so it sends DelayShowVideo(2). The miss that starts the load sends nothing, so the script
     * then waits for the listener's messages.
     */
    public static void showRewardVideoAd(int pos) {
        // The slot is stored before any branch, so the listener's NotifyVideo and the
        // DelayShowVideo message below both report this call's slot.
        adPosition = pos;
        if (mInstance.rewardVideoAd != null) {
            if (mInstance.rewardVideoAd.isReady()) {
                Log.i(TAG, "展示激励视频广告...");
                mInstance.rewardVideoAd.showAd(Macro.VideoID);
            } else {
                Log.i(TAG, "reward video ad is not ready");
                long now = System.currentTimeMillis();
                if ((0 == mRewardVideoTime) || (now - mRewardVideoTime > 3000)) {
                    mRewardVideoTime = now;
                    mInstance.rewardVideoAd.loadAd(Macro.VideoID);
                } else {
                    String msg = String.format("cc.find('Canvas').getComponent('GameManager').getAdManager().DelayShowVideo(%d)", adPosition);
                    SendMsg2JS(msg);
                }
            }
        }
    }

    //插屏广告
    public static void showInterstitialAd() {
        if (mInstance.interstitialAd != null) {
            Log.i(TAG, "展示插屏---->");
            // Calls showAd directly, with no readiness check and no reload on a miss.
            mInstance.interstitialAd.showAd(Macro.InterstitialID);
        }
    }

    //banner广告
    public static void showBanner() {
        if (mInstance.bannerAd != null) {
            Log.i(TAG, "展示banner---->");
            // Displays the banner; setBannerShow later hides or shows it without reloading.
            mInstance.bannerAd.showAd(Macro.BannerID);
        }
    }

    public static void setBannerShow(boolean isShow) {
        // The request is kept even when the banner is null, and the banner's onAdReady applies it
        // once the ad loads.
        mInstance.mBannerIsShow = isShow;
        if (mInstance.bannerAd != null) {
            Log.i(TAG, "设置banner广告Visibility：" + isShow);
            mInstance.bannerAd.setVisibility(isShow);
        }
    }

    //贴片广告
    public static void showInfeedAd() {
        if (mInstance.infeedAd != null) {
            Log.i(TAG, "展示贴片广告---->");
            // Displays the infeed ad; its visibility is then controlled through setInfeedShow.
            mInstance.infeedAd.showAd("");
        }
    }

    public static void setInfeedShow(boolean isShow) {
        // Stored so the infeed's onAdReady can apply it if the ad is not ready yet.
        mInstance.mInfeedIsShow = isShow;
        if (mInstance.infeedAd != null) {
            Log.i(TAG, "设置infeed广告Visibility：" + isShow);
            mInstance.infeedAd.setVisibility(isShow);
        }
    }

    //登录
    public static void login() {
        // Starts the ECUnionSDK login. Success and failure are only logged here; nothing is sent
        // back to the script.
        ECUnionSDK.login((Activity) mInstance.context, new IECELoginResultListener() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                Log.i(TAG, "login onSuccess ");
                if (userInfo != null) {
                    Log.i(TAG, userInfo.toString());
                    String userId = "";
                    String userName = "";
                    // TextUtils.isEmpty treats null and empty alike, so each value stays at its
                    // default unless the SDK supplies a non-empty one.
                    if (!TextUtils.isEmpty(userInfo.getUserId())) {
                        userId = userInfo.getUserId();
                    }
                    if (!TextUtils.isEmpty(userInfo.getUserName())) {
                        userName = userInfo.getUserName();
                    }
                }
            }

            @Override
            public void onFailure(String errmsg) {
                Log.i(TAG, "login onFailure errMsg=" + errmsg);
            }
        });
    }

    //支付
    public static void pay() {
        PayInfo payInfo = new PayInfo();
        payInfo.setCpOrderId("");
        payInfo.setPayCode("");
        // Starts a payment through ECUnionSDK. Success and failure are logged, and a cancel is
        // ignored; no result reaches the script.
        ECUnionSDK.pay((Activity) mInstance.context, payInfo, new IECEPayResultListener() {

            @Override
            public void onSuccess(PaymentResultInfo paymentResultInfo) {
                Log.i(TAG, "pay onSuccess " + paymentResultInfo.toString());
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onFailure(String errmsg) {
                Log.i(TAG, "pay onFailure errMsg=" + errmsg);
            }
        });
    }

    //补单
    public static void checkMissingOrders() {
        // Asks ECUnionSDK about pending orders; each callback only logs its result.
        ECUnionSDK.checkMissingOrders((Activity) mInstance.context, new IMissingRewardResultListener() {
            @Override
            public void onSuccess(PaymentResultInfo paymentResultInfo) {
                Log.i(TAG, "checkMissingOrders onSuccess " + paymentResultInfo.toString());
            }

            @Override
            public void onFailure(String errmsg) {
                Log.i(TAG, "checkMissingOrders onFailure errMsg=" + errmsg);
            }
        });
    }

    public static void jumpSpecialArea() {
        // Passes control to the SDK's jumpSpecialArea with the game Activity.
        ECUnionSDK.jumpSpecialArea((Activity) mInstance.context);
    }

    //上报
    public static void reportUserGameInfoData() {
        // Builds the fixed set of role keys that reportUserGameInfoData receives in one map.
        Map<String, String> map = new HashMap<>();
        map.put("roleId", "");//角色Id
        map.put("roleName", "");//角色名称
        map.put("roleLevel", "");//角色等级
        map.put("areaId", "");//区域Id
        map.put("areaName", "");//区域名字
        map.put("chapter", "");//关卡信息
        map.put("combatValue", "");//战力值
        map.put("pointValue", "");//元宝数量
        ECUnionSDK.reportUserGameInfoData((Activity) mInstance.context, map);
    }

    //自定义事件上报
    public static void onEventObject() {
        HashMap<String, Object> params = new HashMap<>();
        ECUnionSDK.onEventObject(mInstance.context, "", params);
    }

    // Java 调用 JS，在 GL 线程上执行
    public static void SendMsg2JS(final String msg) {
        ((AppActivity) mInstance.context).runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // evalString runs script code, and Cocos2d-x runs its script engine on the GL
                // thread, so ad and SDK callbacks arriving on other threads post the call there
                // instead of running it directly. msg is final so the Runnable can capture it.
                Cocos2dxJavascriptJavaBridge.evalString(msg);
            }
        });
    }
}
