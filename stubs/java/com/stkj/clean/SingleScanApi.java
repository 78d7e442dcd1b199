// Stand-in for com.stkj.clean.SingleScanApi (a junk-cleaning library no registry serves): lists the
// pictures on external storage on a background thread, grouped into camera photos, screenshots
// and other pictures. Setting a listener starts a scan that reports to it.
package com.stkj.clean;

import android.content.Context;
import android.os.Environment;

import com.app.wlanpass.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class SingleScanApi {
    private static SingleScanApi instance;

    private final Context context;
    private ScanTask task;

    private SingleScanApi(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized SingleScanApi getInstance(Context context) {
        // One instance per application (a test's new application gets a new one).
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new SingleScanApi(context);
        }
        return instance;
    }

    /** Sets the listener and starts a scan for it; a scan still running is dropped. */
    public void setmOnImageScanListener(ImageScanListener listener) {
        if (task != null) task.dropped = true;
        task = null;
        if (listener == null) return;
        final String photos = context.getString(R.string.cleanlib_photos_file);
        final String screenshots = context.getString(R.string.cleanlib_screenshot_file);
        final String others = context.getString(R.string.cleanlib_other_image);
        task = new ScanTask(context, new ScanListener() {
            @Override
            public void onFileScanned(FileInfo fileInfo) {
                listener.onScanFile(fileInfo);
            }

            @Override
            public void onScanFinished(HashMap<String, ArrayList<FileInfo>> result) {
                listener.onScanFinished(result);
            }
        }) {
            @Override
            File[] roots() {
                return new File[]{Environment.getExternalStorageDirectory()};
            }

            @Override
            String categoryOf(File file, String[] dirs) {
                if (!endsWith(file.getName(), ".jpg", ".jpeg", ".png", ".gif", ".webp", ".bmp", ".heic")) {
                    return null;
                }
                for (String d : dirs) {
                    if (d.contains("screenshot")) return screenshots;
                }
                return dirs.length > 0 && dirs[0].equals("dcim") ? photos : others;
            }
        }.start();
    }
}
