/*
 * Drives UMeng's plug-in Entry the way the union SDK host does: it fills mContext, mInitParams and
 * mInitListener, then calls onApplicationCreate. The init helper records each listener callback in
 * results, either as "success" or as the error's toString, so a test can check both the order of
 * the callbacks and the error text. The tests cover three things: the isDebug flag reaching
 * UMeng's debug-log setting, init failing when the context's class loader can't find UMeng, and
 * getAppMetaData returning manifest meta-data as text.
 */
package com.ec.union.umeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import com.ec.union.ad.sdk.platform.BaseEntry;
import com.ec.union.ad.sdk.platform.ECAdError;
import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** UMeng's platform entry, as the union SDK inits it, and its meta-data lookup. */
@RunWith(RobolectricTestRunner.class)
public class EntryTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * This list is shared by every init call within one test, so two inits give two entries in
     * call order.
     */
    private final List<String> results = new ArrayList<>();

    private Entry init(Context context, String params) throws Exception {
        Entry entry = new Entry();
        // The fields are set before onApplicationCreate because Entry reads them there, just as
        // ECUnionSDK sets them before calling it.
        entry.mContext = context;
        entry.mInitParams = new JSONObject(params);
        entry.mInitListener = new BaseEntry.InitListener() {
            @Override
            public void onSuccess() {
                results.add("success");
            }

            @Override
            public void onFail(ECAdError error) {
                results.add(error.toString());
            }
        };
        entry.onApplicationCreate();
        return entry;
    }

    @Test
    public void initSucceedsAndSetsUmengLogFromIsDebug() throws Exception {
        init(app, "{\"isDebug\":true}");
        assertTrue(UMConfigure.isDebugLog());
        // An empty JSON object has no isDebug key, and the assertion shows that counts as false,
        // so it turns the debug log back off after the previous init.
        init(app, "{}");
        assertFalse(UMConfigure.isDebugLog());
        assertEquals(List.of("success", "success"), results);
    }

    @Test
    public void initFailsWith112WhereUmengIsMissing() throws Exception {
        Context withoutUmeng = new ContextWrapper(app) {
            @Override
            public ClassLoader getClassLoader() {
                // A ClassLoader with a null parent delegates only to the bootstrap loader, which
                // holds no app or UMeng classes, so every lookup through this context fails.
                return new ClassLoader(null) {
                };
            }
        };
        init(withoutUmeng, "{\"isDebug\":true}");
        // Only the failure is recorded here, with no success after it.
        assertEquals(List.of("ECAdError{code=112, message=找不到jar主类...}"), results);
    }

    @Test
    public void getAppMetaDataGivesTheValueAsTextOrNull() throws Exception {
        // Puts an int into the app's manifest meta-data through Robolectric's package-manager
        // shadow, to check that a value that isn't a string comes back as text: 12 becomes "12".
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putInt("LEVELS", 12);
        Entry entry = new Entry();
        // The same "_default_" value is what AppStartTest expects UMConfigure.sChannel to hold.
        assertEquals("_default_", entry.getAppMetaData(app, "UMENG_CHANNEL"));
        assertEquals("12", entry.getAppMetaData(app, "LEVELS"));
        // A null key and an absent key both give null rather than an exception.
        assertNull(entry.getAppMetaData(app, null));
        assertNull(entry.getAppMetaData(app, "ABSENT"));
    }
}
