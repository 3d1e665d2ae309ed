package it.reply.loyalty.card.sdk.manager.security.encryption;

import android.util.Base64;

import it.reply.loyalty.card.sdk.manager.model.Pair;
import it.reply.loyalty.card.sdk.manager.security.EncryptedIVAndText;
import it.reply.loyalty.card.sdk.manager.security.helpers.SecurityHelperOne;
import it.reply.loyalty.card.sdk.manager.storage.LoyaltyDataManager;

import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The HSM voucher key: the server sends an AES key encrypted for the device's own public key, with
 * its SHA-256 as checksum; vouchers then travel AES/CBC encrypted under that key.
 */
public class NewLoyaltySecurityUtils {

    private static final String AES_CBC = "AES/CBC/PKCS5Padding";

    private NewLoyaltySecurityUtils() {
    }

    /**
     * Opens the encrypted HSM key with the device's private key and compares its SHA-256 (hex)
     * with the checksum. Returns (true, the key in Base64) when they match, (false, null) otherwise.
     */
    public static Pair verify(String encryptedHsmKey, String checksum) {
        try {
            byte[] privateKey = Base64.decode(LoyaltyDataManager.getInstance().getLoyaltyData().getMobileDevicePrivateKey(), Base64.DEFAULT);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(privateKey)));
            byte[] hsmKey = cipher.doFinal(Base64.decode(encryptedHsmKey, Base64.DEFAULT));
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            if (SecurityHelperOne.toHex(digest.digest(hsmKey)).equalsIgnoreCase(checksum)) {
                return new Pair(true, Base64.encodeToString(hsmKey, Base64.NO_WRAP));
            }
        } catch (Exception ignored) {
        }
        return new Pair(false, null);
    }

    public static EncryptedIVAndText cipherWithAESKey(byte[] key, byte[] plain) throws Exception {
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance(AES_CBC);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return new EncryptedIVAndText(cipher.doFinal(plain), iv);
    }

    /**
     * The plain bytes, or null when the key or the data do not fit.
     */
    public static byte[] decrypt(byte[] key, EncryptedIVAndText encryptedIVAndText) {
        try {
            Cipher cipher = Cipher.getInstance(AES_CBC);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(encryptedIVAndText.getIv()));
            return cipher.doFinal(encryptedIVAndText.getEncrypted());
        } catch (Exception e) {
            return null;
        }
    }

    public static byte[] hexStringToByteArray(String hex) {
        return SecurityHelperOne.toByte(hex);
    }
}
