package it.reply.loyalty.card.sdk.manager.security.encryption.cryptogram;

import android.text.TextUtils;
import android.util.Base64;

import it.reply.loyalty.card.sdk.manager.model.EncryptedDataModel;
import it.reply.loyalty.card.sdk.manager.storage.LoyaltyDataManager;
import it.reply.loyalty.card.sdk.manager.utility.CustomLogger;
import it.reply.loyalty.card.sdk.manager.utility.StringUtility;

import java.security.interfaces.RSAPublicKey;

import javax.crypto.SecretKey;

/**
 * This class is a utility class which allows for encrypted encoding of various types of data using RSA and 3DES/Triple DES.
 */
public class CryptogramHelper {
	
	private static final String TAG = "CryptogramHelper";
	
	
	/** The Method for instance. */
    private static CryptogramHelper instance = null;
	
	/**
	 * Instantiates a new cryptogram helper.
	 */
	private CryptogramHelper() {
		CustomLogger.d(TAG, "CryptogramHelper instance creation!");
	}

	/**
	 * Gets the single instance of CryptogramHelper.
	 *
	 * @return single instance of CryptogramHelper
	 */
	public static CryptogramHelper getInstance() {
		CustomLogger.d(TAG, "CryptogramHelper getInstance() called!");
		if(instance == null) instance = new CryptogramHelper();
		return instance;
	}	
	
	/**
	 * Gets the triple DES encrypted PAN value.
	 *
	 * @param pan the PAN value
	 * @return the encrypted pan
	 */
	public EncryptedDataModel getEncryptedPan(String pan) {
		try {
			CustomLogger.d(TAG, "Security Cryptogram - getEncryptedPan called");
			CustomLogger.d(TAG, "Security Cryptogram - getEncryptedPan - RsaPublicKey from init: "+LoyaltyDataManager.getInstance().getInitConfiguration().getMcRsaPublicKey());

			RSAPublicKey publicKey = RsaEncryption.init(LoyaltyDataManager.getInstance().getInitConfiguration().getMcRsaPublicKey());

			if(!TextUtils.isEmpty(pan)){
				//fill to right with space
				String filledPan = StringUtility.rightPadStringWithChar(pan, 24, ' ');

				EncryptedDataModel edm = new EncryptedDataModel();

				// 112-bit double length 3DES key
				SecretKey triple_des_key = TripleDesEncryption.generateDoubleLength3DesKey();
				
				if (triple_des_key != null && publicKey != null) {
					// first 16 bytes (K1, K2) of the encoded key
					byte[] _16Bytes3DesAllWithHexEncryptionKeyFromInitAscii = TripleDesEncryption.getDoubleLengthKey(triple_des_key.getEncoded());

					//GENERATE PKCS1 block sized to the RSA modulus in bytes
					byte[] pkcs1Block
						  = RsaEncryption.makePKCS1EncryptionBlockFormat(RsaEncryption.BlockType.TYPE_02, (publicKey.getModulus().bitLength() / 8), _16Bytes3DesAllWithHexEncryptionKeyFromInitAscii);

					//RSA encrypt
					byte[] cipherWithRSAEncryptedKey = RsaEncryption.encryptWithPublicKey(publicKey, pkcs1Block);

					if(cipherWithRSAEncryptedKey != null) edm.setEncryptionKey(Base64.encodeToString(cipherWithRSAEncryptedKey, Base64.NO_WRAP));

					//3DES encode pan
					byte[] encrypted =  TripleDesEncryption.encrypt(triple_des_key, filledPan);
					edm.setEncryptedData(StringUtility.byteArrayToHexString(encrypted).toLowerCase());
				}

				CustomLogger.d(TAG, "Created EncryptedDataModel for getEncryptedPan");

				CustomLogger.d(TAG, "Security Cryptogram - getEncryptedPan - EDM is: "+edm.toString());
				return edm;
			}
			else return null;
			
		} catch (Exception e) {
			CustomLogger.e(TAG, "Exception during getEncryptedPan", e);
			return null;
		}
	}	
	
	/**
	 * Gets the triple DES encrypted PIN value.
	 *
	 * @param pin the PIN value
	 * @param pan the PAN value
	 * @return the encrypted pin
	 */
	public EncryptedDataModel getEncryptedPin(String pin, String pan) {
		try {
			CustomLogger.d(TAG, "Security Cryptogram - getEncryptedPin called");
			CustomLogger.d(TAG, "Security Cryptogram - getEncryptedPin - RsaPublicKey from init: "+LoyaltyDataManager.getInstance().getInitConfiguration().getMcRsaPublicKey());

			RSAPublicKey publicKey = RsaEncryption.init(LoyaltyDataManager.getInstance().getInitConfiguration().getMcRsaPublicKey());

			if(!TextUtils.isEmpty(pan) && publicKey != null){
				String pinBlock = PinBlockGenerator.getPinBlock(pin, pan);
				
				EncryptedDataModel edm = new EncryptedDataModel();

				// 112-bit double length 3DES key
				SecretKey triple_des_key = TripleDesEncryption.generateDoubleLength3DesKey();
				
				if (triple_des_key != null) {
					// first 16 bytes (K1, K2) of the encoded key
					byte[] _16Bytes3DesAllWithHexEncryptionKeyFromInitAscii = TripleDesEncryption.getDoubleLengthKey(triple_des_key.getEncoded());

					//GENERATE PKCS1 block sized to the RSA modulus in bytes
					byte[] pkcs1Block
							= RsaEncryption.makePKCS1EncryptionBlockFormat(RsaEncryption.BlockType.TYPE_02, (publicKey.getModulus().bitLength() / 8), _16Bytes3DesAllWithHexEncryptionKeyFromInitAscii);

					//RSA encrypt
					byte[] cipherWithRSAEncryptedKey = RsaEncryption.encryptWithPublicKey(publicKey, pkcs1Block);

					if(cipherWithRSAEncryptedKey != null) edm.setEncryptionKey(Base64.encodeToString(cipherWithRSAEncryptedKey, Base64.NO_WRAP));

					//3DES encode pin block
					byte[] encryptedPinBlock =  TripleDesEncryption.encrypt(triple_des_key, StringUtility.hexStringToByteArray(pinBlock));
					edm.setEncryptedData(StringUtility.byteArrayToHexString(encryptedPinBlock).toLowerCase());
				}

				CustomLogger.d(TAG, "Created EncryptedDataModel for getEncryptedPin");

				CustomLogger.d(TAG, "Security Cryptogram - getEncryptedPin - EDM is: "+edm.toString());

				return edm;
			}
			else return null;
		} catch (Exception e) {
			CustomLogger.e(TAG, "Exception during getEncryptedPin", e);
			return null;
		}
	}
}
