/*
 * Tests UuidVersionCodec: a UUID with a long version round trips behind the UV1 prefix, null input
 * gives null, and wrong, bare, shortened or altered encodings throw.
 */
package org.selnelio.uuid;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.security.SecureRandom;
import java.util.UUID;

import org.junit.jupiter.api.Test;

class UuidVersionCodecTest {
    private final UuidVersionCodec codec = new UuidVersionCodec( new SecureRandom()::nextInt );
    private final UUID uuid = UUID.fromString( "0f1e2d3c-4b5a-6978-8796-a5b4c3d2e1f0" );

    @Test
    void roundTrip() {
        String encoded = codec.encode( UuidVersionPair.of( uuid, 42 ) );
        assertTrue( encoded.startsWith( "UV1" ) );
        UuidVersionPair decoded = codec.decode( encoded );
        assertEquals( uuid, decoded.getUuid() );
        assertEquals( 42, decoded.getVersion() );
    }

    @Test
    void rules() {
        // Covers zero, negatives, a value above 32 bits and both long extremes.
        for ( long version : new long[] { 0, -1, -987654321, 1L << 40, Long.MIN_VALUE, Long.MAX_VALUE } )
            assertEquals( version, codec.decode( codec.encode( uuid, version ) ).getVersion() );

        assertNull( codec.encode( null, 1 ) );
        assertNull( codec.encode( null ) );
        assertNull( codec.decode( null ) );
        // An empty string decodes to null here, not to an exception.
        assertNull( codec.decode( "" ) );

        String encoded = codec.encode( uuid, 7 );
        assertThrows( IllegalStateException.class, () -> codec.decode( "UK1" + encoded.substring( 3 ) ) );
        // The prefix alone, with nothing after it, must throw.
        assertThrows( IllegalStateException.class, () -> codec.decode( "UV1" ) );
        assertThrows( IllegalStateException.class, () -> codec.decode( encoded.substring( 0, encoded.length() - 1 ) ) );
        // Swaps every occurrence of the character at index 5 for '=', which is not a base64url
        // character.
        assertThrows( IllegalStateException.class, () -> codec.decode( encoded.replace( encoded.charAt( 5 ), '=' ) ) );
    }
}
