// Part of the stand-in for com.stkj.clean (a junk-cleaning library no registry serves): the junk
// scan behind GarbageScanner and FileUtils. Categories: running apps (memory), cache files, temp
// files, logs, APK files and empty files, on external storage and in this app's cache folder.
package com.stkj.clean;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Debug;
import android.os.Environment;

import com.app.wlanpass.R;

import java.io.File;
import java.util.List;

class JunkScan extends ScanTask {
    private final String memory, cache, temp, log, apk, empty;
    private final File internalCache;

    JunkScan(Context context, ScanListener listener) {
        super(context, listener);
        memory = context.getString(R.string.memory_speed);
        cache = context.getString(R.string.cleanlib_cache_file);
        temp = context.getString(R.string.cleanlib_temp_file);
        log = context.getString(R.string.cleanlib_log_file);
        apk = context.getString(R.string.cleanlib_apk_file);
        empty = context.getString(R.string.cleanlib_empty_file);
        internalCache = context.getCacheDir();
    }

    @Override
    File[] roots() {
        return new File[]{internalCache, Environment.getExternalStorageDirectory()};
    }

    /** Apps running in other processes, sized by their memory in use; cleaning stops them. */
    @Override
    void before() {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) return;
        for (ActivityManager.RunningAppProcessInfo p : processes) {
            if (stopped || dropped) return;
            if (p.pkgList == null || p.pkgList.length == 0) continue;
            String pkg = p.pkgList[0];
            if (pkg.equals(context.getPackageName())) continue;
            Debug.MemoryInfo[] mem = am.getProcessMemoryInfo(new int[]{p.pid});
            long size = mem != null && mem.length > 0 && mem[0] != null ? mem[0].getTotalPss() * 1024L : 0L;
            String label = label(pkg);
            FileInfo info = new FileInfo("", label.isEmpty() ? pkg : label, size);
            info.appName = label;
            info.packageName = pkg;
            info.belongTo = info.getName();
            info.source = "memory";
            found(memory, info);
        }
    }

    @Override
    String categoryOf(File file, String[] dirs) {
        String name = file.getName();
        if (file.length() == 0) return empty;
        if (ScanTask.endsWith(name, ".apk")) return apk;
        if (ScanTask.endsWith(name, ".log") || within(dirs, "log", "logs", "xlog")) return log;
        if (ScanTask.endsWith(name, ".tmp", ".temp") || within(dirs, "tmp", "temp", ".tmp", ".temp")) return temp;
        if (within(dirs, "cache", ".cache", "caches", "cachefiles", ".thumbnails")
                || file.getAbsolutePath().startsWith(internalCache.getAbsolutePath() + "/")) {
            return cache;
        }
        return null;
    }

    /** An APK file is listed under the app inside it. */
    @Override
    FileInfo describe(File file, File root, String[] dirs) {
        FileInfo info = super.describe(file, root, dirs);
        if (file.getAbsolutePath().startsWith(internalCache.getAbsolutePath() + "/")) {
            info.packageName = context.getPackageName();
            info.appName = label(info.packageName);
            info.belongTo = info.appName;
        } else if (ScanTask.endsWith(file.getName(), ".apk")) {
            PackageManager pm = context.getPackageManager();
            PackageInfo pkg = pm.getPackageArchiveInfo(file.getAbsolutePath(), 0);
            info.belongTo = null;
            info.packageName = null;
            info.appName = "";
            if (pkg != null && pkg.applicationInfo != null) {
                pkg.applicationInfo.sourceDir = file.getAbsolutePath();
                pkg.applicationInfo.publicSourceDir = file.getAbsolutePath();
                info.packageName = pkg.packageName;
                info.appName = String.valueOf(pkg.applicationInfo.loadLabel(pm));
            }
        }
        return info;
    }
}
