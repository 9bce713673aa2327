/*
 * Launches AppActivity and checks the union SDK side of the app. Each lifecycle hook, intent,
 * activity result and permission answer the activity gets must reach ECUnionSDK. Back must show
 * the quit dialog, and its Cancel must leave the game running. Pay must report failure until
 * setPaid(true). Login, missing orders, special area, the game-info report and the event call must
 * arrive with the expected data. Results are read from the ECUnionSDK and ECUSDK log tags.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.ec.union.ecu.pub.ECUnionSDK;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** The activity's lifecycle, the quit dialog and the union SDK's services. */
@RunWith(RobolectricTestRunner.class)
public class UnionSdkTest {

    private ActivityController<AppActivity> controller;

    @Before
    public void startApp() {
        controller = Robolectric.buildActivity(AppActivity.class).setup();
    }

    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.toList());
    }

    @Test
    public void lifecycleIntentsResultsAndPermissionAnswersReachTheUnionSdk() {
        AppActivity activity = controller.get();
        // The permission request made during setup is read before the logs are cleared, so its
        // request code and permission list can be sent back as the answer.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        ShadowLog.clear();
        // The expected log has onStart right after onRestart, because restart() runs both
        // callbacks.
        controller.pause().stop().restart().resume().newIntent(new Intent("game.OPEN"));
        activity.onActivityResult(7, Activity.RESULT_OK, null);
        // Answers the fourth permission, READ_PHONE_STATE, as denied, which shows up as -1 in the
        // log.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {0, 0, 0, PackageManager.PERMISSION_DENIED});
        // This second pause and stop come after the resume and give the last three log lines.
        controller.pause().stop().destroy();
        // The activity result logs only its codes, with RESULT_OK as -1; the permission answer
        // logs request code 1001 and the four permissions in the order they were requested.
        assertEquals(List.of("onPause", "onStop", "onRestart", "onStart", "onResume",
                "onNewIntent Intent { act=game.OPEN }", "onActivityResult requestCode=7 resultCode=-1",
                "onRequestPermissionsResult requestCode=1001 [android.permission.INTERNET, "
                        + "android.permission.ACCESS_NETWORK_STATE, android.permission.ACCESS_WIFI_STATE, "
                        + "android.permission.READ_PHONE_STATE] [0, 0, 0, -1]",
                "onPause", "onStop", "onDestroy"), logs("ECUnionSDK"));
    }

    @Test
    public void backPressShowsTheQuitDialogAndCancelKeepsTheGameRunning() {
        controller.get().onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Only the negative button is pressed. The looper is idled afterwards so any click
        // handling posted to the main thread has run before the checks.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(controller.get().isFinishing());
        assertTrue(logs("ECUSDK").contains("onCancel---->"));
    }

    @Test
    public void payAnswersUnpaidUnlessBillingIsSetToPaid() {
        ECUSDK.pay();
        // setPaid changes static state that outlives this test, so the finally block puts it back
        // to false even if pay throws.
        ECUnionSDK.setPaid(true);
        try {
            ECUSDK.pay();
        } finally {
            ECUnionSDK.setPaid(false);
        }
        // The first pay fails with ECUnionSDK's message. The second succeeds, and its result shows
        // an empty cpOrderId and payCode, as copied from the PayInfo that ECUSDK passes.
        assertEquals(List.of("pay onFailure errMsg=not paid: billing is a stand-in",
                "pay onSuccess PaymentResultInfo{cpOrderId=, payCode=}"), logs("ECUSDK"));
    }

    @Test
    public void loginOrdersSpecialAreaReportAndEventReachTheUnionSdk() {
        ShadowLog.clear();
        ECUSDK.login();
        ECUSDK.checkMissingOrders();
        ECUSDK.jumpSpecialArea();
        ECUSDK.reportUserGameInfoData();
        ECUSDK.onEventObject();
        List<String> ecu = logs("ECUSDK");
        assertEquals("login onSuccess ", ecu.get(0));
        // The user id carries a random UUID after "guest-", so it is matched by pattern rather
        // than by equality.
        assertTrue(ecu.get(1), ecu.get(1).matches("UserInfo\\{userId=guest-.+, userName=guest}"));
        assertEquals("checkMissingOrders onFailure errMsg=no missing orders", ecu.get(2));
        List<String> union = logs("ECUnionSDK");
        assertEquals("jumpSpecialArea", union.get(0));
        // The second union log line is the game-info report. Each key must appear followed by "=",
        // as Map.toString writes entries, but the values aren't checked.
        for (String key : List.of("roleId", "roleName", "roleLevel", "areaId", "areaName", "chapter",
                "combatValue", "pointValue")) {
            assertTrue(key, union.get(1).contains(key + "="));
        }
        // The double space comes from an empty event id between "onEventObject " and " ", followed
        // by a params map that prints as {}.
        assertEquals("onEventObject  {}", union.get(2));
    }
}
