/*
 * Turns bytes, typically the UTF-8 from utf8Bytes, into a run of 8-bit groups in array order for
 * StringSequentialSink to read back.
 */
package org.selnelio.bitstream;

import java.nio.charset.StandardCharsets;

/**
 * The bytes of a string, 8 bits each.
 */
public class StringSequentialSource extends BitStreamSequentialSource {
    public StringSequentialSource( byte[] bytes ) {
        for ( byte b : bytes )
            bits.add8bits( b );
    }

    public static byte[] utf8Bytes( String string ) {
        return string.getBytes( StandardCharsets.UTF_8 );
    }
}
