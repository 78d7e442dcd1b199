/*
 * Checks that measurePingAverage gives up on a host that cannot resolve. The host is read from the
 * speed-test URL system property, which the @After method removes again.
 */
package com.app.wlanpass.cleanui

import com.app.wlanpass.utils.ApiClient
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PingAverageTest {

    @After
    fun clearSetting() {
        System.clearProperty(ApiClient.SPEED_TEST_URL_PROPERTY)
    }

    /** A host that answers no ping gives "0" and the shell ends, instead of waiting for more commands. */
    @Test
    fun unreachableSpeedTestHostGivesZero() {
        // The .invalid top-level domain is reserved and never resolves.
        System.setProperty(ApiClient.SPEED_TEST_URL_PROPERTY, "http://no-such-host.invalid:8787/")
        // runBlocking runs on its own thread so get() can time out after 20 seconds and fail the
        // test instead of hanging the runner.
        val ping = Executors.newSingleThreadExecutor().submit<String> { runBlocking { measurePingAverage() } }
        assertEquals("0", ping.get(20, TimeUnit.SECONDS))
    }
}
