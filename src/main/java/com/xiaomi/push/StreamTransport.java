/*
 * Adapts Java I/O streams to Transport's read and write calls, turning IOExceptions and missing
 * streams into ProtocolExceptions with numeric codes. The constructor sets only the output stream;
 * inputStream starts null, so reads fail until code with protected access assigns it.
 */
package com.xiaomi.push;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamTransport extends Transport {
    protected InputStream inputStream = null;
    protected OutputStream outputStream = null;

    public StreamTransport(OutputStream outputStream) {
        this.outputStream = outputStream;
    }

    @Override
    public void write(byte[] buf, int off, int len) throws ProtocolException {
        if (this.outputStream == null) {
            throw new ProtocolException(1, "Cannot write to null outputStream");
        }
        try {
            this.outputStream.write(buf, off, len);
        } catch (IOException iox) {
            throw new ProtocolException(0, iox);
        }
    }

    @Override
    public int read(byte[] buf, int off, int len) throws ProtocolException {
        if (this.inputStream == null) {
            throw new ProtocolException(1, "Cannot read from null inputStream");
        }
        int got = 0;
        try {
            got = this.inputStream.read(buf, off, len);
            // End of stream (-1) becomes ProtocolException code 4 instead of being returned, so a
            // caller never gets a negative count.
            if (got >= 0) {
                return got;
            }
            throw new ProtocolException(4);
        } catch (IOException iox) {
            throw new ProtocolException(0, iox);
        }
    }
}
