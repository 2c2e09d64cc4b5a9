/*
 * Encodes one to sixteen strings under a key UUID into a single text and decodes it back to a list
 * in the same order, using the K2 support classes; encoded output starts with codecId.
 */
package org.selnelio.uuid;

import java.util.List;
import java.util.UUID;
import java.util.function.IntSupplier;

import org.selnelio.uuid.codecsupport.AbstractCodecUUID;
import org.selnelio.uuid.codecsupport.K2_DecodeSupport;
import org.selnelio.uuid.codecsupport.K2_EncodeSupport;

public class UuidKeyedStringsCodec extends AbstractCodecUUID {
    public UuidKeyedStringsCodec(IntSupplier randomizingSeedSupplier) {
        super(randomizingSeedSupplier, "K", 2);
    }

    /**
     * The list is copied into an array so both overloads share one K2 path; more than sixteen
     * strings makes addStringsToParts throw IllegalStateException.
     */
    public String encode(UUID keyUUID, List<String> toEncode) {
        return ((keyUUID == null) || (toEncode == null) || toEncode.isEmpty()) ? null
                : codecId + new K2_EncodeSupport(randomizingSeedSupplier, keyUUID, toEncode.toArray(new String[0])).encode();
    }

    public String encode(UUID keyUUID, String... toEncode) {
        return ((keyUUID == null) || (toEncode == null) || (toEncode.length == 0)) ? null
                : codecId + new K2_EncodeSupport(randomizingSeedSupplier, keyUUID, toEncode).encode();
    }

    public List<String> decode(UUID keyUUID, String ukEncoded) {
        return ((keyUUID == null) || (ukEncoded == null)) ? null
                : new K2_DecodeSupport(keyUUID, validateToDecode(ukEncoded)).decode();
    }
}
