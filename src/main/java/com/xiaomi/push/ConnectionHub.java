/*
 * A synchronized singleton that collects byte-array payloads in arrival order; readers get a copy
 * of the list, but the arrays in it are shared.
 */
package com.xiaomi.push;

import java.util.ArrayList;
import java.util.List;

/**
 * The process-wide receiver of command payloads.
 */
public class ConnectionHub {
    private static final ConnectionHub INSTANCE = new ConnectionHub();
    private final List<byte[]> payloads = new ArrayList<>();

    public static ConnectionHub getInstance() {
        return INSTANCE;
    }

    public synchronized void onPayload(byte[] payload) {
        this.payloads.add(payload);
    }

    public synchronized List<byte[]> getPayloads() {
        return new ArrayList<>(this.payloads);
    }
}
