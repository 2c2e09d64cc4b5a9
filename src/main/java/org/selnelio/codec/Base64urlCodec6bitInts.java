/*
 * Converts between 6-bit values and base64url characters by their position in ALPHABET.
 */
package org.selnelio.codec;

/**
 * Maps the 6-bit values 0..63 to the base64url alphabet and back.
 */
public class Base64urlCodec6bitInts {
    private static final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_";

    public char encode( int sixBits ) {
        return ALPHABET.charAt( sixBits );
    }

    public int decode( char base64urlChar ) {
        int sixBits = ALPHABET.indexOf( base64urlChar );
        // Any character outside the 64, such as '+' or '=', throws; encode given a value outside
        // 0..63 makes charAt throw instead.
        if ( sixBits < 0 )
            throw new IllegalStateException( "Not a base64url character: '" + base64urlChar + "'" );
        return sixBits;
    }
}
