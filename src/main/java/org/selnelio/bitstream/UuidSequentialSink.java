/*
 * Rebuilds a UUID from four 32-bit reads, with the first read ending up highest.
 */
package org.selnelio.bitstream;

import java.util.UUID;

/**
 * Reads back the UUID that UuidSequentialSource wrote, 32 bits at a time.
 */
public class UuidSequentialSink implements BitStreamSequentialSink<UUID> {
    private long mostSignificant, leastSignificant;
    private int bitsAdded;

    @Override
    public int bitsCurrentlyNeeded() {
        return (bitsAdded < 128) ? 32 : 0;
    }

    @Override
    public void addNbits( int n, int bits ) {
        // Shifts the 128-bit pair left by 32 so the new word lands lowest; the mask keeps a
        // negative int from sign-extending.
        mostSignificant = (mostSignificant << 32) | (leastSignificant >>> 32);
        leastSignificant = (leastSignificant << 32) | (bits & 0xFFFFFFFFL);
        bitsAdded += n;
    }

    @Override
    public UUID getValue() {
        return new UUID( mostSignificant, leastSignificant );
    }
}
