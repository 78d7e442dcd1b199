/*
 * Checks the push transport pieces under Robolectric: TaskQueue's worker thread and how it hands
 * onFinish back to the main looper, the ByteArrayStream buffer, the ProtocolException codes from
 * StreamTransport, WireFormat's tag packing and CommandForwarder's delivery to the shared hub. The
 * main looper stays paused until a test idles it, so anything posted there, such as delayed
 * submits and onFinish calls, runs only when the test allows it.
 */
package com.xiaomi.push

import android.os.Looper
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushTransportTest {

    /**
     * Records its thread and name, counts the optional latch down inside execute, and logs whether
     * onFinish ran on the main looper.
     */
    private class Recording(val name: String, val log: MutableList<String>, val done: CountDownLatch? = null) : TaskQueue.Task() {
        var thread: Thread? = null
        override fun execute() {
            thread = Thread.currentThread()
            log.add(name)
            done?.countDown()
        }

        override fun onFinish() {
            log.add("finish $name on " + if (Looper.myLooper() == Looper.getMainLooper()) "main" else "worker")
        }
    }

    @Test
    fun taskQueueRunsTasksInOrderOnItsWorkerAndFinishesOnMain() {
        val queue = TaskQueue(true)
        val log = CopyOnWriteArrayList<String>()
        val done = CountDownLatch(3)
        val tasks = listOf("a", "b", "c").map { Recording(it, log, done) }
        tasks.forEach { queue.submit(it) }
        assertTrue(done.await(5, TimeUnit.SECONDS))
        assertEquals(listOf("a", "b", "c"), log.toList())
        // The test thread is the main looper's thread, so the tasks ran elsewhere, and all three
        // on one worker.
        assertNotEquals(Thread.currentThread(), tasks[0].thread)
        assertEquals(1, tasks.map { it.thread }.toSet().size)
        // The latch opens inside execute, before onFinish is queued, so the sleep gives the worker
        // time to post the last finish before the looper is idled.
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("finish a on main", "finish b on main", "finish c on main"), log.drop(3))
    }

    @Test
    fun taskQueueSubmitsDelayedTasksAndRestartsAfterIdleShutdown() {
        val queue = TaskQueue(true, 1)
        val log = CopyOnWriteArrayList<String>()
        val first = CountDownLatch(1)
        val firstTask = Recording("first", log, first)
        queue.submitDelayed(firstTask, 500)
        // The delay runs on the main looper's clock: after 499 ms the task has not run, and one
        // more millisecond hands it to the worker, which is why the await follows.
        shadowOf(Looper.getMainLooper()).idleFor(499, TimeUnit.MILLISECONDS)
        assertEquals(1L, first.count)
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.MILLISECONDS)
        assertTrue(first.await(5, TimeUnit.SECONDS))
        // Idle past the one-second delay: the worker shuts down, and a new submit starts another.
        Thread.sleep(1500)
        val second = CountDownLatch(1)
        val secondTask = Recording("second", log, second)
        queue.submit(secondTask)
        assertTrue(second.await(5, TimeUnit.SECONDS))
        // A different thread shows that the first worker stopped and a new one started.
        assertNotEquals(firstTask.thread, secondTask.thread)
    }

    @Test
    fun taskQueueRunsATaskSubmittedWhileItsIdleWorkerShutsDown() {
        val queue = TaskQueue(true, 1)
        val log = CopyOnWriteArrayList<String>()
        val first = Recording("first", log, CountDownLatch(1)).also { queue.submit(it) }
        assertTrue(first.done!!.await(5, TimeUnit.SECONDS))
        val late = CountDownLatch(1)
        // Holding the queue's lock keeps the stopping worker out. The loop waits up to 300 tries
        // of 10 ms for it to block, then submits while it is still stuck there.
        synchronized(queue) {
            // The worker's idle poll times out and it waits here to shut down.
            for (i in 0..299) if (first.thread!!.state != Thread.State.BLOCKED) Thread.sleep(10)
            queue.submit(Recording("late", log, late))
        }
        assertTrue(late.await(5, TimeUnit.SECONDS))
    }

    @Test
    fun byteArrayStreamReadsBackInPartsThenZero() {
        // Even with 4 passed to the constructor, all 10 written bytes are kept.
        val stream = ByteArrayStream(4)
        val data = ByteArray(10) { it.toByte() }
        stream.write(data, 0, 10)
        assertEquals(10, stream.size())
        val out = ByteArray(10)
        assertEquals(8, stream.read(out, 0, 8))
        // Asking for 5 with only 2 left returns 2; an emptied stream then returns 0, not
        // InputStream's -1.
        assertEquals(2, stream.read(out, 8, 5))
        assertArrayEquals(data, out)
        assertEquals(0, stream.read(out, 0, 5))
    }

    /**
     * -1 marks a block that threw nothing, so it cannot be mistaken for code 0.
     */
    private fun codeOf(block: () -> Unit): Int =
        try {
            block(); -1
        } catch (e: ProtocolException) {
            e.code
        }

    @Test
    fun streamTransportMapsFailuresToCodes() {
        val buf = ByteArray(4)
        val noInput = StreamTransport(null)
        assertEquals(1, codeOf { noInput.read(buf, 0, 4) })
        assertEquals(1, codeOf { noInput.write(buf, 0, 4) })

        val transport = object : StreamTransport(null) {
            fun from(input: InputStream) = apply { inputStream = input }
        }
        transport.from(ByteArrayInputStream(byteArrayOf(7)))
        // With one byte available, a read of 4 returns that 1 byte; the next read reaches end of
        // stream and fails with code 4, and an IOException from the source gives code 0.
        assertEquals(1, transport.read(buf, 0, 4))
        assertEquals(4, codeOf { transport.read(buf, 0, 4) })
        transport.from(object : InputStream() {
            override fun read(): Int = throw IOException("broken")
        })
        assertEquals(0, codeOf { transport.read(buf, 0, 4) })
    }

    @Test
    fun wireFormatPacksFieldNumberAndWireType() {
        // A tag is the field number shifted left three bits, OR the wire type: 3 << 3 | 2 is 26,
        // and 2 << 3 | 0 is 16.
        val tag = WireFormat.makeTag(3, 2)
        assertEquals(26, tag)
        assertEquals(3, WireFormat.getTagFieldNumber(tag))
        assertEquals(2, WireFormat.getTagWireType(tag))
        assertEquals(16, WireFormat.makeTag(2, 0))
    }

    @Test
    fun commandForwarderForwardsOnlyCommandsWithPayload() {
        val hub = ConnectionHub.getInstance()
        val before = hub.payloads.size
        // The forwarder gets its own new hub, but the count is read on the shared getInstance hub,
        // which is where the payload is expected to land.
        val forwarder = CommandForwarder(ConnectionHub())
        val payload = byteArrayOf(1, 2)
        forwarder.onCommand(ServiceCommand(payload))
        forwarder.onCommand(ServiceCommand(null))
        assertEquals(before + 1, hub.payloads.size)
        // The same array arrives, not a copy, and the command with a null payload adds nothing.
        assertTrue(hub.payloads.last() === payload)
    }
}
