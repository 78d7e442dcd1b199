// Stand-in for com.stkj.clean.GarbageScanner (a junk-cleaning library no registry serves): scans
// the device for junk on a background thread (see JunkScan) and keeps the last result.
package com.stkj.clean;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

public class GarbageScanner {
    private static GarbageScanner instance;

    private final Context context;
    private ScanTask task;
    private HashMap<String, ArrayList<FileInfo>> results;

    private GarbageScanner(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized GarbageScanner getInstance(Context context) {
        // One instance per application (a test's new application gets a new one).
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new GarbageScanner(context);
        }
        return instance;
    }

    /** Starts a new scan; a scan still running is dropped and reports nothing more. */
    public void startScan(ScanListener listener) {
        if (task != null) task.dropped = true;
        task = new JunkScan(context, listener) {
            @Override
            void onFinished() {
                results = result;
            }
        }.start();
    }

    /** Ends the running scan early; the files found so far are still reported as the result. */
    public void stopScan() {
        if (task != null) task.stopped = true;
    }

    /** Empties the last result, the map handed to the listener. */
    public void clearResults() {
        if (results != null) results.clear();
        results = null;
    }
}
