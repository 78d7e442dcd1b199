package com.xiaomi.push;

import android.util.Log;

public class Log2 {
    public static void logException(Throwable t) {
        Log.w("XMPush", t);
    }
}
