/*
 * Adds K1's header to the collector and stream built from the key's text. The header holds a 4-bit
 * random seed, which decoding reads and ignores, and a 4-bit payload length hint that the stream
 * turns into the byte count the decoder reads.
 */
package org.selnelio.uuid.codecsupport;

import java.util.UUID;
import java.util.function.IntSupplier;

public abstract class K1_CodecSupport extends UuidMorphingCodecSupport {
    private static final int FIRST_FOUR_BITS_MASK = 0b1111;
    private static final int FINAL_6_BITS_1_OF_2 = 1;
    private static final int FINAL_6_BITS_2_OF_2 = 62;

    private static final int META_DATA_OVERHEAD = 20;

    protected static class EncodeCollector extends AbstractUuidEncodeCollector<EncodeCollector> {
        protected EncodeCollector( UUID keyUUID, IntSupplier randomizingSeedSupplier, int toEncodeByteLength ) {
            super( keyUUID.toString(), FINAL_6_BITS_1_OF_2, FINAL_6_BITS_2_OF_2 );

            add4bits( randomizingSeedSupplier.getAsInt() & FIRST_FOUR_BITS_MASK );
            // Lengths up to 14 are stored as they are; 15 or more store 0, so 5 bytes write 5 and
            // 20 bytes write 0.
            add4bits( 16 <= (toEncodeByteLength + 1) ? 0 : toEncodeByteLength );
        }
    }

    protected static class K_DecodeStream extends AbstractUuidDecodeStream {
        private final int payloadLength;

        protected K_DecodeStream( UUID keyUUID, String encoded ) {
            super( encoded, keyUUID.toString(), FINAL_6_BITS_1_OF_2, FINAL_6_BITS_2_OF_2 );
            required4bits( "seed" );
            int payloadSizeHint = required4bits( "payload size hint" );
            // A zero hint derives the byte count from the char count: 40 chars give (240 - 20) / 8
            // = 27, with the remainder dropped.
            payloadLength = (payloadSizeHint != 0) ? payloadSizeHint
                    : ((encoded.length() * 6) - META_DATA_OVERHEAD) / 8;
        }

        public int getPayloadLength() {
            return payloadLength;
        }
    }
}
