// Stand-in for com.stkj.clean.ImageScanListener (a junk-cleaning library no registry serves).
// Called on the main thread.
package com.stkj.clean;

import java.util.ArrayList;
import java.util.HashMap;

public interface ImageScanListener {
    void onScanFile(FileInfo fileInfo);

    /** The pictures found, grouped by category name. */
    void onScanFinished(HashMap<String, ArrayList<FileInfo>> result);
}
