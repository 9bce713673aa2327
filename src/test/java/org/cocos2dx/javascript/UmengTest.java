/*
 * Calls each of UMENGSDK's analytics methods once after launching AppActivity, pauses the
 * activity, and then waits for UMeng to write the session's events to the MobclickAgent log. Every
 * timestamp field is stripped from the joined log, which is then searched for one JSON fragment
 * per call. The fragments check event ids, parameter names and how numbers are rendered. The Test
 * call is checked separately, as a line under the app's own log tag.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The game's analytics calls, as UMeng's own event log shows them after onPause. */
@RunWith(RobolectricTestRunner.class)
public class UmengTest {

    @Test
    public void eachAnalyticsCallIsTakenByUmeng() throws Exception {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        UMENGSDK umeng = (UMENGSDK) controller.get().sdkClasses.get(1);
        umeng.startLevel("1-1");
        umeng.finishLevel("1-1");
        umeng.failLevel("1-2");
        umeng.Buy("sword", 2, 9.5);
        umeng.Pay(6, 60, 1);
        umeng.use("potion", 1, 2);
        umeng.bonus(10, 3);
        umeng.setPlayerLevel(5);
        UMENGSDK.setEvent("open_shop");
        UMENGSDK.setEventbyDuation("play_time", 42);
        UMENGSDK.Test(1, "hello from JS");
        umeng.onProfileSignIn("player7");
        umeng.onProfileSignOff();
        controller.pause();

        String log = "";
        // UMeng logs a session's events on its own thread shortly after onPause: wait 20 s at most.
        for (int i = 0; i < 200 && !(log.contains("play_time") && log.contains("player7")); i++) {
            Thread.sleep(100);
            // Removes each "ts":<digits>, field so the fragments below match whatever time each
            // event was taken.
            log = ShadowLog.getLogsForTag("MobclickAgent").stream().map(l -> l.msg.replaceAll("\"ts\":\\d+,", ""))
                    .collect(Collectors.joining("\n"));
        }
        // Numbers appear as the methods render them. Buy's price 9.5 and number 2 stay as given.
        // Pay's 6 and 60 become 6.0 and 60.0, and use's price 2 becomes 2.0. The duration 42 is an
        // unquoted number in __ct__.
        for (String event : List.of("{\"id\":\"startLevel\",\"level\":\"1-1\"",
                "{\"id\":\"finishLevel\",\"level\":\"1-1\"",
                "{\"id\":\"failLevel\",\"level\":\"1-2\"",
                "{\"id\":\"buy\",\"number\":\"2\",\"item\":\"sword\",\"price\":\"9.5\"",
                "{\"id\":\"pay\",\"source\":\"1\",\"money\":\"6.0\",\"coin\":\"60.0\"",
                "{\"id\":\"use\",\"number\":\"1\",\"item\":\"potion\",\"price\":\"2.0\"",
                "{\"id\":\"bonus\",\"source\":\"3\",\"coin\":\"10.0\"",
                "{\"id\":\"setPlayerLevel\",\"level\":\"5\"",
                "{\"id\":\"open_shop\",",
                "{\"id\":\"play_time\",\"type\":\"时长\",\"__ct__\":42,",
                "\"page_name\":\"org.cocos2dx.javascript.AppActivity\"",
                "\"active_user\":{\"provider\":\"_adhoc\",\"puid\":\"player7\"}")) {
            assertTrue(event, log.contains(event));
        }
        // UMENGSDK.Test writes its message to Macro.TAG, not to UMeng, so it is checked there.
        assertTrue(ShadowLog.getLogsForTag(Macro.TAG).stream().anyMatch(l -> l.msg.equals("hello from JS")));
    }
}
