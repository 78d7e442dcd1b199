// Stand-in for com.stkj.clean.CleanCallback (a junk-cleaning library no registry serves).
// Called on the main thread.
package com.stkj.clean;

public interface CleanCallback {
    void onFileCleaned(FileInfo file);

    void onCleanFinished();
}
