package org.selnelio.codec;

import java.util.function.IntSupplier;

/**
 * Base of the codecs whose encodings start with a random seed: every encoding begins with
 * codecId, which is family + specialization + version (for example "UV1").
 */
public abstract class AbstractCodecWithRandomSeed {
    protected final IntSupplier randomizingSeedSupplier;
    protected final String codecId;

    protected AbstractCodecWithRandomSeed( IntSupplier randomizingSeedSupplier, String codecFamily,
                                           String codecSpecialization, int codecVersion ) {
        this.randomizingSeedSupplier = randomizingSeedSupplier;
        this.codecId = codecFamily + codecSpecialization + codecVersion;
    }

    /**
     * Returns what follows codecId; throws unless the text starts with it and holds more.
     */
    protected String validateToDecode( String encoded ) {
        if ( encoded.startsWith( codecId ) && (encoded.length() > codecId.length()) )
            return encoded.substring( codecId.length() );
        throw new IllegalStateException( "Not a " + codecId + " encoding" );
    }

    protected String validateToEncode( String toEncode, int minimumLength ) {
        if ( toEncode.length() < minimumLength )
            throw new IllegalStateException( "At least " + minimumLength + " characters needed to encode" );
        return toEncode;
    }
}
