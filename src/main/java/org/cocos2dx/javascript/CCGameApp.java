/*
 * Application subclass that initializes Umeng for phone devices and then starts ECUnionSDK in
 * onCreate, and forwards the application to ECUnionSDK once its base context is attached.
 */
package org.cocos2dx.javascript;

import android.app.Application;
import android.content.Context;

import com.ec.union.ecu.pub.ECUnionSDK;
import com.umeng.commonsdk.UMConfigure;

public class CCGameApp extends Application{

    @Override
    public void onCreate() {
        super.onCreate();

        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE,null);

        //在UMConfigure.init后调用，才调用sdk初始化接口
        ECUnionSDK.onApplicationCreate(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super so the base context is already set when ECUnionSDK receives the
        // application.
        ECUnionSDK.attachBaseContext(this);
    }
}
