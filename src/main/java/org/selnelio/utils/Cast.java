package org.selnelio.utils;

public final class Cast {
    private Cast() {
    }

    /**
     * An unchecked cast to the caller's type.
     */
    @SuppressWarnings( "unchecked" )
    public static <T> T it( Object object ) {
        return (T) object;
    }
}
