/*
 * Checks the start path from the manifest. The Application class is CCGameApp, whose start has
 * already made the union SDK load and init UMeng's Entry, and the launch intent resolves to
 * AppActivity. The test then launches that activity and checks three things: ECUSDK registered
 * itself as the static instance, all six of its ECAd fields are set, and UMENGSDK logged its init.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ec.union.ad.sdk.api.ECAd;
import com.umeng.commonsdk.UMConfigure;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The app starts from its manifest, as the README's start command runs it. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launchingFromTheManifestStartsTheAppTheUmengEntryAndBothServices() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof CCGameApp);
        // UMConfigure already holds the app key and channel by the time getApplication returns, so
        // UMeng's init ran during application creation, before any activity.
        assertEquals("PUT_YOUR_UMENG_APPKEY_HERE", UMConfigure.sAppkey);
        assertEquals("_default_", UMConfigure.sChannel);
        assertTrue(ShadowLog.getLogsForTag("ECUnionSDK").stream()
                .anyMatch(l -> l.msg.equals("umeng 8.1.6.nosdk init onSuccess")));

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(AppActivity.class.getName(), launch.getComponent().getClassName());
        AppActivity activity = Robolectric.buildActivity(AppActivity.class, launch).setup().get();

        ECUSDK ecu = (ECUSDK) activity.sdkClasses.get(0);
        assertSame(ecu, ECUSDK.mInstance);
        int ads = 0;
        // The ECAd fields are found by type through reflection, not by name, so adding or removing
        // an ad field makes the count of 6 fail until it is updated here.
        for (Field field : ECUSDK.class.getDeclaredFields()) {
            if (field.getType() == ECAd.class) {
                field.setAccessible(true);
                assertNotNull(field.getName(), field.get(ecu));
                ads++;
            }
        }
        assertEquals(6, ads);
        assertTrue(ShadowLog.getLogsForTag(Macro.TAG).stream().anyMatch(l -> l.msg.equals("UMENGSDK init.....")));
    }
}
