// A plain stand-in for the union SDK (its ad, billing, sign-in and quit services are not rebuilt
// here). It does the host's part for plug-ins: loads com.ec.union.umeng.Entry, inits it and hands
// it the activity's lifecycle. Sign-in is a guest's; billing answers unpaid; the rest is logged.
package com.ec.union.ecu.pub;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import com.ec.union.ad.sdk.Ut;
import com.ec.union.ad.sdk.platform.BaseEntry;
import com.ec.union.ad.sdk.platform.ECAdError;
import com.ec.union.ecu.spg.intface.IECELoginResultListener;
import com.ec.union.ecu.spg.intface.IECEPayResultListener;
import com.ec.union.ecu.spg.intface.IECQuitResultListener;
import com.ec.union.ecu.spg.intface.IMissingRewardResultListener;
import com.ec.union.ecu.spg.model.PayInfo;
import com.ec.union.ecu.spg.model.PaymentResultInfo;
import com.ec.union.ecu.spg.model.UserInfo;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

public class ECUnionSDK {

    private static final String TAG = "ECUnionSDK";
    private static final String[] PLATFORM_ENTRIES = {"com.ec.union.umeng.Entry"};
    private static final int PERMISSION_REQUEST = 1001;

    /** The loaded plug-ins, one for each class name. */
    private static final Map<String, BaseEntry> entries = new LinkedHashMap<>();
    private static boolean paid;

    /** Billing answers unpaid; only a test's own call may switch it to paid. */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static void attachBaseContext(Context context) {
        Log.i(TAG, "attachBaseContext " + context);
    }

    public static void onApplicationCreate(Context context) {
        for (String name : PLATFORM_ENTRIES) {
            Class<?> cls = Ut.getCls(context.getClassLoader(), name);
            if (cls == null) {
                Log.i(TAG, name + " not found");
                continue;
            }
            try {
                final BaseEntry entry = (BaseEntry) cls.getDeclaredConstructor().newInstance();
                entry.mContext = context;
                entry.mInitParams = new JSONObject();
                entry.mInitListener = new BaseEntry.InitListener() {
                    @Override
                    public void onSuccess() {
                        Log.i(TAG, entry.sdkNm + " " + entry.sdkVer + " init onSuccess");
                    }

                    @Override
                    public void onFail(ECAdError error) {
                        Log.e(TAG, entry.sdkNm + " init onFail " + error);
                    }
                };
                entries.put(name, entry);
                entry.onApplicationCreate();
            } catch (ReflectiveOperationException e) {
                Log.e(TAG, "can't create " + name, e);
            }
        }
    }

    /** Hands the activity to each plug-in and requests their permissions that aren't granted yet. */
    public static void onMainActivityCreate(Activity activity) {
        forEntries("onMainActivityCreate", e -> e.onActivityCreate(activity));
        List<String> missing = new ArrayList<>();
        for (BaseEntry entry : entries.values()) {
            for (String permission : entry.sdkPermission) {
                if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED
                        && !missing.contains(permission)) {
                    missing.add(permission);
                }
            }
        }
        if (!missing.isEmpty()) {
            Log.i(TAG, "requestPermissions " + missing);
            activity.requestPermissions(missing.toArray(new String[0]), PERMISSION_REQUEST);
        }
    }

    public static void onStart(Activity activity) {
        forEntries("onStart", e -> e.onStart(activity));
    }

    public static void onRestart(Activity activity) {
        forEntries("onRestart", e -> e.onRestart(activity));
    }

    public static void onResume(Activity activity) {
        forEntries("onResume", e -> e.onResume(activity));
    }

    public static void onPause(Activity activity) {
        forEntries("onPause", e -> e.onPause(activity));
    }

    public static void onStop(Activity activity) {
        forEntries("onStop", e -> e.onStop(activity));
    }

    public static void onDestroy(Activity activity) {
        forEntries("onDestroy", e -> e.onDestroy(activity));
    }

    private static void forEntries(String what, Consumer<BaseEntry> call) {
        Log.i(TAG, what);
        for (BaseEntry entry : entries.values()) {
            call.accept(entry);
        }
    }

    public static void onNewIntent(Activity activity, Intent intent) {
        Log.i(TAG, "onNewIntent " + intent);
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult requestCode=" + requestCode + " resultCode=" + resultCode);
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        Log.i(TAG, "onRequestPermissionsResult requestCode=" + requestCode + " " + Arrays.toString(permissions)
                + " " + Arrays.toString(grantResults));
    }

    /** Asks whether to quit: Quit calls onQuit, Cancel onCancel. */
    public static void quit(Activity activity, IECQuitResultListener listener) {
        new AlertDialog.Builder(activity)
                .setMessage("Quit the game?")
                .setPositiveButton("Quit", (dialog, which) -> listener.onQuit())
                .setNegativeButton("Cancel", (dialog, which) -> listener.onCancel())
                .show();
    }

    public static void login(Activity activity, IECELoginResultListener listener) {
        listener.onSuccess(new UserInfo("guest-" + UUID.randomUUID(), "guest"));
    }

    public static void pay(Activity activity, PayInfo payInfo, IECEPayResultListener listener) {
        if (paid) {
            listener.onSuccess(new PaymentResultInfo(payInfo));
        } else {
            listener.onFailure("not paid: billing is a stand-in");
        }
    }

    public static void checkMissingOrders(Activity activity, IMissingRewardResultListener listener) {
        listener.onFailure("no missing orders");
    }

    public static void jumpSpecialArea(Activity activity) {
        Log.i(TAG, "jumpSpecialArea");
    }

    public static void reportUserGameInfoData(Activity activity, Map<String, String> data) {
        Log.i(TAG, "reportUserGameInfoData " + data);
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> params) {
        Log.i(TAG, "onEventObject " + eventId + " " + params);
    }
}
