package org.selnelio.bitstream;

/**
 * Gives out bits, first in first out; the first bit removed is the highest of the value.
 */
public interface BitStreamProvider {
    int availableBits();

    int removeNbits( int n );

    default int remove4bits() {
        return removeNbits( 4 );
    }

    default int remove6bits() {
        return removeNbits( 6 );
    }

    default int remove8bits() {
        return removeNbits( 8 );
    }
}
