/*
 * Decodes a length in two reads: a 2-bit index into the source's WIDTHS, then the length in that
 * many bits.
 */
package org.selnelio.bitstream;

/**
 * Reads back what IntLengthSequentialSource wrote: the width, then the length.
 */
public class IntLengthSequentialSink implements BitStreamSequentialSink<Integer> {
    private int bitsNeeded = 2;
    private boolean widthRead;
    private int length;

    @Override
    public int bitsCurrentlyNeeded() {
        return bitsNeeded;
    }

    @Override
    public void addNbits( int n, int bits ) {
        if ( widthRead ) {
            length = bits;
            bitsNeeded = 0;
        } else {
            widthRead = true;
            // Index 1 asks for 8 more bits, as written for a length such as 200.
            bitsNeeded = IntLengthSequentialSource.WIDTHS[bits];
        }
    }

    @Override
    public Integer getValue() {
        return length;
    }
}
