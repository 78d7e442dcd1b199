package com.app.wlanpass.cleanui

import kotlinx.coroutines.delay

suspend fun NetworkSpeedActivity.showUploadSpeed() {
    delay(3000)
    val downSpeed = dataBinding.networkSpeedDown.text.toString()
    // Upload speed is shown as a fraction of the download reading
    val uploadSpeed = downSpeed.toLong() / (7..10).random()
    dataBinding.networkSpeedUpload.text = uploadSpeed.toString()
}
