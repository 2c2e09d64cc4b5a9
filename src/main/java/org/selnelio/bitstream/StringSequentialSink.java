package org.selnelio.bitstream;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads back the String from a given count of UTF-8 bytes. The bytes are kept only as they
 * arrive, so a count that the input can't fill sets nothing aside.
 */
public class StringSequentialSink implements BitStreamSequentialSink<String> {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final int byteCount;

    private StringSequentialSink( int byteCount ) {
        this.byteCount = byteCount;
    }

    public static StringSequentialSink ofBytes( int byteCount ) {
        return new StringSequentialSink( byteCount );
    }

    @Override
    public int bitsCurrentlyNeeded() {
        return (bytes.size() < byteCount) ? 8 : 0;
    }

    @Override
    public void addNbits( int n, int bits ) {
        bytes.write( bits );
    }

    @Override
    public String getValue() {
        return bytes.toString( StandardCharsets.UTF_8 );
    }
}
