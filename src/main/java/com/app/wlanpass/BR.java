package com.app.wlanpass;

import android.util.SparseArray;

/**
 * Data-binding variable ids. Some code hard-codes 1 (the app-list item) and 19 (the task items)
 * instead of naming them, so those keep their values, as do device (13) and wifi (24).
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
