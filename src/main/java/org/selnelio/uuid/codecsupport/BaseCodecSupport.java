/*
 * Converts between bit fields and Base64url text for the UUID codecs. Encoding piles bits into a
 * BitBuffer and writes each full 6-bit group, morphed, as one char. Decoding reads chars only as
 * bits are requested, maps each back to a 6-bit group, unmorphs it and hands out fields of any
 * width. Both sides must use the same field order and widths, and fromMorphed must undo toMorphed.
 */
package org.selnelio.uuid.codecsupport;

import org.selnelio.bitstream.BitBuffer;
import org.selnelio.bitstream.BitStreamBuilder;
import org.selnelio.bitstream.BitStreamProvider;
import org.selnelio.bitstream.BitStreamSequentialSink;
import org.selnelio.bitstream.IntLengthSequentialSink;
import org.selnelio.bitstream.StringSequentialSink;
import org.selnelio.codec.Base64urlCodec6bitInts;
import org.selnelio.codec.morphers.Morph6bitInts;
import org.selnelio.utils.Cast;

/**
 * Common base classed between ALL UUID Codecs.
 */
@SuppressWarnings( { "ProtectedField", "BooleanExpressionComplexity" } )
public abstract class BaseCodecSupport {
    protected static final Base64urlCodec6bitInts codec = new Base64urlCodec6bitInts();

    protected static abstract class AbstractEncodeCollector<T extends AbstractEncodeCollector<T>> implements BitStreamBuilder<T> {
        protected final StringBuilder output = new StringBuilder();
        protected final Morph6bitInts morpher = new Morph6bitInts();
        protected final BitBuffer buffer = new BitBuffer();
        /**
         * Counts the bits passed to addNbits so enforceMinimumBits can see how far short the
         * output is.
         */
        protected int addedBits;

        @Override
        public final T addNbits( int n, int bits ) {
            addedBits += n;
            buffer.addNbits( n, bits );
            // Writes every whole 6-bit group at once, so at most five bits wait in the buffer
            // between calls.
            while ( 6 <= buffer.availableBits() )
                output.append( codec.encode( morph6bits( buffer.remove6bits() ) ) );
            return Cast.it( this );
        }

        public String result() {
            // Pads with zero bits until the partial group becomes a char: 20 bits give three chars
            // and 2 leftover bits, which 4 zeros complete into a fourth char.
            flushBuffer();
            return output.toString();
        }

        protected int morph6bits( int bits ) {
            return morpher.toMorphed( bits );
        }

        protected final void flushBuffer() {
            while ( 0 < buffer.availableBits() ) add1bit( 0 );
        }

        /**
         * Fills the gap with 2-bit values of 1, then adds one 1 bit if a single bit is still
         * missing: with 15 bits added and a minimum of 20, the count goes to 17, then 19, then 20.
         * The loop ends only because these calls raise addedBits.
         */
        protected final void enforceMinimumBits( int minimumBits ) {
            while ( 2 <= (minimumBits - addedBits) ) add2bits( 1 );
            if ( minimumBits > addedBits ) add1bit( 1 );
        }
    }

    protected static abstract class AbstractDecodeStream implements BitStreamProvider {
        private final Morph6bitInts morpher = new Morph6bitInts();
        private final BitBuffer buffer = new BitBuffer();
        private final AsciiStringStream encoded;

        public AbstractDecodeStream( String encoded ) {
            this.encoded = new AsciiStringStream( encoded );
        }

        /**
         * Counts buffered bits plus six per unread char, so any padding the encoder added is
         * included.
         */
        public int availableBits() {
            return buffer.availableBits() + (6 * encoded.remainingChars());
        }

        public String populateLengthString( String what ) {
            int utf8Bytes = populate( new IntLengthSequentialSink(), what + "(utf8Byte count)" );
            // A zero byte count gives "" without reading any string bits, matching encoders that
            // write only the length for an empty string.
            return (utf8Bytes == 0) ? ""
                    : populate( StringSequentialSink.ofBytes( utf8Bytes ), what + "(String)" );
        }

        public <T, BS extends BitStreamSequentialSink<T>> T populate( BS sink, String what ) {
            // Feeds the sink as many bits as it asks for, round after round, until it asks for
            // none; running out of chars throws IllegalStateException naming what.
            for ( int bitsNeeded = sink.bitsCurrentlyNeeded(); bitsNeeded != 0; bitsNeeded = sink.bitsCurrentlyNeeded() )
                sink.addNbits( bitsNeeded, requiredNbits( bitsNeeded, what ) );
            return sink.getValue();
        }

        public void ensureStreamEmpty() {
            // Buffered leftovers count too, so trailing padding must be consumed before this
            // check.
            if ( availableBits() > 0 )
                throw new IllegalStateException( "decode Stream expected to be empty, but still "
                        + availableBits() + " bits remaining" );
        }

        /**
         * Drops 8 bits at a time while more than n + 8 remain, then drops the rest, leaving
         * exactly n: 23 bits with n = 4 lose 8, then 8, then 3. With n or fewer bits left, nothing
         * is removed.
         */
        public void consumeRemainingExceptNbits( int n ) {
            int nPlus = n + 8;
            while ( availableBits() > nPlus ) remove8bits();
            int nToRemove = availableBits() - n;
            if ( nToRemove > 0 ) removeNbits( nToRemove );
        }

        public int required1bit( String what ) {
            return requiredNbits( 1, what );
        }

        public int required2bits( String what ) {
            return requiredNbits( 2, what );
        }

        public int required3bits( String what ) {
            return requiredNbits( 3, what );
        }

        public int required4bits( String what ) {
            return requiredNbits( 4, what );
        }

        public int required5bits( String what ) {
            return requiredNbits( 5, what );
        }

        public int required6bits( String what ) {
            return requiredNbits( 6, what );
        }

        public int required7bits( String what ) {
            return requiredNbits( 7, what );
        }

        public int required8bits( String what ) {
            return requiredNbits( 8, what );
        }

        public int requiredNbits( int n, String what ) {
            return requireBits( n, what ).removeNbits( n );
        }

        public int removeNbits( int n ) {
            return requiredNbits( n, "remove... called" );
        }

        private BitBuffer requireBits( int count, String what ) {
            if ( ensureBits( count ) ) return buffer;
            throw new IllegalStateException( "Insufficient characters for " + what );
        }

        private boolean ensureBits( int count ) {
            while ( buffer.availableBits() < count ) {
                if ( !encoded.hasChars() ) return false;
                buffer.add6bits( morph6bits( codec.decode( encoded.nextChar() ) ) );
            }
            return true;
        }

        protected int morph6bits( int bits ) {
            return morpher.fromMorphed( bits );
        }
    }
}
