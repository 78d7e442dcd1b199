// Stand-in for com.stkj.clean.ScanListener (a junk-cleaning library no registry serves). Every
// method has an empty body, so a caller implements only the ones it needs. Each found file is
// reported to both onFileScanned and onScanning, and the result to both onScanFinished and
// onScanFinish, all on the main thread.
package com.stkj.clean;

import java.util.ArrayList;
import java.util.HashMap;

public interface ScanListener {
    default void onFileScanned(FileInfo fileInfo) {
    }

    default void onScanning(FileInfo fileInfo) {
    }

    /** The files found, grouped by category name. */
    default void onScanFinished(HashMap<String, ArrayList<FileInfo>> result) {
    }

    default void onScanFinish(HashMap<String, ArrayList<FileInfo>> result) {
    }
}
