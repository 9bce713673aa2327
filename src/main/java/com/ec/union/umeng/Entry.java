/*
 * Adapts the Umeng analytics SDK to the union ad platform's BaseEntry contract. The constructor
 * fills in the platform name, version and permission list. onApplicationCreate then checks by
 * reflection that the Umeng configuration class is loadable, enables Umeng logging from the
 * isDebug init parameter, and reports success or failure to the init listener. The Activity
 * lifecycle hooks are left empty.
 */
package com.ec.union.umeng;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.ec.union.ad.sdk.Ut;
import com.ec.union.ad.sdk.platform.BaseEntry;
import com.ec.union.ad.sdk.platform.ECAdError;
import com.umeng.commonsdk.UMConfigure;

public class Entry extends BaseEntry {

    public Entry(){
        //平台名
        sdkNm = "umeng";
        //版本
        sdkVer = "8.1.6.nosdk";
        sdkPermission = Config.MI_PLATFORM_PERMISSION;
    }

    @Override
    public void onApplicationCreate() {
        // If the class cannot be found, the listener gets error 112 and the method returns before
        // the UMConfigure call below can run without its class.
        if (Ut.getCls(mContext.getClassLoader(),"com.umeng.commonsdk.UMConfigure") == null){
            if (mInitListener != null){
                mInitListener.onFail(new ECAdError(112,"找不到jar主类..."));
            }
            return;
        }
        // Defaults to false when the key is absent, so logging stays off unless the init
        // parameters turn it on.
        boolean isDebug = mInitParams.optBoolean("isDebug",false);
        UMConfigure.setLogEnabled(isDebug);
        if (mInitListener != null){
            mInitListener.onSuccess();
        }
    }

    /**
     * Returns the manifest meta-data value for the key as a string, so an integer 5 becomes "5".
     * It returns null for a null key or a missing entry, and for any lookup exception, which is
     * printed first.
     */
    public String getAppMetaData(Context ctx, String key) {
        String resultData = null;
        if (key != null) {
            try {
                Object val = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA).metaData.get(key);
                if (val != null) resultData = val + "";
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return resultData;
    }

    /**
     * 方法说明：Activity生命周期-(onCreate)
     * @param activity 当前activity
     */
    @Override
    public void onActivityCreate(Activity activity){

    }

    @Override
    public void onDestroy(Activity activity) {

    }

    @Override
    public void onStart(Activity activity) {
    }

    @Override
    public void onRestart(Activity activity) {

    }

    /**
     * 方法说明：Activity生命周期-(onResume)
     * @param activity 当前activity
     */
    @Override
    public void onResume(Activity activity){
    }

    /**
     * 方法说明：Activity生命周期-(onPause)
     * @param activity 当前activity
     */
    @Override
    public void onPause(Activity activity){
    }

    @Override
    public void onStop(Activity activity) {
    }

}
