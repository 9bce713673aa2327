/*
 * Lists the four Android permissions for UMeng analytics, in the order UnionSdkTest expects the
 * permission request to carry them.
 */
package com.ec.union.umeng;

import android.Manifest;

public class Config {
    //友盟统计所需权限
    public static final String[] MI_PLATFORM_PERMISSION = {
            Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.READ_PHONE_STATE
    };
}
