// Part of the stand-in for com.stkj.clean (a junk-cleaning library no registry serves): one scan
// on its own thread. It walks folders, sorts each file into a category, reports each file found
// and then the grouped result to the listener on the main thread.
package com.stkj.clean;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

abstract class ScanTask implements Runnable {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    final Context context;
    private final ScanListener listener;
    final LinkedHashMap<String, ArrayList<FileInfo>> result = new LinkedHashMap<>();
    private final Map<String, String> labels = new HashMap<>();
    /** Set by stopScan: the walk ends early and what was found so far is still reported. */
    volatile boolean stopped;
    /** Set when a newer scan replaces this one: nothing more is reported. */
    volatile boolean dropped;

    ScanTask(Context context, ScanListener listener) {
        this.context = context;
        this.listener = listener;
    }

    ScanTask start() {
        new Thread(this, "clean-scan").start();
        return this;
    }

    /** Sorts a file found under root: its category name, or null to leave it out. */
    abstract String categoryOf(File file, String[] dirs);

    /** The folders to walk. */
    abstract File[] roots();

    /** Work done before the walk. */
    void before() {
    }

    /** Called on the main thread before the result is reported. */
    void onFinished() {
    }

    @Override
    public void run() {
        before();
        Set<String> seen = new HashSet<>();
        for (File root : roots()) {
            if (root != null) walk(root, seen);
        }
        MAIN.post(() -> {
            if (dropped) return;
            onFinished();
            listener.onScanFinished(result);
        });
    }

    private void walk(File root, Set<String> seen) {
        ArrayDeque<File> dirs = new ArrayDeque<>();
        dirs.push(root);
        while (!dirs.isEmpty() && !stopped && !dropped) {
            File dir = dirs.pop();
            // A folder reached twice (through a link, or as a root inside another root) is
            // walked once.
            try {
                if (!seen.add(dir.getCanonicalPath())) continue;
            } catch (IOException e) {
                continue;
            }
            File[] files = dir.listFiles();
            if (files == null) continue;
            for (File f : files) {
                if (stopped || dropped) return;
                if (f.isDirectory()) {
                    dirs.push(f);
                } else if (f.isFile()) {
                    String[] parents = parents(f, root);
                    String key = categoryOf(f, parents);
                    if (key != null) found(key, describe(f, root, parents));
                }
            }
        }
    }

    /** The lower-case names of the folders between root and the file. */
    private static String[] parents(File file, File root) {
        String parent = file.getParentFile().getAbsolutePath();
        String rel = parent.length() > root.getAbsolutePath().length()
                ? parent.substring(root.getAbsolutePath().length() + 1) : "";
        return rel.isEmpty() ? new String[0] : rel.toLowerCase(Locale.ROOT).split("/");
    }

    FileInfo describe(File file, File root, String[] dirs) {
        FileInfo info = new FileInfo(file);
        info.source = root.getAbsolutePath();
        // Android/data/<package>/... and Android/obb/<package>/... belong to that app; other files
        // to the top folder they are in.
        String[] names = relativeNames(file, root);
        if (names.length > 3 && names[0].equalsIgnoreCase("Android")
                && (names[1].equals("data") || names[1].equals("obb"))) {
            info.packageName = names[2];
            info.appName = label(names[2]);
            info.belongTo = info.appName.isEmpty() ? names[2] : info.appName;
        } else if (names.length > 1) {
            info.belongTo = names[0];
        }
        return info;
    }

    private static String[] relativeNames(File file, File root) {
        String path = file.getAbsolutePath();
        String base = root.getAbsolutePath();
        return path.length() > base.length() ? path.substring(base.length() + 1).split("/") : new String[0];
    }

    /** An installed app's label, or "". */
    String label(String packageName) {
        String label = labels.get(packageName);
        if (label == null) {
            PackageManager pm = context.getPackageManager();
            try {
                ApplicationInfo app = pm.getApplicationInfo(packageName, 0);
                label = String.valueOf(app.loadLabel(pm));
            } catch (PackageManager.NameNotFoundException e) {
                label = "";
            }
            labels.put(packageName, label);
        }
        return label;
    }

    void found(String key, FileInfo info) {
        ArrayList<FileInfo> list = result.get(key);
        if (list == null) {
            list = new ArrayList<>();
            result.put(key, list);
        }
        list.add(info);
        MAIN.post(() -> {
            if (dropped) return;
            listener.onFileScanned(info);
        });
    }

    static boolean endsWith(String name, String... suffixes) {
        String lower = name.toLowerCase(Locale.ROOT);
        for (String s : suffixes) {
            if (lower.endsWith(s)) return true;
        }
        return false;
    }

    static boolean within(String[] dirs, String... names) {
        for (String d : dirs) {
            for (String n : names) {
                if (d.equals(n)) return true;
            }
        }
        return false;
    }
}
