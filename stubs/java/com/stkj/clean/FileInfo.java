// Stand-in for com.stkj.clean.FileInfo (a junk-cleaning library no registry serves): one file,
// or one running app, found by a scan.
package com.stkj.clean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

public class FileInfo {
    private final String path;
    private final String name;
    private final long size;
    private boolean select = true;
    String appName = "";
    String belongTo;
    String packageName;
    String source;

    public FileInfo(@NonNull File file) {
        this(file.getAbsolutePath(), file.getName(), file.length());
    }

    FileInfo(String path, String name, long size) {
        this.path = path;
        this.name = name;
        this.size = size;
    }

    @NonNull
    public String getPath() {
        return path;
    }

    @NonNull
    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /** The owning app's label, or "" when there is none. */
    @NonNull
    public String getAppName() {
        return appName;
    }

    /** The owner the file is listed under (an app or a top-level folder), or null. */
    @Nullable
    public String getBelongTo() {
        return belongTo;
    }

    @Nullable
    public String getPackageName() {
        return packageName;
    }

    /** The folder the scan started from, or "memory" for a running app. */
    @Nullable
    public String getSource() {
        return source;
    }
}
