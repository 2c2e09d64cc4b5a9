/*
 * Adds a keyed XOR layer to the 6-bit encode and decode streams: a UuidBitMorpher turns the hex
 * digits of a key UUID into a repeating keystream, and each 6-bit value is XORed with its next six
 * bits. The encoder applies the key before the inherited morph and the decoder removes it after,
 * so both sides need the same key and the same sequence of values. Encoded text ends with two
 * fixed 6-bit tail values that the decoder checks.
 */
package org.selnelio.uuid.codecsupport;

import org.selnelio.bitstream.BitBuffer;
import org.selnelio.utils.Hex;
import org.selnelio.utils.UuidNonDashCharOffsets;

public abstract class UuidMorphingCodecSupport extends CodecSupportUUID {

    public static class UuidBitMorpher {
        private final String uuid;
        private final BitBuffer buffer = new BitBuffer();
        private int offset;

        public UuidBitMorpher( String uuid ) {
            this.uuid = uuid;
        }

        /**
         * XORing twice with the same keystream bits restores the input, so encoder and decoder
         * only agree while their morphers have consumed the same number of values.
         */
        public int morph6bits( int sixBits ) {
            return sixBits ^ ensure6Bits().remove6bits();
        }

        private BitBuffer ensure6Bits() {
            // Each hex digit adds four bits. The first call reads two digits (8 bits, 2 left over)
            // and the next reads one (2+4 = 6), and then the pattern repeats.
            while ( buffer.availableBits() < 6 ) {
                buffer.add4bits( Hex.from( nextChar() ) );
            }
            return buffer;
        }

        private char nextChar() {
            // Wrapping to the first offset lets the keystream repeat for inputs longer than the
            // key's digits.
            if ( UuidNonDashCharOffsets.HEX_DIGIT_OFFSETS.length <= offset ) {
                offset = 0;
            }
            return uuid.charAt( UuidNonDashCharOffsets.HEX_DIGIT_OFFSETS[offset++] );
        }
    }

    protected abstract static class AbstractUuidEncodeCollector<T extends AbstractUuidEncodeCollector<T>>
            extends AbstractEncodeCollector<T> {
        private final UuidBitMorpher uuidMorpher;
        private final int final6Bits1of2, final6Bits2of2;

        protected AbstractUuidEncodeCollector( String keyUUID, int final6Bits1of2, int final6Bits2of2 ) {
            this.uuidMorpher = new UuidBitMorpher( keyUUID );
            this.final6Bits1of2 = final6Bits1of2;
            this.final6Bits2of2 = final6Bits2of2;
        }

        @Override
        public String result() {
            // Padding and flushing come first so the two tail values are the last twelve bits,
            // where consumePaddingAndCheckTailBits looks for them.
            enforceMinimumBits( MINIMUM_BITS );
            flushBuffer();
            add6bits( final6Bits1of2 );
            add6bits( final6Bits2of2 );
            return output.toString();
        }

        @Override
        protected int morph6bits( int bits ) {
            // The key XOR happens before the inherited morph, the reverse of the decode stream's
            // order, so each layer is undone in the opposite order to how it was applied.
            return super.morph6bits( uuidMorpher.morph6bits( bits ) );
        }
    }

    // We're just using 120 bits, so count 20 characters
    private static final int MINIMUM_BITS = 120 - 4;

    protected abstract static class AbstractUuidDecodeStream extends AbstractDecodeStream {
        private final UuidBitMorpher uuidMorpher;
        private final int final6Bits1of2, final6Bits2of2;

        public AbstractUuidDecodeStream( String encoded, String keyUUID, int final6Bits1of2, int final6Bits2of2 ) {
            super( encoded );
            uuidMorpher = new UuidBitMorpher( keyUUID );
            this.final6Bits1of2 = final6Bits1of2;
            this.final6Bits2of2 = final6Bits2of2;
        }

        public void consumeAndCheckTailBits() {
            int bits_1 = required6bits( "tb1" ),
                    bits_2 = required6bits( "tb2" );
            // A mismatch in either value rejects the whole input.
            if ( (bits_1 != final6Bits1of2) || (bits_2 != final6Bits2of2) ) {
                throw new IllegalStateException( "tb!" );
            }
        }

        public void consumePaddingAndCheckTailBits() {
            // Leave the twelve tail bits (two 6-bit values) for the check
            consumeRemainingExceptNbits( 12 );
            consumeAndCheckTailBits();
        }

        @Override
        protected int morph6bits( int bits ) {
            return uuidMorpher.morph6bits( super.morph6bits( bits ) );
        }
    }

    public static final int UUID_BYTE_LENGTH = 16;
}
