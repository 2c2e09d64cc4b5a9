/*
 * Demonstrates the four UUID codecs once each, all sharing one SecureRandom seed supplier. A UUID
 * with version 42 goes through UuidVersionCodec, the space-joined arguments through
 * UuidKeyedStringCodec under a random key, the argument array through UuidKeyedStringsCodec, and
 * the UUID with the array through the K3 encode and decode supports. Each step prints the input,
 * the encoding and what decoding gave back.
 */
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.function.IntSupplier;

import org.selnelio.uuid.UuidKeyedStringCodec;
import org.selnelio.uuid.UuidKeyedStringsCodec;
import org.selnelio.uuid.UuidVersionCodec;
import org.selnelio.uuid.UuidVersionPair;
import org.selnelio.uuid.codecsupport.K3_DecodeSupport;
import org.selnelio.uuid.codecsupport.K3_EncodeSupport;

/**
 * Runs each of the four jobs once on the texts given on the command line.
 */
public class UuidCodecsExample {
    public static void main( String[] texts ) {
        IntSupplier seedSupplier = new SecureRandom()::nextInt;
        UUID key = UUID.randomUUID(), uuid = UUID.randomUUID();
        // With no arguments this is empty, and the tests expect encode to return null for empty
        // text; they also show a five-character text throws while six characters encode.
        String text = String.join( " ", texts );

        UuidVersionCodec versionCodec = new UuidVersionCodec( seedSupplier );
        String uv = versionCodec.encode( uuid, 42 );
        UuidVersionPair pair = versionCodec.decode( uv );
        System.out.println( "1. " + uuid + " v42 -> " + uv + " -> " + pair.getUuid() + " v" + pair.getVersion() );

        UuidKeyedStringCodec stringCodec = new UuidKeyedStringCodec( seedSupplier );
        String uk1 = stringCodec.encode( key, text );
        System.out.println( "2. " + text + " -> " + uk1 + " -> " + stringCodec.decode( key, uk1 ) );

        UuidKeyedStringsCodec stringsCodec = new UuidKeyedStringsCodec( seedSupplier );
        String uk2 = stringsCodec.encode( key, texts );
        List<String> strings = stringsCodec.decode( key, uk2 );
        System.out.println( "3. " + Arrays.toString( texts ) + " -> " + uk2 + " -> " + strings );

        String k3 = new K3_EncodeSupport( seedSupplier, key, uuid, texts ).encode();
        K3_DecodeSupport.Pair k3Pair = new K3_DecodeSupport( key, k3 ).decode();
        System.out.println( "4. " + uuid + " " + Arrays.toString( texts ) + " -> " + k3 + " -> " + k3Pair.uuid() + " " + k3Pair.strings() );
    }
}
