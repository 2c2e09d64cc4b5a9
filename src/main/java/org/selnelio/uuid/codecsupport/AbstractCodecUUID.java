/*
 * Shared base for the UUID codecs: it fixes the family letter "U" and passes the seed supplier,
 * specialization letter and version up to AbstractCodecWithRandomSeed.
 */
package org.selnelio.uuid.codecsupport;

import java.util.function.IntSupplier;

import org.selnelio.codec.AbstractCodecWithRandomSeed;

public abstract class AbstractCodecUUID extends AbstractCodecWithRandomSeed {
   // need Random/Randomizing Seed Supplier!
    public AbstractCodecUUID( IntSupplier randomizingSeedSupplier, String codecSpecialization, int codecVersion ) {
        super( randomizingSeedSupplier, "U", codecSpecialization, codecVersion );
    }
}
