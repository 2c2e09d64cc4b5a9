package org.selnelio.bitstream;

/**
 * Splits a long into its sign and its ones' complement magnitude, which it gives out low bits
 * first.
 */
public class OnesComplimentLongBitsProvider {
    private final int signBit;
    private long magnitude;

    public OnesComplimentLongBitsProvider( long value ) {
        signBit = (value < 0) ? 1 : 0;
        magnitude = (value < 0) ? ~value : value;
    }

    public int getSignBit() {
        return signBit;
    }

    public boolean isValueNonZero() {
        return magnitude != 0;
    }

    public int remove4bits() {
        return removeNbits( 4 );
    }

    public int remove6bits() {
        return removeNbits( 6 );
    }

    private int removeNbits( int n ) {
        int bits = (int) (magnitude & ((1 << n) - 1));
        magnitude >>>= n;
        return bits;
    }
}
