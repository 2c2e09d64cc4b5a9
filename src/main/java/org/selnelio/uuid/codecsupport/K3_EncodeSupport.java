/*
 * Encodes a UUID followed by optional strings as K3 text, with the UUID as the first part and each
 * string as a byte count plus UTF-8 bytes.
 */
package org.selnelio.uuid.codecsupport;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.IntSupplier;

import org.selnelio.annotations.NotNull;
import org.selnelio.bitstream.BitStreamSequentialSource;
import org.selnelio.bitstream.UuidSequentialSource;

public class K3_EncodeSupport extends K3_CodecSupport {
    protected final List<BitStreamSequentialSource> parts = new ArrayList<>();
    private final EncodeCollector collector;

    public K3_EncodeSupport( @NotNull IntSupplier randomizingSeedSupplier, @NotNull UUID keyUUID,
                             @NotNull UUID uuid, String... optionalStringsToEncode ) {
        parts.add( new UuidSequentialSource( uuid ) );
        // Strings are skipped when absent, since addStringsToParts throws when given none.
        if ( (optionalStringsToEncode != null) && (optionalStringsToEncode.length > 0) )
            addStringsToParts( parts, optionalStringsToEncode );
        // The count excludes the UUID part; more than 15 strings makes the collector throw
        // IllegalStateException.
        collector = new EncodeCollector( keyUUID, randomizingSeedSupplier, parts.size() - 1 );
    }

    public String encode() {
        return commonEncode( parts, collector ).result();

    }
}
