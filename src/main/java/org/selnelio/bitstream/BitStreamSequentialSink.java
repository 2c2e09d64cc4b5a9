package org.selnelio.bitstream;

/**
 * Reads back a value from the bits that its matching source wrote.
 */
public interface BitStreamSequentialSink<T> {
    /**
     * How many bits the next addNbits takes; 0 once the value is complete.
     */
    int bitsCurrentlyNeeded();

    void addNbits( int n, int bits );

    T getValue();
}
