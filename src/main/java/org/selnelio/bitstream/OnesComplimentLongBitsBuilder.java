package org.selnelio.bitstream;

/**
 * Rebuilds the long that OnesComplimentLongBitsProvider split: the sign, then the magnitude low
 * bits first.
 */
public class OnesComplimentLongBitsBuilder {
    private int signBit;
    private long magnitude;
    private int shift;

    public void withSignBit( int signBit ) {
        this.signBit = signBit;
    }

    public void add4bits( int bits ) {
        addNbits( 4, bits );
    }

    public void add6bits( int bits ) {
        addNbits( 6, bits );
    }

    public long getValue() {
        return (signBit == 0) ? magnitude : ~magnitude;
    }

    private void addNbits( int n, int bits ) {
        magnitude |= ((long) bits) << shift;
        shift += n;
    }
}
