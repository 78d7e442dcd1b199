/*
 * Runs Tasks one at a time on a single background thread that submit creates lazily, and reports
 * to the main looper. The worker posts message 0 before each execute and 1 after it, and the
 * main-thread handler calls onFinish only for 1. With a positive delay in seconds, the worker
 * retires after one empty poll, and the next submit starts a fresh thread.
 */
package com.xiaomi.push;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class TaskQueue {
    private volatile Task currentTask;
    private final boolean daemon;
    private int delay;
    private Handler handler;
    private volatile boolean stopped;
    private WorkerThread worker;

    public static abstract class Task {
        public void onCancel() {
        }

        public abstract void execute();

        public void onFinish() {
        }
    }

    private class WorkerThread extends Thread {
        private final LinkedBlockingQueue<Task> queue;

        public WorkerThread() {
            super("PackageProcessor");
            this.queue = new LinkedBlockingQueue<>();
        }

        public void enqueue(Task item) {
            try {
                this.queue.add(item);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void postResult(int id, Task t) {
            try {
                Handler handler = TaskQueue.this.handler;
                // A failure to post is only logged, so the task still runs.
                handler.sendMessage(handler.obtainMessage(id, t));
            } catch (Exception e) {
                XMPushLog.logException(e);
            }
        }

        @Override
        public void run() {
            // With a positive delay the worker stops once it has been idle that many seconds.
            long loopInterval = TaskQueue.this.delay > 0 ? TaskQueue.this.delay : Long.MAX_VALUE;
            while (!TaskQueue.this.stopped) {
                try {
                    // With delay 0, loopInterval is Long.MAX_VALUE seconds, so the poll in effect
                    // waits forever; null means the timeout passed with the queue empty.
                    Task item = this.queue.poll(loopInterval, TimeUnit.SECONDS);
                    TaskQueue.this.currentTask = item;
                    if (item != null) {
                        postResult(0, item);
                        item.execute();
                        postResult(1, item);
                    } else if (TaskQueue.this.delay > 0 && TaskQueue.this.shutdown(this)) {
                        break;
                    }
                } catch (InterruptedException e) {
                    XMPushLog.logException(e);
                }
            }
        }
    }

    private class TaskHandler extends Handler {
        public TaskHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            Task t = (Task) msg.obj;
            if (t == null) {
                return;
            }
            if (msg.what == 1) {
                t.onFinish();
            }
        }
    }

    private class TaskRunnable implements Runnable {
        private Task task;

        public TaskRunnable(Task t) {
            this.task = t;
        }

        @Override
        public void run() {
            TaskQueue.this.submit(this.task);
        }
    }

    public TaskQueue(boolean daemon) {
        this(daemon, 0);
    }

    public TaskQueue(boolean daemon, int delaySeconds) {
        this.handler = new TaskHandler(Looper.getMainLooper());
        this.daemon = daemon;
        this.delay = delaySeconds;
    }

    /** Ends idle worker w, unless a task was submitted to it after its poll timed out. */
    private synchronized boolean shutdown(WorkerThread w) {
        // Synchronized with submit, so a task enqueued between the timed-out poll and this check
        // keeps the worker alive instead of being stranded.
        if (!w.queue.isEmpty()) {
            return false;
        }
        this.worker = null;
        this.stopped = true;
        return true;
    }

    public synchronized void submit(Task r) {
        if (this.worker == null) {
            this.worker = new WorkerThread();
            this.worker.setDaemon(this.daemon);
            // A retired worker left stopped true, so it is reset before the new thread starts.
            this.stopped = false;
            this.worker.start();
        }
        this.worker.enqueue(r);
    }

    /**
     * This delay is in milliseconds on the main-thread handler, unlike the constructor's seconds;
     * the task is then submitted from the main thread.
     */
    public void submitDelayed(Task r, long delay) {
        this.handler.postDelayed(new TaskRunnable(r), delay);
    }
}
