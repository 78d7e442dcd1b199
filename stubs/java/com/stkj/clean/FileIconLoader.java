// Stand-in for com.stkj.clean.FileIconLoader (a junk-cleaning library no registry serves).
package com.stkj.clean;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import java.util.Locale;

public class FileIconLoader {
    /** The icon of the app inside an APK file, read by the package manager; null for other paths. */
    @Nullable
    public static Drawable getIcon(Context context, @Nullable String path) {
        if (path == null || !path.toLowerCase(Locale.ROOT).endsWith(".apk")) return null;
        PackageManager pm = context.getPackageManager();
        PackageInfo pkg = pm.getPackageArchiveInfo(path, 0);
        if (pkg == null || pkg.applicationInfo == null) return null;
        ApplicationInfo app = pkg.applicationInfo;
        app.sourceDir = path;
        app.publicSourceDir = path;
        return app.loadIcon(pm);
    }
}
