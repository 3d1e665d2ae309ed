/*
 * Holds raw bytes and converts between them and ints or hex strings. Int constructors write the
 * value as four big-endian bytes and then trim or pad leading zero bytes through Utility. String
 * constructors parse two hex digits per byte, padding an odd-length string with one pad character.
 * getIntValue and getStringValue read the bytes back.
 */
package it.reply.loyalty.card.sdk.manager.utility.bertlv;

import java.util.Arrays;

/**
 * Class that imports a component to manage hex data of arbitrary length.
 */
public class HexBuffer {

    public static final int LEFT_ALIGNMENT = 1;
    public static final int RIGHT_ALIGNMENT = 2;

    private byte[] hexBuffer;

    public HexBuffer(byte[] hexBuffer) {
        this.hexBuffer = hexBuffer;
    }

    /**
     * Big-endian layout: 300 becomes 0x00 0x00 0x01 0x2C.
     */
    private void buildHexBuffer(int value) {

        hexBuffer = new byte[]{0x00, 0x00, 0x00, 0x00};

        for (int i = 3; i >= 0; i--) {
            hexBuffer[3 - i] = (byte) ((value >> 8 * i) & 0x000000FF);
        }

    }

    /**
     * An odd-length string gets one pad character at the front for RIGHT_ALIGNMENT or at the end
     * otherwise: "ABC" with pad '0' gives 0xAB 0xC0 left-aligned or 0x0A 0xBC right-aligned.
     */
    private void buildHexBuffer(String value, char pad, int alignment) {

        boolean isOddBuffer = (value.length() % 2) != 0;

        int finalLength;

        finalLength = ((isOddBuffer) ? 1 : 0) + value.length() / 2;

        hexBuffer = new byte[finalLength];

        if (isOddBuffer) {
            if (alignment == RIGHT_ALIGNMENT) {
                value = pad + value;
            } else {
                value += pad;
            }
            finalLength++;
        }

        for (int i = 0; i < hexBuffer.length; i++) {
            hexBuffer[i] = (byte) Integer.parseInt((value.substring(0 + i * 2, 2 + i * 2)), 16);
        }

    }

    /**
     * Subtracting each byte from 0xFF flips all its bits, so 0x0F becomes 0xF0; the result works
     * on a copy, leaving this buffer's array unchanged.
     */
    public HexBuffer complement() {

        byte[] tempBuff = Arrays.copyOf(hexBuffer, hexBuffer.length);

        for (int i = 0; i < tempBuff.length; i++) {
            tempBuff[i] = (byte) (0xFF - tempBuff[i]);
        }

        return new HexBuffer(tempBuff);

    }

    public byte[] getHexBuffer() {
        return hexBuffer;
    }

    /**
     * Adding 0x100 before the modulo treats each byte as unsigned, so 0x01 0x2C gives 0x2C + 1 *
     * 256 = 300.
     */
    public int getIntValue() {

        int value = 0;

        for (int i = hexBuffer.length - 1, mul = 1; i >= 0; i--, mul *= 0x100) {
            value += ((hexBuffer[i] + 0x100) % 0x100) * mul;

        }

        return value;

    }

    public String getStringValue() {

        String value = "";

        for (int i = 0; i < hexBuffer.length; i++) {
            value += String.format("%02X", hexBuffer[i]);
        }

        return value;
    }

    private void suppressLeadingZeroes() {
        hexBuffer = Utility.suppressLeadingZeroesFromBuffer(hexBuffer, 1, (byte) 0);
    }

    public HexBuffer(byte[] buffer, int size) {
        hexBuffer = Utility.resizeBuffer(buffer, size, (byte) 0);
    }

    /**
     * Leading zero bytes are dropped but at least one byte is kept, so 300 gives 0x01 0x2C and 0
     * gives a single 0x00.
     */
    public HexBuffer(int value) {
        buildHexBuffer(value);
        suppressLeadingZeroes();
    }

    public HexBuffer(int value, int size) {
        buildHexBuffer(value);
        hexBuffer = Utility.resizeBuffer(hexBuffer, size, (byte) 0);
    }

    public HexBuffer(String value) {
        buildHexBuffer(value, '0', LEFT_ALIGNMENT);
    }

    public HexBuffer(String value, char pad) {
        buildHexBuffer(value, pad, LEFT_ALIGNMENT);
    }

    public HexBuffer(String value, char pad, int alignment) {
        buildHexBuffer(value, pad, alignment);
    }

    public HexBuffer(String value, int size) {
        buildHexBuffer(value, '0', LEFT_ALIGNMENT);
        hexBuffer = Utility.resizeBuffer(hexBuffer, size, (byte) 0);
    }

}
