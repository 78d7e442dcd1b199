/*
 * Keeps app settings and one-off flags in a single MMKV store named after the package, opened in
 * multi-process mode, behind typed getters and setters. init must run before anything else: until
 * then each getter returns a fixed fallback (such as -1, 0, false, "", true or the current time)
 * and each setter does nothing. Most keys are fixed per feature, but putLongValue, putIntValue and
 * markEventDone take caller keys, which share one namespace with the fixed ones.
 */
package com.app.wlanpass.utils

import android.content.Context
import com.tencent.mmkv.MMKV

object AppPreferences {
    /**
     * Only read after initialized is true, so the lateinit property is never accessed before init
     * assigns it.
     */
    private lateinit var mmkv: MMKV
    private var initialized = false

    /**
     * 初始化MMKV存储
     */
    fun init(context: Context) {
        MMKV.initialize(context)
        // Multi-process mode lets separate processes of the app read and write the same store; the
        // package name is the store ID.
        mmkv = MMKV.mmkvWithID(context.packageName, MMKV.MULTI_PROCESS_MODE)
        // Set after mmkv is assigned, so the guards in every other method never pass while the
        // store is missing.
        initialized = true
    }

    // GuideIndex相关方法
    fun getGuideIndex(): Int {
        if (!initialized) return -1
        // -1 tells "never stored" apart from a saved index of 0.
        return mmkv.getInt("guideIndex", -1)
    }

    fun setGuideIndex(index: Int) {
        if (!initialized) return
        mmkv.edit().putInt("guideIndex", index).apply()
    }

    // 应用列表权限相关
    fun getAppListPermission(): Boolean {
        if (!initialized) return false
        return mmkv.getBoolean("app_list_per", false)
    }

    fun setAppListPermission(value: Boolean) {
        if (!initialized) return
        mmkv.putBoolean("app_list_per", value).apply()
    }

    // UserJson相关方法
    @JvmStatic
    fun getUserJson(): String? {
        // Before init this gives an empty string rather than null, the same as the default for a
        // missing key.
        if (!initialized) return ""
        return mmkv.getString("userJson", "")
    }

    @JvmStatic
    fun setUserJson(value: String?) {
        if (!initialized) return
        mmkv.edit().putString("userJson", value).apply()
    }

    // LastVersion相关方法
    fun getLastVersion(): Long {
        if (!initialized) return 0
        return mmkv.getLong("last_version", 0L)
    }

    fun setLastVersion(value: Long) {
        if (!initialized) return
        mmkv.edit().putLong("last_version", value).apply()
    }

    /**
     * 存储Long类型的值
     * @param key 键名
     * @param value 要存储的值，默认为当前时间戳
     */
    fun putLongValue(key: String, value: Long = System.currentTimeMillis()) {
        if (!initialized) return
        // Without an explicit value, the time of the call is stored; saveTodayTime relies on this.
        mmkv.edit().putLong(key, value).apply()
    }

    /**
     * 获取Long类型的值
     * @param key 键名
     * @return 存储的Long值，如果不存在返回0
     */
    fun getLongValue(key: String): Long {
        if (!initialized) return 0
        // Same lookup as getLongForKey: 0 stands both for a missing key and a stored 0.
        return mmkv.getLong(key, 0L)
    }

    /**
     * 存储Int类型的值
     * @param key 键名
     * @param value 要存储的值
     */
    fun putIntValue(key: String, value: Int) {
        if (!initialized) return
        mmkv.edit().putInt(key, value).apply()
    }

    /**
     * 获取Int类型的值
     * @param key 键名
     * @return 存储的Int值，如果不存在返回0
     */
    fun getIntValue(key: String): Int {
        if (!initialized) return 0
        return mmkv.getInt(key, 0)
    }

    /**
     * 获取首次使用时间
     * @return 首次使用时间戳，如果不存在则返回当前时间
     */
    fun getFirstTime(): Long {
        if (!initialized) return System.currentTimeMillis()
        // A missing first_time defaults to now, so getUseDays yields 1 instead of a huge count.
        return mmkv.getLong("first_time", System.currentTimeMillis())
    }

    /**
     * 确保首次使用时间已记录
     * 如果不存在则记录当前时间为首次使用时间
     */
    fun ensureFirstTime() {
        if (!initialized) return
        // The containsKey check keeps the first recorded time; later calls never overwrite it.
        if (!mmkv.containsKey("first_time")) {
            mmkv.edit().putLong("first_time", System.currentTimeMillis()).apply()
        }
    }

