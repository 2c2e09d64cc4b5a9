/*
 * Encodes one to sixteen strings as K2 text, each as a byte count and its UTF-8 bytes, behind a
 * header holding the count.
 */
package org.selnelio.uuid.codecsupport;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.IntSupplier;

import org.selnelio.annotations.NotNull;
import org.selnelio.bitstream.BitStreamSequentialSource;

public class K2_EncodeSupport extends K2_CodecSupport {
    private final List<BitStreamSequentialSource> parts = new ArrayList<>();
    private final EncodeCollector collector;

    public K2_EncodeSupport( @NotNull IntSupplier randomizingSeedSupplier, @NotNull UUID keyUUID, @NotNull String... toEncode ) {
        // Parts are built first because the header needs their count; no strings, or more than
        // sixteen, throws IllegalStateException.
        addStringsToParts( parts, toEncode );
        collector = new EncodeCollector( keyUUID, randomizingSeedSupplier, parts.size() );
    }

    public String encode() {
        return commonEncode( parts, collector ).result();
    }
}
