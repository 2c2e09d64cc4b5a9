/*
 * Decodes a K3 text into a UUID and zero or more strings. The constructor reads the header, then
 * populatePayloads reads the UUID and each length-prefixed string. Padding is checked and the
 * stream must be empty before the Pair is built.
 */
package org.selnelio.uuid.codecsupport;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.selnelio.annotations.NotEmpty;
import org.selnelio.annotations.NotNull;
import org.selnelio.bitstream.UuidSequentialSink;

public class K3_DecodeSupport extends K3_CodecSupport {
    private final DecodeStream ds;

    public K3_DecodeSupport( @NotNull UUID keyUUID, @NotEmpty String encoded ) {
        ds = new DecodeStream( keyUUID, encoded );
    }

    public Pair decode() {
        ds.populatePayloads();

        ds.consumePaddingAndCheckTailBits();

        return ds.results();
    }

    private static class DecodeStream extends K_DecodeStream {
        private final List<String> strings;
        private UUID uuid;

        public DecodeStream( UUID keyUUID, String encoded ) {
            super( keyUUID, encoded );
            strings = new ArrayList<>( getStrings() );
        }

        public void populatePayloads() {
            // The UUID comes first, matching the encoder, which puts it ahead of any strings.
            uuid = populate( new UuidSequentialSink(), "uuid" );
            int i = 0;
            while ( i++ < getStrings() )
                strings.add( populateLengthString( "String" + i ) );
        }

        public Pair results() {
            ensureStreamEmpty();
            return new Pair( uuid, strings );
        }
    }

    /**
     * Holds the decoded UUID and the strings in encoded order; the list is empty when the header
     * count is zero.
     */
    public record Pair(UUID uuid, List<String> strings) {
    }
}
