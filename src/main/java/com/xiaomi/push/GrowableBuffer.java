/*
 * An append-only byte buffer: write copies bytes to the end, and getBuffer exposes the backing
 * array, of which only the first length() bytes have been written.
 */
package com.xiaomi.push;

import java.util.Arrays;

/**
 * A byte array that doubles its capacity when a write does not fit.
 */
public class GrowableBuffer {
    private byte[] buffer;
    private int length;

    public GrowableBuffer(int capacity) {
        // At least one byte, so doubling the capacity never stays at zero.
        this.buffer = new byte[Math.max(capacity, 1)];
    }

    public int size() {
        return this.length;
    }

    public int length() {
        return this.length;
    }

    public byte[] getBuffer() {
        return this.buffer;
    }

    public void write(byte[] buf, int off, int len) {
        if (this.length + len > this.buffer.length) {
            // Grows to the larger of double the capacity and exactly what is needed: with a
            // capacity of 8, 6 bytes used and a 20-byte write, it grows to 26.
            this.buffer = Arrays.copyOf(this.buffer, Math.max(this.buffer.length * 2, this.length + len));
        }
        System.arraycopy(buf, off, this.buffer, this.length, len);
        this.length += len;
    }
}
