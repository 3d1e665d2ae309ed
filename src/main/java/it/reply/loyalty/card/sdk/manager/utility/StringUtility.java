/*
 * String helpers: a right-padding routine plus hex conversions that delegate to SecurityHelperOne.
 */
package it.reply.loyalty.card.sdk.manager.utility;

import it.reply.loyalty.card.sdk.manager.security.helpers.SecurityHelperOne;

/**
 * String helpers for the cryptograms.
 */
public class StringUtility {

    private StringUtility() {
    }

    /**
     * Pads only up to length, so ("12", 4, 'F') gives "12FF", and a value already that long or
     * longer comes back unchanged, never cut; a null value throws NullPointerException from
     * StringBuilder.
     */
    public static String rightPadStringWithChar(String value, int length, char pad) {
        StringBuilder sb = new StringBuilder(value);
        while (sb.length() < length) {
            sb.append(pad);
        }
        return sb.toString();
    }

    public static String byteArrayToHexString(byte[] bytes) {
        return SecurityHelperOne.toHex(bytes);
    }

    public static byte[] hexStringToByteArray(String hex) {
        return SecurityHelperOne.toByte(hex);
    }
}
