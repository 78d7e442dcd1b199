/*
 * Holds the listener type that receives ServiceCommand objects through onCommand.
 */
package com.xiaomi.push.service;

import com.xiaomi.push.ServiceCommand;

public class CommandDispatcher {
    public static abstract class ServiceListener {
        public abstract void onCommand(ServiceCommand cmd);
    }
}
