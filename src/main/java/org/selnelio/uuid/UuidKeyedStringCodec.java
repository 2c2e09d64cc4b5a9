/*
 * Encodes one non-empty string into text tied to a key UUID and decodes it back, handing the bit
 * work to the K1 encode and decode support classes and putting codecId in front of the encoded
 * output.
 */
package org.selnelio.uuid;

import java.util.UUID;
import java.util.function.IntSupplier;

import org.selnelio.uuid.codecsupport.AbstractCodecUUID;
import org.selnelio.uuid.codecsupport.K1_DecodeSupport;
import org.selnelio.uuid.codecsupport.K1_EncodeSupport;

public class UuidKeyedStringCodec extends AbstractCodecUUID {
    public UuidKeyedStringCodec(IntSupplier randomizingSeedSupplier) {
        super(randomizingSeedSupplier, "K", 1);
    }

    /**
     * A null key, null text or empty text gives null rather than an exception.
     */
    public String encode(UUID keyUUID, String toEncode) {
        return ((keyUUID == null) || (toEncode == null) || toEncode.isEmpty()) ? null
                : codecId + new K1_EncodeSupport(randomizingSeedSupplier, keyUUID, validateToEncode(toEncode, 6)).encode();
    }

    public String decode(UUID keyUUID, String ukEncoded) {
        return ((keyUUID == null) || (ukEncoded == null)) ? null
                : new K1_DecodeSupport(keyUUID, validateToDecode(ukEncoded)).decode();
    }
}
