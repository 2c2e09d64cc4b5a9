package org.selnelio.codec.morphers;

/**
 * Morphs a stream of 6-bit values one to one. Each value is shifted by a state that every value
 * before it has changed, so a seed written first changes all that follows. A fresh instance's
 * fromMorphed, called on the morphed values in the same order, gives back what toMorphed was given.
 */
public class Morph6bitInts {
    private int state;

    public int toMorphed( int sixBits ) {
        int morphed = (sixBits + state) & 63;
        advance( sixBits );
        return morphed;
    }

    public int fromMorphed( int morphed ) {
        int sixBits = (morphed - state) & 63;
        advance( sixBits );
        return sixBits;
    }

    // 29 is odd, so a change in any earlier value changes every later state.
    private void advance( int sixBits ) {
        state = ((state * 29) + sixBits + 17) & 63;
    }
}
