package org.selnelio.utils;

import java.util.HexFormat;

public final class Hex {
    private Hex() {
    }

    /**
     * The value of a hex digit, in either case.
     */
    public static int from( char hexDigit ) {
        return HexFormat.fromHexDigit( hexDigit );
    }

    /**
     * The lower-case hex digit of a value 0..15.
     */
    public static char charFrom( int fourBits ) {
        return Character.forDigit( fourBits, 16 );
    }
}
