/*
 * Holds a payload array by reference. A null payload means no payload, and hasPayload() reports
 * exactly that.
 */
package com.xiaomi.push;

/**
 * A command from the push service, with an optional payload.
 */
public class ServiceCommand {
    private final byte[] payload;

    public ServiceCommand(byte[] payload) {
        this.payload = payload;
    }

    public boolean hasPayload() {
        return this.payload != null;
    }

    public byte[] getPayload() {
        return this.payload;
    }
}
