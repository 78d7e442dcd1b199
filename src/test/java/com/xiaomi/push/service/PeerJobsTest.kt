/*
 * Checks that ClearPeerJob clears a channel's peer only while it still equals the peer its
 * ChannelState captured, and that PeerClearCallbackHolder calls the listener set last and does
 * nothing when there is none.
 */
package com.xiaomi.push.service

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PeerJobsTest {

    @Test
    fun clearPeerJobClearsOnlyTheCapturedPeer() {
        val channel = ServiceBinder.ChannelInfo().apply { chid = "5"; peer = "old" }
        val state = ServiceBinder.ChannelInfo.ChannelState(channel)
        channel.peer = "new"
        ClearPeerJob(state, 1).execute()
        assertEquals("new", channel.peer)

        ClearPeerJob(ServiceBinder.ChannelInfo.ChannelState(channel), 1).execute()
        assertNull(channel.peer)
    }

    @Test
    fun peerClearCallbackHolderCallsTheSetListener() {
        val holder = PeerClearCallbackHolder()
        PeerClearCallbackHolder.setListener(null)
        holder.onEvent()
        var calls = 0
        PeerClearCallbackHolder.setListener { calls++ }
        holder.onEvent()
        assertEquals(1, calls)
        // The listener is static, so it is reset to keep it out of other tests.
        PeerClearCallbackHolder.setListener(null)
    }
}
