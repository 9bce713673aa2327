// Part of a plain stand-in for the union SDK (not rebuilt here): the base of a platform plug-in,
// whose fields the host (ECUnionSDK) fills before it calls onApplicationCreate.
package com.ec.union.ad.sdk.platform;

import android.app.Activity;
import android.content.Context;

import org.json.JSONObject;

public abstract class BaseEntry {

    public interface InitListener {
        void onSuccess();

        void onFail(ECAdError error);
    }

    public String sdkNm;
    public String sdkVer;
    public String[] sdkPermission;
    public Context mContext;
    public JSONObject mInitParams;
    public InitListener mInitListener;

    public abstract void onApplicationCreate();

    public abstract void onActivityCreate(Activity activity);

    public abstract void onDestroy(Activity activity);

    public abstract void onStart(Activity activity);

    public abstract void onRestart(Activity activity);

    public abstract void onResume(Activity activity);

    public abstract void onPause(Activity activity);

    public abstract void onStop(Activity activity);
}
