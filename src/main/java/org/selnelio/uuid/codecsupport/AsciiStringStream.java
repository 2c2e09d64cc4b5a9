/*
 * Hands out a string's chars front to back and reports how many remain; the decode streams draw
 * their encoded chars from it.
 */
package org.selnelio.uuid.codecsupport;

public class AsciiStringStream {
    private final String asciiChars;
    private int nextCharOffset;

    public AsciiStringStream( String asciiChars) {
        this.asciiChars = asciiChars;
    }

    public int remainingChars() {
        return asciiChars.length() - nextCharOffset;
    }

    public boolean hasChars() {
        return 0 < remainingChars();
    }

    /**
     * Past the end it throws IllegalStateException instead of returning a marker char.
     */
    public char nextChar() {
        if ( hasChars() )
            return asciiChars.charAt( nextCharOffset++ );
        throw new IllegalStateException("No more ascii characters available" );
    }
}
