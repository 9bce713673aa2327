/*
 * Fans each Cocos2d-x activity callback out to a fixed list of services: first the ECUSDK
 * instance, then the UMENGSDK instance. Each override calls the superclass first and then every
 * service in list order, so the engine has handled the event before any service sees it;
 * onBackPressed is the one override that skips the superclass. The list is built when the activity
 * object is constructed, so onCreate's init runs on instances that already exist. Tests in this
 * package read the list by index: 0 for ECUSDK, 1 for UMENGSDK.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.Arrays;
import java.util.List;

import org.cocos2dx.javascript.service.SDKClass;
import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The launcher activity: creates the services that the game's JavaScript calls and hands each of
 * them this activity's lifecycle.
 */
public class AppActivity extends Cocos2dxActivity {

    /**
     * Arrays.asList gives a fixed-size list, so services can only be changed on this line. The
     * order here is the order every hook is delivered in. The field is package-private so tests
     * can reach the instances.
     */
    final List<SDKClass> sdkClasses = Arrays.asList(new ECUSDK(), new UMENGSDK());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass runs first so the engine has set up the activity before each service's
        // init gets it as its Context.
        super.onCreate(savedInstanceState);
        for (SDKClass sdk : sdkClasses) {
            sdk.init(this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        for (SDKClass sdk : sdkClasses) {
            sdk.onStart();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        for (SDKClass sdk : sdkClasses) {
            sdk.onRestart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (SDKClass sdk : sdkClasses) {
            sdk.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        for (SDKClass sdk : sdkClasses) {
            sdk.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        for (SDKClass sdk : sdkClasses) {
            sdk.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        // Services see onDestroy only after the engine's own teardown has run.
        super.onDestroy();
        for (SDKClass sdk : sdkClasses) {
            sdk.onDestroy();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        for (SDKClass sdk : sdkClasses) {
            sdk.onNewIntent(intent);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        for (SDKClass sdk : sdkClasses) {
            sdk.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        for (SDKClass sdk : sdkClasses) {
            sdk.onConfigurationChanged(newConfig);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (SDKClass sdk : sdkClasses) {
            sdk.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The request code and both arrays pass through unchanged, so each service must recognise
        // its own request code; UnionSdkTest expects the union SDK's request to use 1001.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (SDKClass sdk : sdkClasses) {
            sdk.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    // Forwards only: the union SDK's quit dialog decides whether the game ends.
    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so Android's default finish never happens here; if
        // no service acts on the press, back does nothing.
        for (SDKClass sdk : sdkClasses) {
            sdk.onBackPressed();
        }
    }
}
