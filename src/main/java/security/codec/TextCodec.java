package security.codec;

import android.util.Base64;

/**
 * Binary secrets as text: Base64 on one line.
 */
public final class TextCodec {

    private TextCodec() {
    }

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.NO_WRAP);
    }
}
