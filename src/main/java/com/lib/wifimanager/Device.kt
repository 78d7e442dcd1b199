/*
 * Serializable record of one discovered network host: optional name plus IP string.
 */
package com.lib.wifimanager

import java.io.Serializable

data class Device(
    val name: String ?= null,
    val ip: String
): Serializable
