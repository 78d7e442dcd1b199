/*
 * An in-memory transport: writes append to a growable buffer, and reads consume it in order from a
 * read cursor that only moves forward.
 */
package com.xiaomi.push;

public class ByteArrayStream extends Transport {
    private GrowableBuffer buffer;
    private int readPos;

    public ByteArrayStream(int cap) {
        this.buffer = new GrowableBuffer(cap);
    }

    public int size() {
        return this.buffer.size();
    }

    @Override
    public void write(byte[] buf, int off, int len) {
        this.buffer.write(buf, off, len);
    }

    @Override
    public int read(byte[] buf, int off, int len) {
        // Reads at most the bytes not yet consumed from the buffer.
        int got = len;
        byte[] data = this.buffer.getBuffer();
        if (len > this.buffer.length() - this.readPos) {
            got = this.buffer.length() - this.readPos;
        }
        // With no unread bytes left, got is 0, so the method returns 0 rather than -1 and the
        // cursor stays put.
        if (got > 0) {
            System.arraycopy(data, this.readPos, buf, off, got);
            this.readPos += got;
        }
        return got;
    }
}
