package it.reply.loyalty.card.sdk.manager.security.encryption.cryptogram;

import it.reply.loyalty.card.sdk.manager.utility.CustomLogger;

import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

/**
 * This class provide methods to make triple des operations,
 * based on algorithm DESede/CBC/NoPadding.
 */
public class TripleDesEncryption {
	
	/** Transformation of the desired encryption algorithm. */
	private static final String CIPHER_SUITE = 
			"DESede/CBC/NoPadding";
	private static final String TRIPLE_DES_ALGORITHM = "DESede";
	/** Initialization vector used for encryption and decryption. */
	private static final byte[] IV = {
		0,0,0,0, 0,0,0,0
	};

	/** Generic log tag. */
	private static final String TAG = 
			"TripleDesEncryption";

	/**
	 * Decrypt a byte[], based on algorithm DESede/CBC/NoPadding.
	 *
	 * @param secret the secret cypher
	 * @param secretkey the secret key
	 * @return the decrypted bytes, or null on error
	 */
	public static byte[] decrypt(SecretKey secretkey, byte[] secret) {
		try {
			IvParameterSpec ivSpec = new IvParameterSpec(IV);
			Cipher decipher = Cipher.getInstance(CIPHER_SUITE);
			decipher.init(Cipher.DECRYPT_MODE, secretkey, ivSpec);
			return decipher.doFinal(secret);
		} catch (Exception e) {
			CustomLogger.e(TAG, 
					"Triple DES Encryption Exception caught! During decrypt!", e);
		}
		return null;
	}

	/**
	 * Encrypt a String, based on algorithm DESede/CBC/NoPadding.
	 *
	 * @param secretkey the secret key
	 * @param unencrypted the unencrypted
	 * @return message encoded with algorithm DESede/CBC/NoPadding
	 */
	public static byte[] encrypt(SecretKey secretkey, String unencrypted) {
		try {
			IvParameterSpec ivSpec = new IvParameterSpec(IV);
			Cipher cipher = Cipher.getInstance(CIPHER_SUITE);
			cipher.init(Cipher.ENCRYPT_MODE, secretkey, ivSpec);
			return cipher.doFinal(unencrypted.getBytes("UTF-8"));
		} catch (Exception e) {
			CustomLogger.e(TAG, 
					"Triple DES Encryption Exception caught! During encrypt!", e);
		}
		return null;
	}
	
	/**
	 * Generate a double length (112-bit) 3DES key.
	 *
	 * @return the key, or null if the algorithm is not available
	 */
	public static SecretKey generateDoubleLength3DesKey(){
		try {
			KeyGenerator keyGen = KeyGenerator.getInstance(TRIPLE_DES_ALGORITHM);
			keyGen.init(112);
			return keyGen.generateKey();
		} catch (NoSuchAlgorithmException e) {
			return null;
		}
	}
	
	/**
	 * Get the 8-byte keys K1 and K2 (without K3) from the 24-byte full key.
	 *
	 * @param key the secret key
	 * @return the first 16 bytes of the key
	 */
	public static byte[] getDoubleLengthKey(byte[] key){
		byte[] new_key = new byte[16];   // 8 + 8 bytes keys are used.
		System.arraycopy(key, 0, new_key, 0, 16);
		return new_key;
	}

	
	/**
	 * Encrypt a byte[], based on algorithm DESede/CBC/NoPadding.
	 *
	 * @param secretkey the secret key
	 * @param unencrypted the unencrypted
	 * @return the byte[]
	 */
	public static byte[] encrypt(SecretKey secretkey, byte[] unencrypted) {
		try {
			IvParameterSpec ivSpec = new IvParameterSpec(IV);
			Cipher cipher = Cipher.getInstance(CIPHER_SUITE);
			cipher.init(Cipher.ENCRYPT_MODE, secretkey, ivSpec);
			return cipher.doFinal(unencrypted);
		} catch (Exception e) {
			CustomLogger.e(TAG, "Triple DES Encryption Exception caught! During encrypt!", e);
		}
		return null;
	}
}
