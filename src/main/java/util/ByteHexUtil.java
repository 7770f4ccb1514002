/*
 * Turns byte arrays into text: hex through ByteUtils, or plain ASCII.
 */
package util;

import java.nio.charset.StandardCharsets;

import vck.sdk.ByteUtils;

public final class ByteHexUtil {

    private ByteHexUtil() {
    }

    public static String bytesToHex(byte[] data) {
        return ByteUtils.toHexString(data);
    }

    /**
     * The bytes as ASCII text.
     */
    public static String bytesToString(byte[] data) {
        // Bytes above 0x7F decode to the replacement character, since US-ASCII has no mapping for
        // them.
        return new String(data, StandardCharsets.US_ASCII);
    }
}
