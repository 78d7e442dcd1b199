package com.app.wlanpass.cleanui

import com.app.wlanpass.utils.ApiClient
import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.InputStreamReader
import java.net.URI

/**
 * Sends five pings to the speed-test host (ApiClient's setting) through a shell and returns the
 * whole-ms mean round-trip time, or "0" when no reply line was read.
 */
suspend fun measurePingAverage(): String {
    var sum = 0
    var count = 0
    val process = Runtime.getRuntime().exec("sh")
    val inputStream = process.inputStream
    val dataOutputStream = DataOutputStream(process.outputStream)
    dataOutputStream.writeBytes("ping -c 5 " + URI(ApiClient.speedTestUrl).host + "\n")
    dataOutputStream.flush()
    // The shell ends after this one command, so its output ends too
    dataOutputStream.close()
    // One reader for all lines, so buffered output is not lost between reads
    val reader = BufferedReader(InputStreamReader(inputStream))
    for (i in 0 until 5) {
        val inputLine = reader.readLine()?.trim() ?: break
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
    process.destroy()
    if (count == 0) {
        return "0"
    }
    // Integer division: a sum of 47 over a count of 2 gives 23.
    return (sum / count).toString()
}
