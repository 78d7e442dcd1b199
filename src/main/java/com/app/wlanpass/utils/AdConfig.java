/*
 * Reads ad-network keys, ad position ids and remote switch keys from string resources once, in a
 * static initializer that runs the first time AdConfig is touched, and caches them for the
 * getters. The has* flags record, at that same moment, whether certain values came back non-empty.
 * Each is*Allowed check rereads the "base_fun_open" flag from the "permission_lib" preferences on
 * every call. Only while that flag is false does it ask Libs, through isLimitsAllow, whether the
 * matching yd key is allowed.
 */
package com.app.wlanpass.utils;

import android.content.Context;
import android.text.TextUtils;

import com.app.wlanpass.R;
import com.app.wlanpass.WifiApp;
import com.sant.libs.Libs;

/**
 * 广告常量配置
 */
public final class AdConfig {
    private static final String ttKey;//穿山甲ID
    private static final String gdtId;//广点通ID
    private static final String baiduAppsId;//百度ID
    private static final String productId;//产品ID
    //用户行为数据源ID
    private static final String userActionSetId;
    private static final String wxAppId;//微信的APP_ID
    private static final String wxAppSecret;//微信AppSecret
    private static final String appSecretKey;//集成键
    private static final String ttName;    //穿山甲应用名
    /**
     * Because this is a false constant, the "|| debugAllowed" in each is*Allowed check never
     * changes the result, so the Libs answer alone decides.
     */
    private static final boolean debugAllowed = false;   //为true时忽略远程限制开关

    /**
     * Switch keys passed as the second argument of isLimitsAllow, one per is*Allowed method; they
     * are filled at the end of the static block.
     */
    private static final String ydInsideFunction;//内页功能点标识
    private static final String ydInsideAd;//内页广告标识
    private static final String ydOutsideWindow;//外窗口标识
    private static final String ydOutsideWindowHome;//外窗口首页标识
    private static final String ydWatchVideo;//是否看视频开关标识

    /**
     * Position ids are taken verbatim from resources; for the mb positions that have a has* flag,
     * whether the string is empty is tested once in the static block.
     */
    private static final String ttRewardVideoPos;//穿山甲输入-激励视频
    private static final String ttMainBigImgPos;//穿山甲输入-main界面大图
    private static final String ttFullScreenPos;//穿山甲输入-全屏广告
    private static final String ttLImgRTextPos;//穿山甲输入-左图右文广告
    private static final String gdtBigImgPos;//广点通输入-大图广告
    private static final String mbFullScreenPos;//MB输入-全屏广告
    private static final String mbBigImgPos;//MB输入-大图广告
    private static final String mbLImgRTextPos;//MB输入-左图右文广告
    private static final String mbRewardVideoPos;//MB输入-激励视频
    private static final String mbOutFullScreenPos;//MB输出-全屏广告
    private static final String mbOutBigImgPos;//MB输出-大图广告
    private static final String mbOutLImgRTextPos;//MB输出-左图右文广告
    private static final String mbShortVideoPos;//MB输出-短视频广告
    private static final String mbSplashFullVideoPos;//MB内部-全屏开屏广告
    private static final String mbOutSplashFullVideoPos;//MB输出-全屏开屏广告
    private static final String kuaishouAppId; //快手AppId
    private static final String kuaishouAppName; //快手AppName

    /**
     * Getters return the cached resource strings unchanged, so a position that has no configured
     * id comes back as whatever the resource holds, possibly a zero-length string.
     */
    public static String getKuaishouAppName() {
        return kuaishouAppName;
    }

    public static String getGdtBigImgPos() {
        return gdtBigImgPos;
    }

    public static String getMbBigImgPos() {
        return mbBigImgPos;
    }

    public static String getMbFullScreenPos() {
        return mbFullScreenPos;
    }

    public static String getMbLImgRTextPos() {
        return mbLImgRTextPos;
    }

    public static String getMbOutBigImgPos() {
        return mbOutBigImgPos;
    }

