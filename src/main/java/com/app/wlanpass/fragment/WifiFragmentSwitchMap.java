/*
 * Maps each WifiFragment.WifiState ordinal to a case number for switching: WAIT_PAGE_CASE numbers
 * LOADING to TIME_OUT as 1 to 5, and LIST_CASE gives WIFI_NORMAL 1.
 */
package com.app.wlanpass.fragment;

/**
 * switch 语句使用的 WifiFragment.WifiState 序号映射表
 */
public final class WifiFragmentSwitchMap {
    /**
     * States left unset keep the default 0, which matches no numbered case.
     */
    public static final int[] WAIT_PAGE_CASE = new int[WifiFragment.WifiState.values().length];
    public static final int[] LIST_CASE;

    static {
        WAIT_PAGE_CASE[WifiFragment.WifiState.LOADING.ordinal()] = 1;
        WAIT_PAGE_CASE[WifiFragment.WifiState.WIFI_DISABLE.ordinal()] = 2;
        WAIT_PAGE_CASE[WifiFragment.WifiState.NOT_LOCATION.ordinal()] = 3;
        WAIT_PAGE_CASE[WifiFragment.WifiState.NOT_GPS.ordinal()] = 4;
        WAIT_PAGE_CASE[WifiFragment.WifiState.TIME_OUT.ordinal()] = 5;
        LIST_CASE = new int[WifiFragment.WifiState.values().length];
        LIST_CASE[WifiFragment.WifiState.WIFI_NORMAL.ordinal()] = 1;
    }
}
