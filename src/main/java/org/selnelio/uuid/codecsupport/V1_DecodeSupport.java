/*
 * Rebuilds a UUID and a signed version number from text written by V1_EncodeSupport. It reads the
 * fields in the order they were written: the sign bit, then the UUID's hex digits, then the
 * version bits. decode appends to builders held in fields, so each instance should decode only
 * once.
 */
package org.selnelio.uuid.codecsupport;

import java.util.UUID;

import org.selnelio.bitstream.OnesComplimentLongBitsBuilder;
import org.selnelio.utils.Hex;

public class V1_DecodeSupport extends CodecSupportUUID {

    public record Pair(UUID uuid, long version) {}

    @SuppressWarnings( { "WeakerAccess", "unused" } )
    public V1_DecodeSupport( String encoded ) {
        this.ds = new DecodeStream( encoded );
    }

    public Pair decode() {
        // Only bit 0 of the first value carries data, because the encoder fills bits 1–5 with
        // random filler.
        versionBuilder.withSignBit( 1 & ds.required6bits( "Initial Character" ) );
        int lastOffset = -1;
        for ( int anOffset : HEX_DIGIT_OFFSETS ) {
            // A gap between offsets marks where the canonical form has a dash; for example, 7
            // followed by 9 puts '-' between them. Starting lastOffset at -1 keeps offset 0 from
            // getting a dash.
            if ( 1 + lastOffset != anOffset ) {
                uuid.append( '-' );
            }
            lastOffset = anOffset;
            uuid.append( Hex.charFrom( ds.required4bits( "Full UUID" ) ) );
        }
        versionBuilder.add4bits( ds.required4bits( "Version" ) );
        // Version groups are read until the input runs out, which matches the encoder: it stops
        // writing once the remaining value is zero.
        while ( 0 < ds.availableBits() ) {
            versionBuilder.add6bits( ds.required6bits( "Version" ) );
        }
        return new Pair( UUID.fromString( uuid.toString() ), versionBuilder.getValue() );
    }

    private final StringBuilder uuid = new StringBuilder();
    private final OnesComplimentLongBitsBuilder versionBuilder = new OnesComplimentLongBitsBuilder();
    private final DecodeStream ds;

    private static class DecodeStream extends AbstractDecodeStream {

        @SuppressWarnings( "WeakerAccess" )
        public DecodeStream( String encoded ) {
            super( encoded );
        }
    }
}
