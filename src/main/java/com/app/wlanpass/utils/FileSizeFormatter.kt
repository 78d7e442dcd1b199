package com.app.wlanpass.utils

import android.os.Build
import java.text.DecimalFormat
import kotlin.math.log10
import kotlin.math.pow

object FileSizeFormatter {

    /**
     * Formatting file/storage space size to be human-readable
     * 格式化文件/存储空间大小，使其可读
     *
     * @param size size in byte. 字节大小
     * @return String
     */
    fun formatSize(size: Long): String {
        // 计算文件使用的基数，Android O以后计算大小使用1000，旧版使用1024
        val radix = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) 1000 else 1024

        // This is returned when formatting throws. With radix 1000, sizes of 10^15 bytes or more
        // index past "TB".
        var formatSize = "UnKnow"

        try {
            // A size of zero or less yields "0" with no unit.
            if (size <= 0) return "0"
            val units = arrayOf("B", "KB", "MB", "GB", "TB")
            // This is the floor of log base radix of size. For 1,500,000 bytes, radix 1000 gives
            // 2, so "1.5 MB"; radix 1024 gives 2, so "1.4 MB".
            val digitGroups = (log10(size.toDouble()) / log10(radix.toDouble())).toInt()
            // Keeps at most one decimal and groups thousands using the default locale's
            // separators.
            val df = DecimalFormat("#,##0.#")
            formatSize = df.format(size / radix.toDouble().pow(digitGroups.toDouble())) + " " + units[digitGroups]
        } catch (e: Exception) {
        }

        return formatSize
    }
    
    /**
     * Formatting file/storage space size and return an array containing size value and unit
     * 格式化文件/存储空间大小，并返回包含大小值和单位的数组
     *
     * @param size size in byte. 字节大小
     * @return Array<String> where [0] is size value and [1] is unit (e.g. "555.7" and "MB")
     */
    fun formatSizeParts(size: Long): Array<String> {
        // This array is also returned unchanged if formatting throws.
        val result = arrayOf("0", "")
        // 计算文件使用的基数，Android O以后计算大小使用1000，旧版使用1024
        val radix = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) 1000 else 1024

        try {
            if (size <= 0) {
                result[0] = "0"
                result[1] = ""
                return result
            }
            
            val units = arrayOf("B", "KB", "MB", "GB", "TB")
            val digitGroups = (log10(size.toDouble()) / log10(radix.toDouble())).toInt()
            val df = DecimalFormat("#,##0.#")
            result[0] = df.format(size / radix.toDouble().pow(digitGroups.toDouble()))
            result[1] = units[digitGroups]
        } catch (e: Exception) {
        }

        return result
    }
}
