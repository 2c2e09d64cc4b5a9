/*
 * Packs a UUID together with a long version number into one text and unpacks it again through the
 * V1 support classes; decoding yields a UuidVersionPair.
 */
package org.selnelio.uuid;

import java.util.UUID;
import java.util.function.IntSupplier;

import org.selnelio.uuid.codecsupport.AbstractCodecUUID;
import org.selnelio.uuid.codecsupport.V1_DecodeSupport;
import org.selnelio.uuid.codecsupport.V1_EncodeSupport;

public class UuidVersionCodec extends AbstractCodecUUID {
    public UuidVersionCodec(IntSupplier randomizingSeedSupplier) {
        super(randomizingSeedSupplier, "V", 1);
    }

    public String encode(UuidVersionPair pair) {
        return (pair == null) ? null : encode(pair.getUuid(), pair.getVersion());
    }

    /**
     * Only a null UUID gives null; every version value, negative ones included, is passed on.
     */
    public String encode(UUID uuid, long version) {
        return (uuid == null) ? null
                : codecId + new V1_EncodeSupport(randomizingSeedSupplier, uuid, version).encode();
    }

    /**
     * Unlike the keyed codecs, an empty string returns null here before validateToDecode is
     * reached.
     */
    public UuidVersionPair decode(String cvEncoded) {
        return ((cvEncoded == null) || cvEncoded.isEmpty()) ? null :
                map(new V1_DecodeSupport(validateToDecode(cvEncoded)).decode());
    }

    private static UuidVersionPair map(V1_DecodeSupport.Pair pair) {
        return (pair == null) ? null : UuidVersionPair.of(pair.uuid(), pair.version());
    }
}