    public static String getMbOutSplashFullVideoPos() {
        return mbOutSplashFullVideoPos;
    }

    public static String getMbShortVideoPos() {
        return mbShortVideoPos;
    }

    public static String getMbSplashFullVideoPos() {
        return mbSplashFullVideoPos;
    }

    public static String getTtFullScreenPos() {
        return ttFullScreenPos;
    }

    public static String getTtMainBigImgPos() {
        return ttMainBigImgPos;
    }

    public static String getTtLImgRTextPos() {
        return ttLImgRTextPos;
    }

    public static String getTtRewardVideoPos() {
        return ttRewardVideoPos;
    }

    public static String getProductId() {
        return productId;
    }

    public static String getTtKey() {
        return ttKey;
    }

    public static String getTtName() {
        return ttName;
    }

    public static String getUserActionSetId() {
        return userActionSetId;
    }

    public static String getWxAppId() {
        return wxAppId;
    }


    /**
     * Short-circuits: when base_fun_open is true the result is false and Libs is not consulted;
     * otherwise the result is what isLimitsAllow returns for ydInsideFunction. For example,
     * base_fun_open false with isLimitsAllow true gives true, and base_fun_open true gives false
     * either way.
     */
    public static boolean isInsideFunctionAllowed() {
        return !WifiApp.Companion.getApp().getSharedPreferences("permission_lib", Context.MODE_PRIVATE).getBoolean("base_fun_open", false) && (Libs.Companion.obtain(WifiApp.Companion.getApp()).isLimitsAllow(null, ydInsideFunction) || debugAllowed);
    }

    /**
     * Same gate as isInsideFunctionAllowed, checked against ydInsideAd.
     */
    public static boolean isInsideAdAllowed() {
        return !WifiApp.Companion.getApp().getSharedPreferences("permission_lib", Context.MODE_PRIVATE).getBoolean("base_fun_open", false) && (Libs.Companion.obtain(WifiApp.Companion.getApp()).isLimitsAllow(null, ydInsideAd) || debugAllowed);
    }

    public static String getWxAppSecret() {
        return wxAppSecret;
    }

    /**
     * Returns the raw flag that every is*Allowed method negates; it defaults to false when the key
     * is absent, so in that case the gates depend only on Libs.
     */
    public static boolean isBaseFunOpen() {
        return WifiApp.Companion.getApp().getSharedPreferences("permission_lib", Context.MODE_PRIVATE).getBoolean("base_fun_open", false);
    }

    /**
     * Same gate, keyed by ydOutsideWindow; because the preference is reread on each call, a change
     * to base_fun_open takes effect on the next call without reloading AdConfig.
     */
    public static boolean isOutsideWindowAllowed() {
        return !WifiApp.Companion.getApp().getSharedPreferences("permission_lib", Context.MODE_PRIVATE).getBoolean("base_fun_open", false) && (Libs.Companion.obtain(WifiApp.Companion.getApp()).isLimitsAllow(null, ydOutsideWindow) || debugAllowed);
    }

    /**
     * Same gate, keyed by ydWatchVideo.
     */
    public static boolean isWatchVideoAllowed() {
        return !WifiApp.Companion.getApp().getSharedPreferences("permission_lib", Context.MODE_PRIVATE).getBoolean("base_fun_open", false) && (Libs.Companion.obtain(WifiApp.Companion.getApp()).isLimitsAllow(null, ydWatchVideo) || debugAllowed);
    }

    /**
     * Same gate, keyed by ydOutsideWindowHome.
     */
    public static boolean isOutsideWindowHomeAllowed() {
        return !WifiApp.Companion.getApp().getSharedPreferences("permission_lib", Context.MODE_PRIVATE).getBoolean("base_fun_open", false) && (Libs.Companion.obtain(WifiApp.Companion.getApp()).isLimitsAllow(null, ydOutsideWindowHome) || debugAllowed);
    }

