/*
 * Forwards game analytics to the Umeng game SDK: init enables SDK logging and initializes the game
 * agent with the activity context, the lifecycle overrides pass resume and pause through, and the
 * other methods relay level, purchase, currency and player events unchanged. The static event
 * methods use the activity stored by init, so init must run before them.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.javascript.service.SDKClass;

public class UMENGSDK extends SDKClass {

    private Context context;
    private static AppActivity app;

    @Override
    public void init(Context context) {
        super.init(context);
        this.context = context;
        // The cast requires the context to be an AppActivity; the field is static so static
        // methods can reach it, and each init overwrites it.
        app = (AppActivity) context;
        Log.i(Macro.TAG, "UMENGSDK init.....");
        UMConfigure.setLogEnabled(true);
        UMGameAgent.init(this.context);
        UMConfigure.setProcessEvent(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Relies on the context saved in init, so init must precede lifecycle callbacks.
        UMGameAgent.onResume(this.context);
    }

    @Override
    public void onPause() {
        super.onPause();
        UMGameAgent.onPause(this.context);
    }

    public void startLevel(String level) {
        UMGameAgent.startLevel(level);
    }

    public void finishLevel(String level) {
        UMGameAgent.finishLevel(level);
    }

    public void failLevel(String level) {
        UMGameAgent.failLevel(level);
    }

    public void Buy(String item, int number, double price) {
        UMGameAgent.buy(item, number, price);
    }

    public void Pay(double money, double coin, int source) {
        UMGameAgent.pay(money, coin, source);
    }

    public void use(String item, int number, double price) {
        UMGameAgent.use(item, number, price);
    }

    public void bonus(double coin, int source) {
        UMGameAgent.bonus(coin, source);
    }

    public void onProfileSignIn(String ID) {
        UMGameAgent.onProfileSignIn(ID);
    }

    public void onProfileSignOff() {
        UMGameAgent.onProfileSignOff();
    }

    public void setPlayerLevel(int level) {
        UMGameAgent.setPlayerLevel(level);
    }

    /**
     * The id argument is ignored; only the message is logged.
     */
    public static void Test(int id,String message){
        Log.i(Macro.TAG, message);
    }

    public static void setEvent(String str) {
        UMGameAgent.onEvent(app, str);
    }

    public static void setEventbyDuation(String str, int d) {
        // The map adds one fixed "type" attribute, and d is sent as the event's numeric value.
        Map<String, String> map = new HashMap<String, String>();
        map.put("type", "时长");
        MobclickAgent.onEventValue(app, str, map, d);
    }

}
