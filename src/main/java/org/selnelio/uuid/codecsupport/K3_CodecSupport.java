/*
 * Writes and reads the K3 header: a 4-bit random seed, which decoding reads and ignores, and a
 * 4-bit count of the strings that follow a UUID.
 */
package org.selnelio.uuid.codecsupport;

import java.util.UUID;
import java.util.function.IntSupplier;

public abstract class K3_CodecSupport extends K_CodecSupportWithSequentials {
    private static final int FIRST_FOUR_BITS_MASK = 0b1111;
    private static final int FINAL_6_BITS_1_OF_2 = 3;
    private static final int FINAL_6_BITS_2_OF_2 = 60;

    protected static class EncodeCollector extends AbstractUuidEncodeCollector<EncodeCollector> {
        /**
         * stringParts counts only the strings, not the UUID part that comes before them.
         */
        protected EncodeCollector( UUID keyUUID, IntSupplier randomizingSeedSupplier, int stringParts ) {
            super( keyUUID.toString(), FINAL_6_BITS_1_OF_2, FINAL_6_BITS_2_OF_2 );

            add4bits( randomizingSeedSupplier.getAsInt() & FIRST_FOUR_BITS_MASK );
            // Stores the string count itself, without subtracting 1, because zero strings is
            // allowed after the UUID. So 15 strings, not 16, fit in the 4 bits.
            if ( stringParts > 15 )
                throw new IllegalStateException( "No more than 15 Strings ..." );
            add4bits( stringParts );
        }
    }

    protected static class K_DecodeStream extends AbstractUuidDecodeStream {
        private final int strings;

        protected K_DecodeStream( UUID keyUUID, String encoded ) {
            super( encoded, keyUUID.toString(), FINAL_6_BITS_1_OF_2, FINAL_6_BITS_2_OF_2 );

            required4bits( "seed" );

            // The count is taken as stored, from 0 to 15, so a text may carry a UUID with no
            // strings after it.
            strings = required4bits( "strings" );
        }

        public int getStrings() {
            return strings;
        }
    }
}
