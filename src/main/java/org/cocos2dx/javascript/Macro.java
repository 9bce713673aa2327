/*
 * Holds constants shared by the Android side: the log tag, debug flag, SDK key, channel, and the
 * ad placement IDs that ECUSDK passes to loadAd and showAd.
 */
package org.cocos2dx.javascript;

public class Macro {
    public static final String TAG = "996.ICU";
    public static final boolean debugMode = false;
    public static final String APPKEY = "";  //SDK 初始化所需的 AppKey 字段
    public static final String Channel = "_default_";   //发布渠道ID

    public static final String SPLASHID = "100000453";  //开屏广告代码位
    public static final String BannerID = "100000454";  //横幅广告代码位
    public static final String FeedID = "100000455";  //信息流广告代码位
    public static final String VideoID = "100000456";  //视频代码位
    public static final String FullVideoID = "100000457";   //全屏视频广告代码位
    public static final String InterstitialID = "100000458";    //插页广告代码位
    public static final String InfeedID = "";   //贴片广告代码位

}
