/*
 * Tests UuidKeyedStringsCodec: lists of strings round trip under one key behind the UK2 prefix,
 * from 1 to 16 strings, and a wrong key throws.
 */
package org.selnelio.uuid;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.security.SecureRandom;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;

class UuidKeyedStringsCodecTest {
    private final UUID key = UUID.fromString( "3b6e9a2c-75d1-4f08-9c4e-1a2b3c4d5e6f" );
    private final UuidKeyedStringsCodec codec = new UuidKeyedStringsCodec( new SecureRandom()::nextInt );

    @Test
    void roundTrip() {
        List<String> strings = List.of( "eins", "", "größer als vierzehn Bytes ✓" );
        String encoded = codec.encode( key, strings );
        assertTrue( encoded.startsWith( "UK2" ) );
        assertEquals( strings, codec.decode( key, encoded ) );
        // The varargs overload encodes the same strings as the List overload.
        assertEquals( strings, codec.decode( key, codec.encode( key, "eins", "", "größer als vierzehn Bytes ✓" ) ) );
    }

    @Test
    void oneTo16Strings() {
        assertEquals( List.of( "x" ), codec.decode( key, codec.encode( key, "x" ) ) );
        List<String> sixteen = Collections.nCopies( 16, "s" );
        assertEquals( sixteen, codec.decode( key, codec.encode( key, sixteen ) ) );
        // Seventeen strings throw, one more than the 16 that round trip.
        assertThrows( IllegalStateException.class, () -> codec.encode( key, Collections.nCopies( 17, "s" ) ) );

        // A null key, a null array, no strings or an empty list each give null instead of an
        // encoding.
        assertNull( codec.encode( null, "x" ) );
        assertNull( codec.encode( key, (String[]) null ) );
        assertNull( codec.encode( key ) );
        assertNull( codec.encode( key, List.of() ) );
    }

    @Test
    void wrongKeyThrows() {
        // Seed 5 fixes the encoding; decoding it under another key must throw.
        String encoded = new UuidKeyedStringsCodec( () -> 5 ).encode( key, "hello", "world" );
        UUID otherKey = UUID.fromString( "c0ffee00-1234-4abc-8def-0123456789ab" );
        assertThrows( IllegalStateException.class, () -> codec.decode( otherKey, encoded ) );
    }
}