    /**
     * Reports the flag computed once at class load; a non-empty BAIDU_APPS_ID resource gives true,
     * and the value cannot change afterwards.
     */
    public static boolean hasBaiduAppsId() {
        return hasBaiduAppsId;
    }

    public static boolean hasMbBigImgPos() {
        return hasMbBigImgPos;
    }

    public static boolean hasMbFullScreenPos() {
        return hasMbFullScreenPos;
    }

    public static boolean hasMbLImgRTextPos() {
        return hasMbLImgRTextPos;
    }

    public static boolean hasMbOutBigImgPos() {
        return hasMbOutBigImgPos;
    }

    /**
     * Derived in the static block with TextUtils.isEmpty, so a null or zero-length resource string
     * gives false and any other string gives true.
     */
    private static final boolean hasMbFullScreenPos;
    private static final boolean hasMbBigImgPos;
    private static final boolean hasMbLImgRTextPos;
    private static final boolean hasMbRewardVideoPos;
    private static final boolean hasMbOutBigImgPos;
    private static final boolean hasBaiduAppsId;

    public static boolean hasMbRewardVideoPos() {
        return hasMbRewardVideoPos;
    }

    public static String getKuaishouAppId() {
        return kuaishouAppId;
    }

    public static String getGdtId() {
        return gdtId;
    }

    public static String getAppSecretKey() {
        return appSecretKey;
    }

    public static String getBaiduAppsId() {
        return baiduAppsId;
    }

