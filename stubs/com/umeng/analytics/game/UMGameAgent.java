// A small replacement for UMeng's game analytics agent, which no registry serves: it sets UMeng's
// game scenario and hands each call on to the real MobclickAgent; each game call is recorded as
// one MobclickAgent event named after the call, with its arguments as attributes.
package com.umeng.analytics.game;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class UMGameAgent {

    private static Context context;

    public static void init(Context ctx) {
        context = ctx;
        MobclickAgent.setScenarioType(ctx, MobclickAgent.EScenarioType.E_UM_GAME);
    }

    public static void onResume(Context ctx) {
        MobclickAgent.onResume(ctx);
    }

    public static void onPause(Context ctx) {
        MobclickAgent.onPause(ctx);
    }

    public static void onEvent(Context ctx, String eventId) {
        MobclickAgent.onEvent(ctx, eventId);
    }

    public static void onProfileSignIn(String id) {
        MobclickAgent.onProfileSignIn(id);
    }

    public static void onProfileSignOff() {
        MobclickAgent.onProfileSignOff();
    }

    public static void startLevel(String level) {
        record("startLevel", "level", level);
    }

    public static void finishLevel(String level) {
        record("finishLevel", "level", level);
    }

    public static void failLevel(String level) {
        record("failLevel", "level", level);
    }

    public static void buy(String item, int number, double price) {
        record("buy", "item", item, "number", number, "price", price);
    }

    public static void pay(double money, double coin, int source) {
        record("pay", "money", money, "coin", coin, "source", source);
    }

    public static void use(String item, int number, double price) {
        record("use", "item", item, "number", number, "price", price);
    }

    public static void bonus(double coin, int source) {
        record("bonus", "coin", coin, "source", source);
    }

    public static void setPlayerLevel(int level) {
        record("setPlayerLevel", "level", level);
    }

    /** Records one event: the names and values in keysAndValues alternate. */
    private static void record(String eventId, Object... keysAndValues) {
        Map<String, String> attributes = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            attributes.put((String) keysAndValues[i], String.valueOf(keysAndValues[i + 1]));
        }
        MobclickAgent.onEvent(context, eventId, attributes);
    }
}
