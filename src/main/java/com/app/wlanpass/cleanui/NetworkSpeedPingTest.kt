package com.app.wlanpass.cleanui

import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.InputStreamReader

/**
 * Sends five pings through a shell and returns the whole-ms mean round-trip time, or "0" when no
 * reply line was read.
 */
suspend fun measurePingAverage(): String {
    var sum = 0
    var count = 0
    val process = Runtime.getRuntime().exec("sh")
    val inputStream = process.inputStream
    val dataOutputStream = DataOutputStream(process.outputStream)
    dataOutputStream.writeBytes("ping -c 5 www.baidu.com" + "\n")
    dataOutputStream.flush()
    // One reader for all lines, so buffered output is not lost between reads
    val reader = BufferedReader(InputStreamReader(inputStream))
    for (i in 0 until 5) {
        val inputLine = reader.readLine().trim()
        // Reply lines carry the round-trip time as "time=<value> ms"
        if (inputLine.contains("time=") && inputLine.contains("ms")) {
            val timeIndex = inputLine.indexOf("time=")
            val msIndex = inputLine.indexOf("ms")
            val delay = inputLine.substring(timeIndex + 5, msIndex).trim().toDouble()
            // Each reply is truncated to whole ms before summing, e.g. 23.7 counts as 23.
            sum += delay.toInt()
            count++
        }
    }
    if (count == 0) {
        return "0"
    }
    // Integer division: a sum of 47 over a count of 2 gives 23.
    return (sum / count).toString()
}
