package it.reply.loyalty.card.sdk.manager.security.encryption.cryptogram;

/**
 * The Class PinBlockGenerator.
 */
public class PinBlockGenerator {

	/**
	 * Byte array to hex string.
	 *
	 * @param bytes the bytes
	 * @return the string
	 */
	private static String byteArrayToHexString(byte[] bytes){
		char[] hexChars = new char[bytes.length * 2];
		for ( int j = 0; j < bytes.length; j++ ) {
			int v = bytes[j] & 0xFF;
			hexChars[j * 2] = hexArray[v >>> 4];
			hexChars[j * 2 + 1] = hexArray[v & 0x0F];
		}
		return new String(hexChars);
	}
	
	/** The Constant hexArray. */
	private final static char[] hexArray = "0123456789ABCDEF".toCharArray();

	/**
	 * Extracts the 12 rightmost PAN digits, excluding the last (check) digit.
	 * A PAN of 12 characters or fewer is returned unchanged.
	 *
	 * @param pan the pan
	 * @return the reduced PAN value
	 */
	private static String extractPan(final String pan) {
		return pan.length() > 12 ? pan.substring(pan.length() - 13, pan.length() - 1) 
				: pan;
	}

	/**
	 * Gets the PIN block.
	 *
	 * @param pin PIN value
	 * @param pan PAN value
	 * @return the PIN block
	 */
	public static String getPinBlock(final String pin, final String pan) {
		final String hexPad = "F";
		String hexString1 = leftPad(Integer.toString(pin.length()), 2, '0').concat(pin);
		hexString1 = rightPad(hexString1, 16, hexPad.charAt(0));
		byte[] hexPinByte = hexStringToByteArray(hexString1);

		String panReduced = extractPan(pan);
		String hexString2 = "0000".concat(panReduced);
		hexString2 = leftPad(hexString2, 16, '0');
		byte[] hexPanByte = hexStringToByteArray(hexString2);
		byte[] pinBlockByteArray = new byte[8];
		for (int i = 0; i < 8; i++) {
			pinBlockByteArray[i] = (byte) (hexPinByte[i] ^ hexPanByte[i]);
		}

		String hexStringFinal = byteArrayToHexString(pinBlockByteArray).toUpperCase();

		return hexStringFinal;
	}

	/**
	 * Hex string to byte array.
	 *
	 * @param hexString the hex string
	 * @return the byte[]
	 */
	private static byte[] hexStringToByteArray(final String hexString) {
		int hexStringLength = hexString.length();
		byte[] byteArray = new byte[hexStringLength / 2];

		for (int i = 0; i < hexStringLength; i += 2) {
			byteArray[i / 2] = (byte) ((Character.digit(
					hexString.charAt(i),
					16) << 4) + Character.digit(hexString.charAt(i + 1), 16));
		}

		return byteArray;
	}

	/**
	 * Left pad.
	 *
	 * @param originalString the original string
	 * @param length the length
	 * @param padCharacter the pad character
	 * @return the string
	 */
	private static String leftPad(final String originalString, 
			final int length, final char padCharacter) {
	    StringBuilder sb = new StringBuilder(originalString).reverse();
	    while (sb.length() < length) {
	        sb.append(padCharacter);
	    }

	    sb = sb.reverse();

	    return sb.toString();
	}
	
	/**
	 * Right pad.
	 *
	 * @param originalString the original string
	 * @param length the length
	 * @param padCharacter the pad character
	 * @return the string
	 */
	private static String rightPad(final String originalString, 
			final int length, final char padCharacter) {
	    StringBuilder sb = new StringBuilder(originalString);
	    while (sb.length() < length) {
	        sb.append(padCharacter);
	    }

	    return sb.toString();
	}

}
