/*
 * An abstract byte channel: subclasses write and read ranges of a buffer and signal failure with
 * ProtocolException.
 */
package com.xiaomi.push;

/**
 * A byte channel the push code reads from and writes to.
 */
public abstract class Transport {
    public abstract void write(byte[] buf, int off, int len) throws ProtocolException;

    public abstract int read(byte[] buf, int off, int len) throws ProtocolException;
}