    /**
     * 标记任务引导已完成
     */
    fun setTaskGuideComplete(complete: Boolean) {
        if (!initialized) return
        mmkv.edit().putBoolean("is_task_guide_complete", complete).apply()
    }

    /**
     * 检查任务引导是否已完成
     * @return 如果任务引导已完成返回true，否则返回false
     */
    val isTaskGuideComplete: Boolean
        get() {
            // The && short-circuits, so mmkv is not touched before init.
            return initialized && mmkv.getBoolean("is_task_guide_complete", false)
        }

    // 观看视频次数相关方法
    fun getVideoPlayNum(): Int {
        if (!initialized) return 0
        return mmkv.getInt("video_play_num", 0)
    }

    fun setVideoPlayNum(num: Int) {
        if (!initialized) return
        mmkv.edit().putInt("video_play_num", num).apply()
    }

    // 检查is_in_app值是否为true并对其赋值的方法
    fun isInApp(): Boolean {
        // Unlike the other flags, this one defaults to true both before init and when the key is
        // missing.
        if (!initialized) return true
        return mmkv.getBoolean("is_in_app", true)
    }
    fun setInApp(value: Boolean) {
        if (!initialized) return
        mmkv.edit().putBoolean("is_in_app", value).apply()
    }

    // 清理引导相关方法
    fun isCleanGuideComplete(): Boolean {
        if (!initialized) return false
        return mmkv.getBoolean("is_clean_guide_complete", false)
    }

    fun setCleanGuideComplete(complete: Boolean) {
        if (!initialized) return
        mmkv.edit().putBoolean("is_clean_guide_complete", complete).apply()
    }

    // 扫码引导相关方法
    fun isScanGuideComplete(): Boolean {
        if (!initialized) return false
        return mmkv.getBoolean("is_scan_guide_complete", false)
    }

    fun setScanGuideComplete(complete: Boolean) {
        if (!initialized) return
        mmkv.edit().putBoolean("is_scan_guide_complete", complete).apply()
    }

    /**
     * 获取使用天数
     * @return 首次使用到现在的天数，如果首次使用时间不存在则返回1
     */
    fun getUseDays(): Int {
        if (!initialized) return 1
        val firstTime = getFirstTime()
        val currentTime = System.currentTimeMillis()
        // Counts whole 24-hour spans since first_time, not calendar days, then adds 1: with a
        // first time 30 hours ago, 108,000,000 ms / 1000 / 3600 / 24 truncates to 1, giving 2; on
        // the first day the result is 1.
        val days = ((currentTime - firstTime) / 1000 / 3600 / 24)+1
        return days.toInt()
    }

    /**
     * 获取Long类型的值
     * @param key 键名
     * @return 存储的Long值，如果不存在返回0
     */
    fun getLongForKey(key: String): Long {
        if (!initialized) return 0
        return mmkv.getLong(key, 0L)
    }

    /**
     * The day the app was first activated (the install report), kept as its time: the next-day
     * report compares it with today.
     */
    fun saveTodayTime() = putLongValue("today_time")

    /**
     * Returns 0 until saveTodayTime has run.
     */
    fun readTodayTime(): Long = getLongValue("today_time")

    
    /**
     * 标记某个事件已完成
     * @param event 事件名
     */
    fun markEventDone(event: String) {
        if (!initialized) {
            return
        }
        // The event name is the raw key, so an event named like a fixed key (for example
        // "is_in_app") would overwrite it.
        mmkv.edit().putBoolean(event, true).apply()
    }
    
    /**
     * 检查某个事件是否已完成
     * @param event 事件名
     * @return 如果事件已标记为完成返回true，否则返回false
     */
    fun isEventDone(event: String): Boolean {
        if (!initialized) {
            return false
        }
        return mmkv.getBoolean(event, false)
    }
    
    /**
     * 标记为第二天已上报
     */
    fun markNextDayReported() {
        if (!initialized) {
            return
        }
        // One-shot flag: no method in this object sets it back to false.
        mmkv.edit().putBoolean("is_next_day_reported", true).apply()
    }
    
    /**
     * 检查是否已上报过第二天奖励
     * @return 如果已上报返回true，否则返回false
     */
    fun isNextDayReported(): Boolean {
        if (!initialized) {
            return false
        }
        return mmkv.getBoolean("is_next_day_reported", false)
    }


}
