package it.reply.loyalty.card.sdk.manager.security.encryption.cryptogram;

import android.util.Base64;

import it.reply.loyalty.card.sdk.manager.security.encryption.exception.InvalidFormatException;
import it.reply.loyalty.card.sdk.manager.utility.ArrayUtility;
import it.reply.loyalty.card.sdk.manager.utility.CustomLogger;

import java.security.KeyFactory;
import java.security.SecureRandom;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;

import javax.crypto.Cipher;

/**
 * The Class RsaEncryption.
 */
public class RsaEncryption {
	
	/**
	 * The Enum BlockType.
	 */
	public enum BlockType{
		
		/** The type 00. */
		TYPE_00,
		
		/** The type 01. */
		TYPE_01,
		
		/** The type 02. */
		TYPE_02
	}

	/** Generic log tag. */
	private static final String TAG = "RsaEncryption";

	/** The rsa public key. */
	private static RSAPublicKey rsaPublicKey;

	/**
	 * Encrypt using the provided public key and the provided buffer.
	 *
	 * @param publicKey the rsa key
	 * @param pkcs1AndAesDatablock the plain byte[]
	 * @return the byte[]
	 */
	public static byte[] encryptWithPublicKey(RSAPublicKey publicKey, byte[] pkcs1AndAesDatablock){
		byte[] cipher = null;
		
	    try
	    {
	    	// raw RSA, as "RSA" means on Android: the PKCS#1 block is already built by the caller
	        Cipher c = Cipher.getInstance("RSA/ECB/NoPadding");
	        c.init(Cipher.ENCRYPT_MODE, publicKey);
	        cipher = c.doFinal(pkcs1AndAesDatablock);
	        
	    }
	    catch (Exception e)
	    {
	    	CustomLogger.e(TAG, "Exception during encrypt with RSA public key!", e);
	    	return null;
	    }
	    
	    return cipher;
	}

	/**
	 * Generate pseudo random bytes.
	 *
	 * @param length the length
	 * @return the byte[]
	 */
	private static byte[] generatePseudorandomBytes(final int length) {
		// every byte in the PS must be nonzero, generate a pseudorandom value
		// between 1 and 254
		SecureRandom rand = new SecureRandom();
		byte[] ps = new byte[length];
		rand.nextBytes(ps);
		for (int i = 0; i < length; i++) {
			if (ps[i] == 0) {
				ps[i] = (byte) (rand.nextInt(254) + 1);
			}
		}
		return ps;
	}

	/**
	 * Build a RSA public key instance, to be used for encryption.
	 * The first successfully built key is cached and returned on later calls.
	 *
	 * @param pubKeyStr the Base64 encoded X.509 public key
	 * @return the RSA public key
	 */
	public static RSAPublicKey init(String pubKeyStr){
		CustomLogger.d(TAG, "Init call!");

		if (rsaPublicKey != null) return rsaPublicKey;

	    try {
		    byte[] publicBytes = Base64.decode(pubKeyStr, Base64.DEFAULT);
	        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicBytes);
	        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
	        rsaPublicKey = (RSAPublicKey)keyFactory.generatePublic(keySpec);
		} catch (Exception e) {
	    	CustomLogger.e(TAG, "Exception caught during init of RsaEncryption", e);
	    	return null;
	    }

	    return rsaPublicKey;
	}

	/**
	 * Make PKCS#1 v1.5 encryption block format: 00 || BT || PS || 00 || D.
	 * <p>
	 * PS consists of keyLength - 3 - |D| octets: 00h for block type 00,
	 * FFh for block type 01, pseudorandom nonzero octets for block type 02.
	 *
	 * @param blockType the block type
	 * @param keyLength the keyLength in byte
	 * @param data the data
	 * @throws InvalidFormatException if the data is too long, or begins with a zero octet for block type 00
	 * @return the byte[]
	 */
	public static byte[] makePKCS1EncryptionBlockFormat(BlockType blockType, int keyLength, byte[] data) throws InvalidFormatException {
		if (data.length > (keyLength - 11))
			throw new InvalidFormatException("Data must be less or equals than keyLength - 11 bytes");

		int bt = 0;
		byte[] ps = null;

		switch (blockType) {
			case TYPE_00:
				// bt 0
				bt = 0x00;
				if( data[0] == 0x00) throw new InvalidFormatException("Data must begin with a nonzero octet");
				ps = new byte[keyLength - data.length - 3];
				Arrays.fill(ps, (byte) 0x00);
				break;
			case TYPE_01:
				// bt 1
				bt = 0x01;
				ps = new byte[keyLength - data.length - 3];
				Arrays.fill(ps, (byte) 0xFF);
				break;
			case TYPE_02:
				// bt 2
				bt = 0x02;
				ps = generatePseudorandomBytes(keyLength - data.length - 3);
				break;
		}

		byte[] cp = new byte[]{
			0x00,
			(byte)bt
		};

		cp = ArrayUtility.addAll(cp, ps);
		cp = ArrayUtility.addAll(cp, (byte)0x00);
		cp = ArrayUtility.addAll(cp, data);

	    // the full composition of the block
	    return cp;
	}

}
