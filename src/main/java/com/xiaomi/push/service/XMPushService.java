/*
 * Declares a job tagged with an int type that gives a description and execute(), and a no-argument
 * event listener.
 */
package com.xiaomi.push.service;

public class XMPushService {
    public static abstract class ServiceJob {
        protected final int type;

        public ServiceJob(int type) {
            this.type = type;
        }

        public abstract String getDescription();

        public abstract void execute();
    }

    public interface ServiceEventListener {
        void onEvent();
    }
}
