/*
 * Builds and writes the length-prefixed string parts shared by K2 and K3 encoding. Each string
 * becomes an int length source, joined to its UTF-8 bytes when there are any. commonEncode then
 * copies every part's bits into the collector in list order.
 */
package org.selnelio.uuid.codecsupport;

import java.util.List;

import org.selnelio.bitstream.BitStreamBuilder;
import org.selnelio.bitstream.BitStreamSequentialSource;
import org.selnelio.bitstream.IntLengthSequentialSource;
import org.selnelio.bitstream.StringSequentialSource;

public abstract class K_CodecSupportWithSequentials extends UuidMorphingCodecSupport {

    protected void addStringsToParts( List<BitStreamSequentialSource> parts, String... toEncode ) {
        if ( (toEncode == null) || (toEncode.length == 0) )
            throw new IllegalStateException( "At least one String ..." );
        // The cap of 16 keeps K2's count less one within its 4-bit header field; K3, which
        // writes the count itself, refuses a 16th string in its own header.
        if ( toEncode.length > 16 )
            throw new IllegalStateException( "No more that 16 Strings ..." );
        for ( String str : toEncode ) {
            byte[] utf8Bytes = StringSequentialSource.utf8Bytes( str );
            BitStreamSequentialSource src = new IntLengthSequentialSource( utf8Bytes.length );
            // An empty string keeps only its zero length, matching populateLengthString, which
            // reads no string bits after a zero.
            if ( utf8Bytes.length > 0 )
                src = src.plus( new StringSequentialSource( utf8Bytes ) );
            parts.add( src );
        }
    }

    protected <T extends BitStreamBuilder<?>> T commonEncode( List<BitStreamSequentialSource> parts, T collector ) {
        for ( BitStreamSequentialSource src : parts ) {
            int availableBits = src.availableBits();
            // Copies 8 bits at a time while more than 8 remain, then copies the rest in one call:
            // 20 bits go as 8, 8 and 4, while exactly 8 bits go in the single final call.
            while ( availableBits > 8 ) {
                availableBits -= 8;
                collector.add8bits( src.remove8bits() );
            }
            collector.addNbits( availableBits, src.removeNbits( availableBits ) );
        }
        return collector;
    }
}
