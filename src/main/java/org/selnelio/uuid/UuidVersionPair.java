package org.selnelio.uuid;

import java.util.UUID;

/**
 * A UUID with its version, as UuidVersionCodec encodes and decodes them.
 */
public final class UuidVersionPair {
    private final UUID uuid;
    private final long version;

    private UuidVersionPair( UUID uuid, long version ) {
        this.uuid = uuid;
        this.version = version;
    }

    public static UuidVersionPair of( UUID uuid, long version ) {
        return new UuidVersionPair( uuid, version );
    }

    public UUID getUuid() {
        return uuid;
    }

    public long getVersion() {
        return version;
    }
}
