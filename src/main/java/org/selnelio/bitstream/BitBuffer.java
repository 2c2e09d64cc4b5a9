package org.selnelio.bitstream;

import java.util.BitSet;

/**
 * Bits in, bits out, first in first out.
 */
public class BitBuffer implements BitStreamBuilder<BitBuffer>, BitStreamProvider {
    private final BitSet bits = new BitSet();
    private int head, tail;

    @Override
    public BitBuffer addNbits( int n, int value ) {
        for ( int i = n - 1; i >= 0; i-- )
            bits.set( tail++, ((value >>> i) & 1) != 0 );
        return this;
    }

    @Override
    public int availableBits() {
        return tail - head;
    }

    @Override
    public int removeNbits( int n ) {
        int value = 0;
        for ( int i = 0; i < n; i++ )
            value = (value << 1) | (bits.get( head++ ) ? 1 : 0);
        // Starts over once empty, so the set does not grow with every bit that passes.
        if ( head == tail ) {
            bits.clear();
            head = tail = 0;
        }
        return value;
    }
}
