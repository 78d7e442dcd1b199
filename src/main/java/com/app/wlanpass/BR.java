package com.app.wlanpass;

import android.util.SparseArray;

/**
 * Data-binding variable ids.
 */
public class BR {
    public static final int _all = 0;
    public static final int appInfo = 1;
    public static final int allChecked = 2;
    public static final int appList = 3;
    public static final int availableSize = 4;
    public static final int dayCount = 5;
    public static final int hasSelected = 6;
    public static final int killNum = 7;
    public static final int selectedSize = 8;
    public static final int statusText = 9;
    public static final int title = 10;
    public static final int usedSize = 11;
    public static final int value = 12;
    public static final int device = 13;
    public static final int taskInfo = 19;
    public static final int wifi = 24;

    static final SparseArray<String> NAMES = new SparseArray<>();

    static {
        String[] names = {"_all", "appInfo", "allChecked", "appList", "availableSize", "dayCount", "hasSelected",
                "killNum", "selectedSize", "statusText", "title", "usedSize", "value", "device"};
        for (int i = 0; i < names.length; i++) {
            NAMES.put(i, names[i]);
        }
        NAMES.put(taskInfo, "taskInfo");
        NAMES.put(wifi, "wifi");
    }
}
