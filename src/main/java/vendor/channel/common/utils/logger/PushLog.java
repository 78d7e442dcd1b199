/*
 * Logs a message at info level under the PushLog tag.
 */
package vendor.channel.common.utils.logger;

import android.util.Log;

public class PushLog {
    public static void log(String message) {
        Log.i("PushLog", message);
    }
}
