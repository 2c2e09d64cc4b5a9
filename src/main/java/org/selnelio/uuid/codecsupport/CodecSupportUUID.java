/*
 * Empty abstract base that joins BaseCodecSupport's bit streams with the UuidNonDashCharOffsets
 * interface.
 */
package org.selnelio.uuid.codecsupport;

import org.selnelio.utils.UuidNonDashCharOffsets;

@SuppressWarnings( "ClassWithoutLogger" )
public abstract class CodecSupportUUID extends BaseCodecSupport implements UuidNonDashCharOffsets {
}
