/*
 * Carries an int code with a transport failure. Every constructor sets it and getCode() reads it
 * back; a message or cause goes to Exception as given.
 */
package com.xiaomi.push;

/**
 * A transport failure with its code: 0 a wrapped IOException, 1 a missing stream, 4 the end of
 * the stream.
 */
public class ProtocolException extends Exception {
    private final int code;

    public ProtocolException(int code) {
        this.code = code;
    }

    public ProtocolException(int code, String message) {
        super(message);
        this.code = code;
    }

    public ProtocolException(int code, Throwable cause) {
        super(cause);
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }
}
