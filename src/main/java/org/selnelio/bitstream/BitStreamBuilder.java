package org.selnelio.bitstream;

/**
 * Takes bits, first in first out. Only the low n bits of the given bits count.
 */
public interface BitStreamBuilder<T> {
    T addNbits( int n, int bits );

    default T add1bit( int bit ) {
        return addNbits( 1, bit );
    }

    default T add2bits( int bits ) {
        return addNbits( 2, bits );
    }

    default T add4bits( int bits ) {
        return addNbits( 4, bits );
    }

    default T add6bits( int bits ) {
        return addNbits( 6, bits );
    }

    default T add8bits( int bits ) {
        return addNbits( 8, bits );
    }
}
