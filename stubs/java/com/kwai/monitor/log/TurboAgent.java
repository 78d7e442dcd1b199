// Stand-in for TurboAgent of the Kuaishou attribution SDK (com.kwai.monitor.log), which no
// registry serves: a plain stand-in that logs each event instead of sending it.
package com.kwai.monitor.log;

import android.util.Log;

public final class TurboAgent {
    private static final String TAG = "TurboAgent";

    private TurboAgent() {
    }

    public static void onAppActive() {
        Log.i(TAG, "event: app active");
    }

    public static void onNextDayStay() {
        Log.i(TAG, "event: next day stay");
    }
}
