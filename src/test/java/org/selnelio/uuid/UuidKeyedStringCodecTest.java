/*
 * Tests UuidKeyedStringCodec: round trips under one key, the UK1 prefix, the effect of the seed,
 * null and short inputs, a wrong key and damaged encodings.
 */
package org.selnelio.uuid;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.security.SecureRandom;
import java.util.UUID;

import org.junit.jupiter.api.Test;

class UuidKeyedStringCodecTest {
    private final UUID key = UUID.fromString( "3b6e9a2c-75d1-4f08-9c4e-1a2b3c4d5e6f" );
    private final UuidKeyedStringCodec codec = new UuidKeyedStringCodec( new SecureRandom()::nextInt );

    @Test
    void roundTrip() {
        String encoded = codec.encode( key, "hello world" );
        assertTrue( encoded.startsWith( "UK1" ) );
        assertEquals( "hello world", codec.decode( key, encoded ) );
    }

    @Test
    void lengthStoredUpTo14BytesAndDerivedFromTheEncodingAbove() {
        // Covers 14 and 15 ASCII bytes, multi-byte UTF-8 characters and a 300-character text, on
        // both sides of the 14-byte mark named by the test.
        for ( String text : new String[] { "sechs!", "grün & blau", "abcdefghijklmn", "abcdefghijklmno",
                "größer als vierzehn Bytes ✓", "x".repeat( 300 ) } )
            assertEquals( text, codec.decode( key, codec.encode( key, text ) ) );
    }

    @Test
    void seedMakesEncodingsDiffer() {
        String once = new UuidKeyedStringCodec( () -> 1 ).encode( key, "same text" );
        String twice = new UuidKeyedStringCodec( () -> 2 ).encode( key, "same text" );
        // Fixed seeds 1 and 2 yield different encodings of one text, yet the randomly seeded codec
        // decodes both, so decoding needs only the key.
        assertNotEquals( once, twice );
        assertEquals( "same text", codec.decode( key, once ) );
        assertEquals( "same text", codec.decode( key, twice ) );
    }

    @Test
    void nullsShortTextAndWrongKey() {
        assertNull( codec.encode( null, "hello world" ) );
        assertNull( codec.encode( key, null ) );
        // A null key, null text or empty text each give null rather than throwing.
        assertNull( codec.encode( key, "" ) );
        assertNull( codec.decode( key, null ) );
        // A five-character text throws, while the six-character "sechs!" above encodes.
        assertThrows( IllegalStateException.class, () -> codec.encode( key, "short" ) );
        assertThrows( IllegalStateException.class, () -> codec.decode( key, "" ) );

        // A fixed seed makes this encoding the same on every run.
        String encoded = new UuidKeyedStringCodec( () -> 5 ).encode( key, "hello world" );
        UUID otherKey = UUID.fromString( "c0ffee00-1234-4abc-8def-0123456789ab" );
        assertThrows( IllegalStateException.class, () -> codec.decode( otherKey, encoded ) );
    }

    @Test
    void damagedEncodingThrows() {
        for ( String text : new String[] { "hello world", "größer als vierzehn Bytes" } ) {
            String encoded = codec.encode( key, text );
            assertThrows( IllegalStateException.class, () -> codec.decode( key, encoded + "A" ) );
            assertThrows( IllegalStateException.class, () -> codec.decode( key, encoded.substring( 0, encoded.length() - 1 ) ) );
            // Replaces index 8 with '+', which lies outside the base64url alphabet; an extra or a
            // missing final character must throw too.
            assertThrows( IllegalStateException.class, () -> codec.decode( key, encoded.substring( 0, 8 ) + "+" + encoded.substring( 9 ) ) );
        }
    }
}
