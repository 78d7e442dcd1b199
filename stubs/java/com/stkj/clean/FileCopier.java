// Stand-in for com.stkj.clean.FileCopier (a junk-cleaning library no registry serves).
package com.stkj.clean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileCopier {
    /** Copies the stream into dest (replacing it) and closes both; the bytes written, or -1 on failure. */
    public static long copy(File dest, InputStream input) {
        long total = 0;
        try (InputStream in = input; OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                total += n;
            }
            return total;
        } catch (IOException e) {
            return -1L;
        }
    }
}
