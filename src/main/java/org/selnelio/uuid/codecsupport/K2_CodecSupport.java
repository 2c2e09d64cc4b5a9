/*
 * Writes and reads the K2 header: a 4-bit random seed, which decoding reads and ignores, and a
 * 4-bit string count.
 */
package org.selnelio.uuid.codecsupport;

import java.util.UUID;
import java.util.function.IntSupplier;

public abstract class K2_CodecSupport extends K_CodecSupportWithSequentials {
    private static final int FIRST_FOUR_BITS_MASK = 0b1111;
    private static final int FINAL_6_BITS_1_OF_2 = 2;
    private static final int FINAL_6_BITS_2_OF_2 = 61;

    protected static class EncodeCollector extends AbstractUuidEncodeCollector<EncodeCollector> {
        protected EncodeCollector( UUID keyUUID, IntSupplier randomizingSeedSupplier, int parts ) {
            super( keyUUID.toString(), FINAL_6_BITS_1_OF_2, FINAL_6_BITS_2_OF_2 );

            add4bits( randomizingSeedSupplier.getAsInt() & FIRST_FOUR_BITS_MASK );
            // Stores the count less one so 1 to 16 strings fit in 0 to 15; for example, 3 strings
            // write 2. addStringsToParts has already refused zero strings.
            add4bits( parts - 1 );
        }
    }

    protected static class K_DecodeStream extends AbstractUuidDecodeStream {
        private final int strings;

        protected K_DecodeStream( UUID keyUUID, String encoded ) {
            super( encoded, keyUUID.toString(), FINAL_6_BITS_1_OF_2, FINAL_6_BITS_2_OF_2 );

            required4bits( "seed" );

            // Adding 1 back restores the real count, from 1 to 16.
            strings = 1 + required4bits( "strings" );
        }

        public int getStrings() {
            return strings;
        }
    }
}
