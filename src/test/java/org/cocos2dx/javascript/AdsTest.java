/*
 * Exercises ECUSDK's static ad calls after a full Robolectric launch of AppActivity. What happened
 * is read back from three log tags: the ad service (ECAd), ECUSDK itself, and the JavaScript
 * bridge. An ECAd load fills only when the main looper runs, so each test calls fill() to move
 * from the requested state to the shown state. The tests check banner, feed and infeed visibility
 * set before a fill, interstitial show and close, full-video reload after close, and reward-video
 * callbacks with throttled reloads.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

/** The ads as the game's JavaScript calls them, once the app has started. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * This is the prefix of the JavaScript expressions the bridge logs; the assertions append
     * NotifyVideo or DelayShowVideo calls to it.
     */
    private static final String ADS = "cc.find('Canvas').getComponent('GameManager').getAdManager().";

    @Before
    public void startApp() {
        Robolectric.buildActivity(AppActivity.class).setup();
        // Clears the logs written during startup, so each test sees only its own calls.
        ShadowLog.clear();
    }

    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.toList());
    }

    private static void fill() {
        // Runs every task posted to the main looper, which is where a load reports onAdReady and
        // where a show waiting on that load happens.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bannerFeedAndInfeedShowAndApplyAVisibilityAskedBeforeReady() {
        ECUSDK.setBannerShow(true);
        ECUSDK.showBanner();
        ECUSDK.showFeedAd();
        ECUSDK.setInfeedShow(true);
        ECUSDK.showInfeedAd();
        // Before the fill, banner and infeed visibility are applied at once, while banner and feed
        // only start loading. The infeed has no ad code, so it fails immediately with code -1.
        assertEquals(List.of("BANNER visibility true", "BANNER load 100000454", "FEED load 100000455",
                "INFEED visibility true"), logs("ECAd"));
        assertTrue(logs("ECUSDK").contains("infeed onAdFailed: ECAdError{code=-1, message=INFEED: no ad code}"));
        ShadowLog.clear();
        fill();
        // After the fill, banner and feed are both shown; the feed's visibility is set to false
        // just before its show.
        assertEquals(List.of("BANNER visibility true", "BANNER show", "FEED visibility false", "FEED show"),
                logs("ECAd"));
    }

    @Test
    public void interstitialIsLoadedThenShownAndClosed() {
        ECUSDK.showInterstitialAd();
        fill();
        assertEquals(List.of("展示插屏---->", "interstitial onAdReady", "interstitial onAdShow",
                "interstitial onAdDismissed"), logs("ECUSDK"));
    }

    @Test
    public void fullVideoShowsWhenReadyReloadsOnCloseAndThrottlesReloadsWhenNot() {
        ECUSDK.showFullVideoAd();
        // The second call comes before the first load fills, so it starts no new load and only one
        // load line is logged.
        ECUSDK.showFullVideoAd();
        assertEquals(List.of("FULLVIDEO load 100000457"), logs("ECAd"));
        fill();
        // The ad is ready now, so it shows at once and is dismissed, which starts exactly one
        // reload; no JavaScript is notified for a full video.
        ECUSDK.showFullVideoAd();
        assertEquals(List.of("FULLVIDEO load 100000457", "FULLVIDEO show", "FULLVIDEO load 100000457"),
                logs("ECAd"));
        assertEquals(List.of(), logs("Cocos2dxJavascriptJavaBridge"));
    }

    @Test
    public void rewardVideoRewardsThenClosesAndThrottlesReloadsWhenNotReady() {
        ECUSDK.loadRewardVideoAd();
        fill();
        ECUSDK.showRewardVideoAd(3);
        // The same id 3 is notified twice, first with true and then with false, matching the
        // reward followed by the close.
        assertEquals(List.of(ADS + "NotifyVideo(3,true)", ADS + "NotifyVideo(3,false)"),
                logs("Cocos2dxJavascriptJavaBridge"));
        ShadowLog.clear();

        // The reload after the close has not filled yet: taps at 0, 2000 and 3500 ms.
        ECUSDK.showRewardVideoAd(4);
        ShadowSystemClock.advanceBy(Duration.ofMillis(2000));
        ECUSDK.showRewardVideoAd(5);
        ShadowSystemClock.advanceBy(Duration.ofMillis(1500));
        ECUSDK.showRewardVideoAd(6);
        // The taps at 0 ms and 3500 ms each start a load. The tap at 2000 ms is held back and the
        // game is told DelayShowVideo(5). So a new reload is allowed somewhere after 2000 ms and
        // no later than 3500 ms since the last one.
        assertEquals(List.of("REWARDVIDEO load 100000456", "REWARDVIDEO load 100000456"), logs("ECAd"));
        assertEquals(List.of(ADS + "DelayShowVideo(5)"), logs("Cocos2dxJavascriptJavaBridge"));
    }
}
