/*
 * Decodes a K2 text into its strings. The constructor reads the header, then populatePayloads
 * reads each length-prefixed string in turn. Padding is checked and the stream must be empty
 * before the list is returned.
 */
package org.selnelio.uuid.codecsupport;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.selnelio.annotations.NotEmpty;
import org.selnelio.annotations.NotNull;

public class K2_DecodeSupport extends K2_CodecSupport {
    private final DecodeStream ds;

    public K2_DecodeSupport( @NotNull UUID keyUUID, @NotEmpty String encoded ) {
        ds = new DecodeStream( keyUUID, encoded );
    }

    public List<String> decode() {
        ds.populatePayloads();

        ds.consumePaddingAndCheckTailBits();

        return ds.results();
    }

    private static class DecodeStream extends K_DecodeStream {
        private final List<String> payloads;

        public DecodeStream( UUID keyUUID, String encoded ) {
            super( keyUUID, encoded );
            payloads = new ArrayList<>( getStrings() );
        }

        public void populatePayloads() {
            int i = 0;
            // Post-increment numbers the labels from 1: with 2 strings the labels are String1 and
            // String2, and then 2 < 2 stops the loop.
            while ( i++ < getStrings() )
                payloads.add( populateLengthString( "String" + i ) );
        }

        public List<String> results() {
            ensureStreamEmpty();
            return payloads;
        }
    }
}
