/*
 * Sets the file's length to exactly 100 MiB (104,857,600 bytes), creating the file if it is
 * absent.
 */
package com.app.wlanpass.cleanui

import java.io.File
import java.io.RandomAccessFile

suspend fun createUploadFile(uploadFile: File) {
    val raf = RandomAccessFile(uploadFile, "rw")
    raf.setLength(100 * 1024 * 1024L)
    raf.close()
}
