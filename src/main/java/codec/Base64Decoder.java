/*
 * Base64 helpers using Android's NO_WRAP flag, so encoded text has no line breaks; encoding null
 * gives an empty string.
 */
package codec;

import android.util.Base64;

public final class Base64Decoder {

    private Base64Decoder() {
    }

    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.NO_WRAP);
    }

    public static String encode(byte[] data) {
        return data == null ? "" : Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
