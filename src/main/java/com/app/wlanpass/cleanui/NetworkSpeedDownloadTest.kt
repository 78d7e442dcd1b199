/*
 * After a two-second delay, shows a random integer from 8 to 50 as the download reading.
 */
package com.app.wlanpass.cleanui

import kotlinx.coroutines.delay

suspend fun NetworkSpeedActivity.showRandomDownloadSpeed() {
    delay(2000)
    val rand = (8..50).random().toString()
    dataBinding.networkSpeedDown.text = rand
}
