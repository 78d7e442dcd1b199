/*
 * Immutable value holding a frame's major and minor byte fields and its length.
 */
package com.xiaomi.push;

public final class FrameHeader {
    public final byte major;
    public final byte minor;
    public final int length;

    public FrameHeader(byte major, byte minor, int length) {
        this.major = major;
        this.minor = minor;
        this.length = length;
    }
}
