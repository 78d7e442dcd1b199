// Stand-in for com.stkj.clean.ScanListener (a junk-cleaning library no registry serves). Every
// method has an empty body, so a caller implements only the ones it needs. Each found file is
// reported to onFileScanned and the result to onScanFinished, both on the main thread.
package com.stkj.clean;

import java.util.ArrayList;
import java.util.HashMap;

public interface ScanListener {
    default void onFileScanned(FileInfo fileInfo) {
    }

    /** The files found, grouped by category name. */
    default void onScanFinished(HashMap<String, ArrayList<FileInfo>> result) {
    }
}
