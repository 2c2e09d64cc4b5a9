package org.selnelio.utils;

/**
 * The positions of the 32 hex digits in a UUID's 36-character toString(), in order.
 */
public interface UuidNonDashCharOffsets {
    int[] HEX_DIGIT_OFFSETS = {
            0, 1, 2, 3, 4, 5, 6, 7,
            9, 10, 11, 12,
            14, 15, 16, 17,
            19, 20, 21, 22,
            24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35 };
}
