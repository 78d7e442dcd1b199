/*
 * Logs a throwable at warning level under the XMPush tag.
 */
package com.xiaomi.push;

import android.util.Log;

public class XMPushLog {
    public static void logException(Throwable t) {
        Log.w("XMPush", t);
    }
}
