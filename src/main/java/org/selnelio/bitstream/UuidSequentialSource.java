package org.selnelio.bitstream;

import java.util.UUID;

/**
 * The 128 bits of a UUID, most significant first.
 */
public class UuidSequentialSource extends BitStreamSequentialSource {
    public UuidSequentialSource( UUID uuid ) {
        for ( long half : new long[] { uuid.getMostSignificantBits(), uuid.getLeastSignificantBits() } )
            bits.addNbits( 32, (int) (half >>> 32) ).addNbits( 32, (int) half );
    }
}
