package com.app.wlanpass.fragment;

/**
 * switch 语句使用的 WifiFragment.WifiState 序号映射表
 */
public final class WifiFragmentSwitchMap {
    /**
     * Indexed by WifiState ordinal, and each value is the case label a switch jumps to. Ordinals
     * not set here stay 0, which falls through to the default branch.
     */
    public static final int[] $SwitchMap$com$app$wlanpass$fragment$WifiFragment$WifiState = new int[WifiFragment.WifiState.values().length];
    public static final int[] $SwitchMap$com$app$wlanpass$fragment$WifiFragment$WifiState$;

    static {
        $SwitchMap$com$app$wlanpass$fragment$WifiFragment$WifiState[WifiFragment.WifiState.LOADING.ordinal()] = 1;
        $SwitchMap$com$app$wlanpass$fragment$WifiFragment$WifiState[WifiFragment.WifiState.WIFI_DISABLE.ordinal()] = 2;
        $SwitchMap$com$app$wlanpass$fragment$WifiFragment$WifiState[WifiFragment.WifiState.NOT_LOCATION.ordinal()] = 3;
        $SwitchMap$com$app$wlanpass$fragment$WifiFragment$WifiState[WifiFragment.WifiState.NOT_GPS.ordinal()] = 4;
        $SwitchMap$com$app$wlanpass$fragment$WifiFragment$WifiState[WifiFragment.WifiState.TIME_OUT.ordinal()] = 5;
        // This is a separate table for a switch that only tells WIFI_NORMAL (label 1) apart. Every
        // other state reads 0.
        $SwitchMap$com$app$wlanpass$fragment$WifiFragment$WifiState$ = new int[WifiFragment.WifiState.values().length];
        $SwitchMap$com$app$wlanpass$fragment$WifiFragment$WifiState$[WifiFragment.WifiState.WIFI_NORMAL.ordinal()] = 1;
    }
}
