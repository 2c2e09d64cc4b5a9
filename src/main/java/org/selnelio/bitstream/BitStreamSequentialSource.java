package org.selnelio.bitstream;

import java.util.List;

/**
 * A fixed run of bits, given out first in first out.
 */
public class BitStreamSequentialSource implements BitStreamProvider {
    protected final BitBuffer bits = new BitBuffer();

    @Override
    public int availableBits() {
        return bits.availableBits();
    }

    @Override
    public int removeNbits( int n ) {
        return bits.removeNbits( n );
    }

    /**
     * This run's bits, then the next one's; both are used up.
     */
    public BitStreamSequentialSource plus( BitStreamSequentialSource next ) {
        BitStreamSequentialSource both = new BitStreamSequentialSource();
        for ( BitStreamSequentialSource part : List.of( this, next ) )
            while ( part.availableBits() > 0 )
                both.bits.add1bit( part.removeNbits( 1 ) );
        return both;
    }
}
