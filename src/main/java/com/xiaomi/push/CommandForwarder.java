/*
 * Passes the payload of each incoming service command to the shared ConnectionHub; commands
 * without a payload are dropped.
 */
package com.xiaomi.push;

import com.xiaomi.push.service.CommandDispatcher;

class CommandForwarder extends CommandDispatcher.ServiceListener {
    CommandForwarder(ConnectionHub hub) {
    }

    @Override
    public void onCommand(ServiceCommand cmd) {
        if (cmd.hasPayload()) {
            ConnectionHub.getInstance().onPayload(cmd.getPayload());
        }
    }
}
