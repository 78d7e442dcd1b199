// Stand-in for EventReporter of an event statistics SDK (stats.sdk.event.core), which no registry
// serves: a plain stand-in that logs each event instead of sending it.
package stats.sdk.event.core;

import android.util.Log;

public final class EventReporter {
    private EventReporter() {
    }

    public static void onEvent(String name) {
        Log.i("EventReporter", "event: " + name);
    }
}
