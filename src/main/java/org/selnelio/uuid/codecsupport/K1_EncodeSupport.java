/*
 * Encodes one string as K1 text: its UTF-8 bytes follow the header as 8-bit fields, and result()
 * pads out the last char.
 */
package org.selnelio.uuid.codecsupport;

import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.function.IntSupplier;

import org.selnelio.annotations.NotEmpty;
import org.selnelio.annotations.NotNull;

public class K1_EncodeSupport extends K1_CodecSupport {
    private final byte[] toEncode;
    private final EncodeCollector collector;

    public K1_EncodeSupport(@NotNull IntSupplier randomizingSeedSupplier, @NotNull UUID keyUUID, @NotEmpty String toEncode) {
        this.toEncode = toEncode.getBytes(StandardCharsets.UTF_8);
        // The bytes must exist before the collector, since their count goes into the header's
        // length hint.
        this.collector = new EncodeCollector(keyUUID, randomizingSeedSupplier, this.toEncode.length);
    }

    public String encode() {
        for (byte b : toEncode) {
            collector.add8bits(b);
        }

        return collector.result();
    }
}
