// Stand-in for com.stkj.clean.FileUtils (a junk-cleaning library no registry serves): the same junk
// scan as GarbageScanner (see JunkScan), run on a background thread.
package com.stkj.clean;

import android.content.Context;

public class FileUtils {
    private static FileUtils instance;

    private final Context context;
    private ScanTask task;

    private FileUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized FileUtils getFileUtils(Context context) {
        // One instance per application (a test's new application gets a new one).
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new FileUtils(context);
        }
        return instance;
    }

    /** Starts a new scan; a scan still running is dropped and reports nothing more. */
    public void startScan(ScanListener listener) {
        if (task != null) task.dropped = true;
        task = new JunkScan(context, listener).start();
    }

    /** Ends the running scan early; the files found so far are still reported as the result. */
    public void stopScan() {
        if (task != null) task.stopped = true;
    }
}
