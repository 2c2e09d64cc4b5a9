/*
 * Checks that K3_EncodeSupport output decodes back with K3_DecodeSupport to the same UUID and
 * strings under one fixed key, and that the count of strings is capped.
 */
package org.selnelio.uuid;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.security.SecureRandom;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.function.IntSupplier;

import org.junit.jupiter.api.Test;
import org.selnelio.uuid.codecsupport.K3_DecodeSupport;
import org.selnelio.uuid.codecsupport.K3_EncodeSupport;

class K3CodecSupportTest {
    private final IntSupplier seedSupplier = new SecureRandom()::nextInt;
    private final UUID key = UUID.fromString( "3b6e9a2c-75d1-4f08-9c4e-1a2b3c4d5e6f" );
    private final UUID uuid = UUID.fromString( "0f1e2d3c-4b5a-6978-8796-a5b4c3d2e1f0" );

    /**
     * Each call takes a fresh random seed, so decoding must succeed whatever seed was used.
     */
    private K3_DecodeSupport.Pair roundTrip( String... strings ) {
        return new K3_DecodeSupport( key, new K3_EncodeSupport( seedSupplier, key, uuid, strings ).encode() ).decode();
    }

    @Test
    void uuidWithStrings() {
        assertEquals( new K3_DecodeSupport.Pair( uuid, List.of( "eins", "", "größer als vierzehn Bytes ✓" ) ),
                roundTrip( "eins", "", "größer als vierzehn Bytes ✓" ) );
        // Zero strings are allowed and come back as an empty list.
        assertEquals( new K3_DecodeSupport.Pair( uuid, List.of() ), roundTrip() );
    }

    @Test
    void atMost15Strings() {
        String[] fifteen = Collections.nCopies( 15, "s" ).toArray( new String[0] );
        assertEquals( List.of( fifteen ), roundTrip( fifteen ).strings() );
        // Sixteen strings throw in the constructor, before encode is reached, so 15 is the most.
        assertThrows( IllegalStateException.class,
                () -> new K3_EncodeSupport( seedSupplier, key, uuid, Collections.nCopies( 16, "s" ).toArray( new String[0] ) ) );
    }
}
