/*
 * Packs a UUID and a signed version number into text. The first 6-bit value holds the version's
 * sign bit plus random filler, followed by each hex digit of the UUID as four bits and then the
 * version's magnitude. V1_DecodeSupport reads these fields back in the same order.
 */
package org.selnelio.uuid.codecsupport;

import java.util.UUID;
import java.util.function.IntSupplier;

import org.selnelio.bitstream.OnesComplimentLongBitsProvider;
import org.selnelio.utils.Hex;

public class V1_EncodeSupport extends CodecSupportUUID {

    @SuppressWarnings( { "WeakerAccess", "unused" } )
    public V1_EncodeSupport( IntSupplier randomizingSeedSupplier, UUID uuid, long version ) {
        this.uuid = uuid.toString();
        versionProvider = new OnesComplimentLongBitsProvider( version );
        // The mask keeps bits 1–5 of the seed and clears bit 0 for the sign bit. For example, seed
        // 47 becomes 46, and a sign bit of 1 makes it 47.
        collector = new EncodeCollector( versionProvider.getSignBit() + (FIRST_FIVE_OF_SIX_BIT_MASK & randomizingSeedSupplier.getAsInt()) );
    }

    @SuppressWarnings( "WeakerAccess" )
    public String encode() {
        for ( int anOffset : HEX_DIGIT_OFFSETS ) {
            collector.add4bits( Hex.from( uuid.charAt( anOffset ) ) );
        }
        collector.add4bits( versionProvider.remove4bits() );
        // A version that fits in the four bits already written adds nothing more; larger versions
        // add six bits per value until the provider reports zero.
        while ( versionProvider.isValueNonZero() ) {
            collector.add6bits( versionProvider.remove6bits() );
        }
        return collector.result();
    }

    /**
     * Binary 111110.
     */
    private static final int FIRST_FIVE_OF_SIX_BIT_MASK = 62;
    private final String uuid;
    private final OnesComplimentLongBitsProvider versionProvider;
    private final EncodeCollector collector;

    private static class EncodeCollector extends AbstractEncodeCollector<EncodeCollector> {

        @SuppressWarnings( "WeakerAccess" )
        public EncodeCollector( int initial6Bits ) {
            add6bits( initial6Bits );
        }
    }
}
