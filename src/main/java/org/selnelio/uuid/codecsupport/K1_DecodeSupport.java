/*
 * Decodes a K1 text into a string. The stream reads the header in its constructor, then the
 * payload bytes, then the padding and tail check. It finally insists nothing is left before
 * building the string from UTF-8.
 */
package org.selnelio.uuid.codecsupport;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.selnelio.annotations.NotEmpty;
import org.selnelio.annotations.NotNull;

public class K1_DecodeSupport extends K1_CodecSupport {
    private final DecodeStream ds;

    public K1_DecodeSupport(@NotNull UUID keyUUID, @NotEmpty String encoded) {
        ds = new DecodeStream(keyUUID, encoded);
    }

    public String decode() {
        ds.populatePayloadBytes();

        ds.consumePaddingAndCheckTailBits();

        return ds.results();
    }

    private static class DecodeStream extends K_DecodeStream {
        private final byte[] collector;

        public DecodeStream(UUID keyUUID, String encoded) {
            super(keyUUID, encoded);
            // The header alone fixes how many bytes are read.
            collector = new byte[getPayloadLength()];
        }

        public void populatePayloadBytes() {
            for (int i = 0; i < collector.length; i++) {
                collector[i] = (byte) required8bits("payload");
            }
        }

        public String results() {
            ensureStreamEmpty();
            // Bytes that are not valid UTF-8 turn into replacement chars rather than raising an
            // error.
            return new String(collector, StandardCharsets.UTF_8);
        }
    }
}
