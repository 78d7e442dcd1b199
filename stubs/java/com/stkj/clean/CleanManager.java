// Stand-in for com.stkj.clean.CleanManager (a junk-cleaning library no registry serves): deletes
// the given files on a background thread (a running app found by the junk scan, which has no
// path, is stopped instead) and reports to the callback on the main thread.
package com.stkj.clean;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;

public class CleanManager {
    private static CleanManager instance;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    private CleanManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized CleanManager getInstance(Context context) {
        // One instance per application (a test's new application gets a new one).
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new CleanManager(context);
        }
        return instance;
    }

    /** onFileCleaned follows each file deleted (or app stopped), onCleanFinished the last one. */
    public void clean(ArrayList<FileInfo> list, CleanCallback callback) {
        final ArrayList<FileInfo> files = new ArrayList<>(list);
        new Thread(() -> {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            for (FileInfo info : files) {
                boolean cleaned;
                if (info.getPath().isEmpty()) {
                    cleaned = info.getPackageName() != null;
                    if (cleaned) am.killBackgroundProcesses(info.getPackageName());
                } else {
                    File file = new File(info.getPath());
                    cleaned = file.delete() || !file.exists();
                }
                if (cleaned) main.post(() -> callback.onFileCleaned(info));
            }
            main.post(callback::onCleanFinished);
        }, "clean-delete").start();
    }
}