    static {
        // Every value comes from getString on the application returned by
        // WifiApp.Companion.getApp(), so that application must exist before anything first touches
        // AdConfig; an exception here fails class initialization, and later uses of AdConfig then
        // fail as well.
        ttKey = WifiApp.Companion.getApp().getString(R.string.TT_KEY);
        gdtId = WifiApp.Companion.getApp().getString(R.string.GDT_ID);
        baiduAppsId = WifiApp.Companion.getApp().getString(R.string.BAIDU_APPS_ID);
        productId = WifiApp.Companion.getApp().getString(R.string.PRODUCT_ID);
        ttName = WifiApp.Companion.getApp().getString(R.string.TT_NAME);
        wxAppId = WifiApp.Companion.getApp().getString(R.string.WX_APP_ID);
        wxAppSecret = WifiApp.Companion.getApp().getString(R.string.WX_APP_SECRET);
        userActionSetId = WifiApp.Companion.getApp().getString(R.string.USER_ACTION_SET_ID);
        appSecretKey = WifiApp.Companion.getApp().getString(R.string.APP_SECRET_KEY);
        kuaishouAppId = WifiApp.Companion.getApp().getString(R.string.KUAISHOU_APP_ID);
        kuaishouAppName = WifiApp.Companion.getApp().getString(R.string.KUAISHOU_APP_NAME);

        ttFullScreenPos = WifiApp.Companion.getApp().getString(R.string.POS_TT_FULL_SCREEN);
        ttRewardVideoPos = WifiApp.Companion.getApp().getString(R.string.POS_TT_REWARD_VIDEO);
        String ttRewardBigImgPos = WifiApp.Companion.getApp().getString(R.string.POS_TT_REWARD_BIG_IMG);
        ttMainBigImgPos = WifiApp.Companion.getApp().getString(R.string.POS_TT_MAIN_BIG_IMG);
        ttLImgRTextPos = WifiApp.Companion.getApp().getString(R.string.POS_TT_L_IMG_R_TEXT);
        gdtBigImgPos = WifiApp.Companion.getApp().getString(R.string.POS_GDT_BIG_IMG);
        String gdtFullScreenPos = WifiApp.Companion.getApp().getString(R.string.POS_GDT_FULL_SCREEN);
        String gdtLImgRTextPos = WifiApp.Companion.getApp().getString(R.string.POS_GDT_L_IMG_R_TEXT);

        // These mb strings must be assigned before the has* flags below, since those flags are
        // computed from these fields.
        mbFullScreenPos = WifiApp.Companion.getApp().getString(R.string.POS_MB_FULL_SCREEN);
        mbBigImgPos = WifiApp.Companion.getApp().getString(R.string.POS_MB_BIG_IMG);
        mbLImgRTextPos = WifiApp.Companion.getApp().getString(R.string.POS_MB_L_IMG_R_TEXT);
        mbRewardVideoPos = WifiApp.Companion.getApp().getString(R.string.POS_MB_REWARD_VIDEO);
        mbOutFullScreenPos = WifiApp.Companion.getApp().getString(R.string.POS_MB_OUT_FULL_SCREEN);
        mbOutBigImgPos = WifiApp.Companion.getApp().getString(R.string.POS_MB_OUT_BIG_IMG);
        mbOutLImgRTextPos = WifiApp.Companion.getApp().getString(R.string.POS_MB_OUT_L_IMG_R_TEXT);
        mbShortVideoPos = WifiApp.Companion.getApp().getString(R.string.POS_MB_SHORT_VIDEO);
        String mbOutVideoPos = WifiApp.Companion.getApp().getString(R.string.POS_MB_OUT_VIDEO);
        mbSplashFullVideoPos = WifiApp.Companion.getApp().getString(R.string.POS_MB_SPLASH_FULL_VIDEO);
        mbOutSplashFullVideoPos = WifiApp.Companion.getApp().getString(R.string.POS_MB_OUT_SPLASH_FULL_VIDEO);

        String adIFullScreenPos = WifiApp.Companion.getApp().getString(R.string.AD_POS_IN_FULL_SCREEN);
        String adIBigImgPos = WifiApp.Companion.getApp().getString(R.string.AD_POS_IN_BIG_IMG);
        String adILZPos = WifiApp.Companion.getApp().getString(R.string.AD_POS_IN_L_IMG_R_TEXT);
        String adVideoPos = WifiApp.Companion.getApp().getString(R.string.AD_POS_IN_REWARD_VIDEO);
        String adOFullScreenPos = WifiApp.Companion.getApp().getString(R.string.AD_POS_OUT_FULL_SCREEN);
        String adOBigImgPos = WifiApp.Companion.getApp().getString(R.string.AD_POS_OUT_BIG_IMG);
        String adOLZTextPos = WifiApp.Companion.getApp().getString(R.string.AD_POS_OUT_L_IMG_R_TEXT);

        // For example, an id such as "abc" has length 3, so its flag becomes true; the flags are
        // fixed here and never recomputed.
        hasMbFullScreenPos = !TextUtils.isEmpty(mbFullScreenPos);
        hasMbBigImgPos = !TextUtils.isEmpty(mbBigImgPos);
        hasMbLImgRTextPos = !TextUtils.isEmpty(mbLImgRTextPos);
        hasMbRewardVideoPos = !TextUtils.isEmpty(mbRewardVideoPos);
        boolean hasMbOutFullScreenPos = !TextUtils.isEmpty(mbOutFullScreenPos);
        hasMbOutBigImgPos = !TextUtils.isEmpty(mbOutBigImgPos);
        boolean hasMbOutLImgRTextPos = !TextUtils.isEmpty(mbOutLImgRTextPos);
        hasBaiduAppsId = !TextUtils.isEmpty(baiduAppsId);

        // These are read last, but only the is*Allowed methods use them, and those cannot run
        // until this whole block has finished.
        ydInsideFunction = WifiApp.Companion.getApp().getString(R.string.YD_INSIDE_FUNCTION);
        ydInsideAd = WifiApp.Companion.getApp().getString(R.string.YD_INSIDE_AD);
        ydOutsideWindow = WifiApp.Companion.getApp().getString(R.string.YD_OUTSIDE_WINDOW);
        ydOutsideWindowHome = WifiApp.Companion.getApp().getString(R.string.YD_OUTSIDE_WINDOW_HOME);
        ydWatchVideo = WifiApp.Companion.getApp().getString(R.string.YD_WATCH_VIDEO);
    }

}
