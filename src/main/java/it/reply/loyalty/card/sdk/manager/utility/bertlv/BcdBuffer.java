/*
 * Packs decimal digits into Binary Coded Decimal bytes, two digits per byte, and reads them back
 * as a string or int. Each encoding constructor sets justification and filler first and then calls
 * buildBcdBufferFromStringValue. That method zero-pads the digits to fieldSize, adds one filler
 * nibble when fieldSize is odd, and packs the result. getStringValue unpacks every nibble and
 * trims that filler nibble using the same justification, so a buffer must be decoded with the
 * fieldSize and justification it was encoded with.
 */
package it.reply.loyalty.card.sdk.manager.utility.bertlv;

/**
 * Class that imports a component to manage Binary Coded Decimal data of arbitrary length.
 */
public class BcdBuffer {

    public static final int LEFT_JUSTIFIED = 0;
    public static final int RIGHT_JUSTIFIED = 1;

    /**
     * Packed digits, two per byte with the high nibble first; its length is fieldSize rounded up
     * to whole bytes.
     */
    byte[] bcdBuffer;
    int justification = LEFT_JUSTIFIED;
    byte filler = (byte) 0;
    /**
     * Number of meaningful digits; the buffer carries one extra filler nibble when this is odd.
     */
    int fieldSize;

    public BcdBuffer(int fieldSize, int value) {
        buildBcdBufferFromIntegerValue(fieldSize, value);
    }

    private String addNibblesToHead(int nibbles, String value, byte filler) {
        for (int i = 0; i < nibbles; i++) {
            value = nibbleToString(filler).concat(value);
        }
        return value;
    }

    private String addOneNibbleToHead(String value, byte filler) {
        return addNibblesToHead(1, value, filler);
    }

    private String addOneNibblesToTail(String value, byte filler) {
        return value.concat(nibbleToString(filler));
    }

    private void buildBcdBufferFromIntegerValue(int fieldSize, int value) {
        buildBcdBufferFromStringValue(fieldSize, "" + value);
    }

    /**
     * Example with fieldSize 5, value "123" and left justification: three bytes are allocated, the
     * digits are padded to "00123", the filler goes on the tail giving "001230", and the bytes
     * become 0x00 0x12 0x30. Right justification gives "000123", packed as 0x00 0x01 0x23.
     */
    private void buildBcdBufferFromStringValue(int fieldSize, String value) {

        this.fieldSize = fieldSize;

        int len = calculateBufferSizeFromFieldSize(fieldSize);

        bcdBuffer = new byte[len];

        if (fieldSize > value.length()) {
            value = addNibblesToHead(fieldSize - value.length(), value, (byte) 0);
        }

        if (isOddNibbleAligned(fieldSize)) {
            if (justification == LEFT_JUSTIFIED) {
                value = addOneNibblesToTail(value, filler);
            } else {
                value = addOneNibbleToHead(value, filler);
            }
        }

        for (int byteIndex = 0; byteIndex < len; byteIndex++) {
            bcdBuffer[byteIndex] = 0;
            for (int nibbleIndex = 0; nibbleIndex < 2; nibbleIndex++) {
                bcdBuffer[byteIndex] +=
                        (byte)(Integer.parseInt(value.substring(nibbleIndex + byteIndex * 2,
                                (nibbleIndex + byteIndex * 2) + 1), 16) << (nibbleIndex == 0 ? 4 : 0));

            }

        }

    }

    /**
     * Rounds up to whole bytes: 5 digits need 2 + 1 = 3 bytes, while 4 digits need 2.
     */
    public static int calculateBufferSizeFromFieldSize(int fieldSize) {
        return (fieldSize / 2) + (fieldSize % 2);
    }


    /**
     * Count of filler nibbles in the buffer: 0 for an even field size, 1 for an odd one.
     */
    private int decimalsToRemove() {
        return bcdBuffer.length * 2 - fieldSize;
    }

    private boolean isOddNibbleAligned(int nibbles) {

        return nibbles % 2 == 1;

    }

    private String nibbleToString(byte nibble) {
        return String.format("%1X", nibble);

    }

    private String trimLeadingDigits(String value, int nibbles) {
        return value.substring(nibbles, value.length());
    }

    private String trimNotMeaningfulDigits(String value) {
        if (justification == LEFT_JUSTIFIED) {
            value = trimTrailingDigits(value, decimalsToRemove());
        } else {
            value = trimLeadingDigits(value, decimalsToRemove());
        }
        return value;
    }

    private String trimTrailingDigits(String value, int nibbles) {
        return value.substring(0, value.length() - nibbles);
    }

    public byte[] getBcdBuffer() {
        return bcdBuffer;
    }

    public int getIntValue() {
        return Integer.parseInt(getStringValue());
    }

    /**
     * Nibbles above 9 are written as hex letters. Continuing the example, 0x00 0x12 0x30 reads as
     * "001230", and trimming one trailing nibble gives "00123", which getIntValue turns into 123.
     */
    public String getStringValue() {

        String value = "";

        for (int byteIndex = 0; byteIndex < bcdBuffer.length; byteIndex++) {
            for (int nibbleIndex = 0; nibbleIndex < 2; nibbleIndex++) {
                int nibble = (bcdBuffer[byteIndex] >> (nibbleIndex == 0 ? 4 : 0)) & 0xF;
                value += String.format("%1" + (nibble > 9 ? "X" : "d"), nibble);
            }
        }

        return trimNotMeaningfulDigits(value);

    }

    /**
     * Justification and filler are assigned before building because the packing step reads both
     * fields.
     */
    public BcdBuffer(int fieldSize, int value, int justification) {
        this.justification = justification;
        buildBcdBufferFromIntegerValue(fieldSize, value);
    }

    public BcdBuffer(int fieldSize, int value, int justification, byte filler) {
        this.justification = justification;
        this.filler = filler;
        buildBcdBufferFromIntegerValue(fieldSize, value);
    }

    public BcdBuffer(int fieldSize, String value) {
        buildBcdBufferFromStringValue(fieldSize, value);
    }

    public BcdBuffer(int fieldSize, String value, int justification) {
        this.justification = justification;
        buildBcdBufferFromStringValue(fieldSize, value);
    }

    public BcdBuffer(int fieldSize, String value, int justification, byte filler) {
        this.justification = justification;
        this.filler = filler;
        buildBcdBufferFromStringValue(fieldSize, value);
    }

    /**
     * Wraps bytes that are already packed without re-encoding them; fieldSize and justification
     * must match how they were packed for decoding to trim correctly.
     */
    public BcdBuffer(int fieldSize, byte[] bcdBuffer) {
        this.fieldSize = fieldSize;
        this.bcdBuffer = bcdBuffer;
    }

    public BcdBuffer(int fieldSize, byte[] bcdBuffer, int justification) {
        this(fieldSize, bcdBuffer);
        this.justification = justification;
    }

}
