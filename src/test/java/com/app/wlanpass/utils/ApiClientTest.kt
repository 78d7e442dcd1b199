/*
 * Runs ApiClient calls against a LocalServer and checks what the server recorded. The server's
 * base URL goes into ApiClient.URL_PROPERTY before each test; after the test it is removed and the
 * server is stopped. The server is started with 300_000 as its second argument, which is the byte
 * count the download check expects.
 */
package com.app.wlanpass.utils

import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApiClientTest {
    private lateinit var server: LocalServer

    @Before
    fun startServer() {
        server = LocalServer(0, 300_000).start()
        System.setProperty(ApiClient.URL_PROPERTY, server.url())
    }

    @After
    fun stopServer() {
        System.clearProperty(ApiClient.URL_PROPERTY)
        server.stop()
    }

    @Test
    fun reportEventSendsEachFormWithoutWaiting() {
        // reportEvent returns before the request is sent, so the three forms are checked by
        // polling the server afterwards.
        ApiClient.create().reportEvent("imei1", "oaid1", "aid1", "active", "p1")
        ApiClient.create().reportEvent("imei1", "oaid1", "aid1", "splash", "p1", "12.5")
        ApiClient.create().reportEvent("oaid1", "aid1", "wifi", "p1")
        val deadline = System.currentTimeMillis() + 5000
        // Polls every 20 ms for up to five seconds; if fewer than three events arrive, the
        // assertions below fail.
        while (server.events().size < 3 && System.currentTimeMillis() < deadline) Thread.sleep(20)
        // Sorted by act because the three requests may arrive in any order.
        val events = server.events().sortedBy { it["act"] }
        assertEquals(listOf("active", "splash", "wifi"), events.map { it["act"] })
        // The four-argument overload carries no imei, and only the splash event carries an ecpm.
        assertEquals(listOf("imei1", "imei1", null), events.map { it["imei"] })
        assertEquals(listOf(null, "12.5", null), events.map { it["ecpm"] })
        events.forEach { assertEquals(listOf("oaid1", "aid1", "p1"), listOf(it["oaid"], it["aid"], it["product_id"])) }
    }

    @Test
    fun loginReachesServer() {
        runBlocking {
            // await() suspends inside runBlocking until the response arrives, so the login is
            // recorded by the time the next line reads it.
            ApiClient.ApiFactory.getApiService().login(deviceID = "aid1", loginID = "openid1", deviceModel = "robo").await()
        }
        val login = server.logins().single()
        assertEquals(listOf("aid1", "openid1", "robo"), listOf(login["device_id"], login["login_id"], login["device_model"]))
    }

    @Test
    fun speedTestDownloadsTheServedBytesAndUploadsAFile() {
        val downloaded = runBlocking {
            ApiClient.api(ApiClient.speedTestUrl).getFileAsync().await().byteStream().use { it.readBytes().size }
        }
        assertEquals(300_000, downloaded)
        // 123_456 zero bytes; the server counts what it receives and echoes the count under
        // data.received.
        val body = ByteArray(123_456).toRequestBody("application/octet-stream".toMediaTypeOrNull())
        val reply = runBlocking { ApiClient.api(ApiClient.speedTestUrl).upload(body).await() }
        assertEquals(123_456L, server.uploadedBytes())
        assertEquals(123_456L, reply["data"].asJsonObject["received"].asLong)
    }
}
