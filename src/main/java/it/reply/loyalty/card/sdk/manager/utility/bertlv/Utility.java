/*
 * Static byte-array helpers: hex string conversion in both directions, concatenation, and resizing
 * by adding or removing leading pad bytes. resizeBuffer picks addLeadingZeroesToBuffer or
 * suppressLeadingZeroesFromBuffer depending on whether the array is shorter or longer than the
 * requested size.
 */
package it.reply.loyalty.card.sdk.manager.utility.bertlv;

import android.text.TextUtils;

import java.util.Arrays;

public class Utility {

    /**
     * Counts bytes from the first non-pad byte to the end; an array made only of pad bytes gives
     * 0.
     */
    private static int actualLengthOfBuffer(byte[] buffer, byte pad) {

        int actualLength = buffer.length;

        while (actualLength > 0 && buffer[buffer.length - actualLength] == pad) {
            actualLength--;
        }

        return actualLength;

    }

    /**
     * Right-aligns the input in a size-byte array filled with pad, so buffer.length must not
     * exceed size.
     */
    public static byte[] addLeadingZeroesToBuffer(byte[] buffer, int size, byte pad) {

        byte[] outBuffer = new byte[size];

        Arrays.fill(outBuffer, pad);

        System.arraycopy(buffer, 0, outBuffer, size - buffer.length, buffer.length);

        return outBuffer;

    }

    /**
     * Null and empty input both give an empty array, since TextUtils.isEmpty covers both and the
     * length is then taken as 0.
     */
    public static byte[] buildByteArrayFromHexString(String val)
            throws IllegalArgumentException {

        boolean err = TextUtils.isEmpty(val);

        int len = (!err)?val.length():0;
        if (len % 2 == 1)
            throw new IllegalArgumentException("Hex string must have even number of characters");
        byte[] result = new byte[len / 2];

        for(int i = 0; i < len; i += 2) {
            result[i / 2] = (byte) ((Character.digit(val.charAt(i), 16) << 4) + Character
                    .digit(val.charAt(i + 1), 16));
        }
        return result;
    }

    /**
     * Two uppercase hex digits per byte, so 0x0A 0xFF gives "0AFF".
     */
    public static String buildHexStringFromByteArray(byte[] buff) {

        final char[] chars = "0123456789ABCDEF".toCharArray();
        int len = buff.length;

        char[] hexChars = new char[2*len];

        int v;

        for ( int i = 0; i < len; i++ ) {
            v = buff[i] & 0xFF;
            hexChars[i * 2] = chars[v >>> 4];
            hexChars[i * 2 + 1] = chars[v & 0x0F];
        }

        return new String(hexChars);

    }

    public static byte[] concatArrays(byte[] first, byte[] ... rest) {
        int totalLength = first.length;
        for (byte[] array : rest) {
            totalLength += array.length;
        }
        byte[] result = Arrays.copyOf(first, totalLength);
        int offset = first.length;
        for (byte[] array : rest) {
            System.arraycopy(array, 0, result, offset, array.length);
            offset += array.length;
        }
        return result;
    }

    public static byte[] resizeBuffer(byte[] buffer, int size, byte pad) {

        byte[] resizedBuffer = buffer;

        if (buffer.length < size) {
            resizedBuffer = addLeadingZeroesToBuffer(buffer, size, pad);
        } else if (buffer.length > size) {
            resizedBuffer = suppressLeadingZeroesFromBuffer(buffer, size, pad);
        }

        return resizedBuffer;

    }

    /**
     * Keeps the trailing max(significant length, size) bytes, so 0x00 0x00 0x01 0x2C with size 1
     * gives 0x01 0x2C and four zero bytes give 0x00; the result can stay longer than size.
     */
    public static byte[] suppressLeadingZeroesFromBuffer(byte[] buffer, int size, byte pad) {

        int actualLength = Math.max(actualLengthOfBuffer(buffer, pad), size);

        byte[] outBuffer = new byte[actualLength];

        System.arraycopy(buffer, buffer.length - actualLength, outBuffer, 0, actualLength);

        return outBuffer;

    }


}
