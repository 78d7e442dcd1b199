/*
 * One process-wide holder of LiveData events and of a key-value map that screens read and write
 * directly.
 */
package com.app.wlanpass.utils

import androidx.lifecycle.MutableLiveData

/**
 * Events shared between screens (the exit event, the clean event) and values handed from one
 * screen to the next.
 */
object AppDataStore {
    val exitEvent = MutableLiveData<String?>()
    private val cleanEvent = MutableLiveData<String?>()
    /**
     * A plain HashMap: values stay until the process ends, put replaces an existing key, and get
     * returns null for an absent one.
     */
    private val values = HashMap<String, Any>()

    fun cleanEvent(): MutableLiveData<String?> = cleanEvent

    fun get(key: String): Any? = values[key]

    fun put(key: String, value: Any) {
        values[key] = value
    }
}
