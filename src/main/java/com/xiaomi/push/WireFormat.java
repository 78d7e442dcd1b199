/*
 * Builds int tags from a field number and a three-bit wire type, and splits them back.
 */
package com.xiaomi.push;

public final class WireFormat {
    static final int TAG_TYPE_MASK = 7;

    static {
        makeTag(1, 3);
        makeTag(1, 4);
        makeTag(2, 0);
        makeTag(3, 2);
    }

    static int getTagWireType(int tag) {
        return TAG_TYPE_MASK & tag;
    }

    public static int getTagFieldNumber(int tag) {
        return tag >>> 3;
    }

    static int makeTag(int fieldNumber, int wireType) {
        // For example, field 2 with type 0 gives 16, and 16 >>> 3 gives field 2 again.
        return (fieldNumber << 3) | wireType;
    }
}
