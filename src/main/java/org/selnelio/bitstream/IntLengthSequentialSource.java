package org.selnelio.bitstream;

/**
 * A length of 0 or more: 2 bits that pick a width from WIDTHS, then the length in that many bits.
 * Lengths under 16 take 6 bits in all.
 */
public class IntLengthSequentialSource extends BitStreamSequentialSource {
    static final int[] WIDTHS = { 4, 8, 16, 31 };

    public IntLengthSequentialSource( int length ) {
        int widthIndex = 0;
        while ( (length >>> WIDTHS[widthIndex]) != 0 )
            widthIndex++;
        bits.add2bits( widthIndex ).addNbits( WIDTHS[widthIndex], length );
    }
}
