package it.reply.loyalty.card.sdk.manager.security.helpers;

import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.security.InvalidParameterException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class SecurityHelperOne implements SecurityNetworkHelperInterface {

    private static final String HEX = "0123456789ABCDEF";

    private static void appendHex(StringBuffer sb, byte b) {
        sb.append(HEX.charAt((b >> 4) & 0x0f)).append(HEX.charAt(b & 0x0f));
    }

    private static InvalidParameterException failure(Exception cause) {
        InvalidParameterException ex = new InvalidParameterException(cause.getMessage());
        ex.initCause(cause);
        return ex;
    }

    /**
     * <p>
     *  To decrypt a string from hexadecimal to raw bytes
     *  encoded as a AES (rijndael) algorithm
     * </p>
     *
     * @param key Key to decrypt the form
     * @param strToDecrypt String encoded in hexadecimal to decrypt
     * @return String raw message
     */
    public static String decrypt(final byte[] key, final String strToDecrypt) throws Exception{
        return new String(decrypt(getRawKey(key), toByte(strToDecrypt)));
    }

    /**
     * <p>
     *  To encrypt a string in raw bytes to hexadecimal (Base 16)
     *  encoded as a AES (rijndael) algorithm
     * </p>
     *
     * @param key Key to encrypt the form
     * @param strToEncrypt Text to encrypt
     * @return String encrypted message
     */
    public static String encrypt(final byte[] key, final String strToEncrypt) throws Exception {
        return toHex(encrypt(getRawKey(key), strToEncrypt.getBytes()));
    }

    /**
     * <p>
     *  To generate a simmetric key
     * </p>
     *
     *
     * @return SecretKey simmetric key
     */
    public static SecretKey generateSimmetricKey() throws NoSuchAlgorithmException{
        SecureRandom prng = new SecureRandom();
        KeyGenerator keyGen = KeyGenerator.getInstance("AES");
        keyGen.init(128);
        return keyGen.generateKey();
    }

    /**
     * <p>
     *  To get the UTF-8 bytes of a message
     * </p>
     *
     * @param strMessage Text to get byte
     * @return byte[] byte array
     */
    private static byte[] getByteMessageFromString(String strMessage) {
        return strMessage.getBytes(Charset.forName("UTF-8"));
    }

    /**
     * <p>
     *  To get a byte array
     * </p>
     *
     * @param strKey base 64 String to decode
     * @return byte[] byte array
     */
    private static byte[] getPemByteFromString(String strKey){
        return Base64.decode(strKey, Base64.DEFAULT);
    }

    /**
     * <p>
     *  To generate a private key by pem String
     * </p>
     *
     * @param strPair PemString containing the private key pair
     * @return PrivateKey
     */
    protected static PrivateKey getPrivateKeyByPem(String strPair){
        try{
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(getPemByteFromString(strPair));
            return keyFactory.generatePrivate(keySpec);
        }
        catch(Exception e){
            return null;
        }
    }

    /**
     * <p>
     *  To generate a public key by pem String
     * </p>
     *
     * @param strPair PemString containing the public key pair
     * @return PublicKey
     */
    protected static PublicKey getPublicKeyByPem(String strPair){
        try{
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(getPemByteFromString(strPair));
            return keyFactory.generatePublic(keySpec);
        }
        catch(Exception e){
            return null;
        }
    }

    /**
     * <p>
     *  To derive a raw key from the given bytes
     * </p>
     *
     * @param key key to derive from
     * @return Bytes array
     */
    private static byte[] getRawKey(byte[] key) throws Exception {
        PBEKeySpec keySpec = new PBEKeySpec(
                (new String(key)).toCharArray(),
                key,
                1000,
                256
        );
        SecretKey secretKey = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(keySpec);
        return secretKey.getEncoded();
    }

    /**
     * <p>
     *  To obtain a hashed string with SHA 256 algorithm
     * </p>
     *
     * @param strToHash text to hash
     * @return Hashed String (base 16)
     */
    public static String hash(String strToHash) {
        try {
            final MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(strToHash.getBytes("UTF-8"));
            return toHex(digest.digest());
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException ex) {
            return "";
        }
    }

    /**
     * <p>
     *  It converts a hex string into bytes
     * </p>
     *
     * @param hexString text to convert
     */
    public static byte[] toByte(String hexString) {
        int len = hexString.length()/2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++)
            result[i] = Integer.valueOf(hexString.substring(2*i, 2*i+2), 16).byteValue();
        return result;
    }

    /**
     * <p>
     *  It converts text to a Hex string (base 16)
     * </p>
     *
     * @param str text to convert
     */
    public static String toHex(String str) {
        return toHex(str.getBytes());
    }

    /**
     * <p>
     *  It converts a byte array to a Hex string
     * </p>
     *
     * @param bytes bytes to convert
     */
    public static String toHex(byte[] bytes)  {
        if (bytes == null) {
            return "";
        }
        final StringBuffer result = new StringBuffer(2*bytes.length);
        for (int i = 0; i < bytes.length; i++) {
            appendHex(result, bytes[i]);
        }
        return result.toString();
    }

    /**
     * <p>
     *  To encrypt a byte array with a simmetric password
     * </p>
     *
     * @param privateKey symmetric key to encrypt the message
     * @param strMessage Message to encrypt
     * @return encrypted message (byte array)
     */
    public static byte[] encrypt(byte[] privateKey, byte[] strMessage) throws Exception {
        SecretKeySpec secKey = new SecretKeySpec(privateKey, "AES");
        Cipher dcphr = Cipher.getInstance("AES");
        dcphr.init(Cipher.ENCRYPT_MODE, secKey);
        return dcphr.doFinal(strMessage);
    }

    /**
     * <p>
     *  To decrypt a byte array with a byte array password
     * </p>
     *
     * @param privateKey symmetric key to decrypt the message
     * @param strMessage Encrypted Message (byte array)
     * @return a byte array
     */
    public static byte[] decrypt(byte[] privateKey, byte[] strMessage) throws Exception{
        SecretKeySpec secKey = new SecretKeySpec(privateKey, "AES");
        Cipher dcphr = Cipher.getInstance("AES");
        dcphr.init(Cipher.DECRYPT_MODE, secKey);
        return dcphr.doFinal(strMessage);
    }

    /**
     * <p>Sign a message using SHA256withRSA</p>
     *
     * @param privateKey private key in pem String format
     * @param strMessage Message to sign
     * @return signature of the message
     */
    @Override
    public String getMessageSignature(String privateKey, String strMessage) throws InvalidParameterException {
        if (TextUtils.isEmpty(privateKey) || TextUtils.isEmpty(strMessage)) {
            throw new InvalidParameterException();
        }

        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(this.getPrivateKeyByPem(privateKey));
            signature.update(this.getByteMessageFromString(strMessage));
            byte[] signedMessage = signature.sign();

            return new String(Base64.encode(signedMessage, Base64.DEFAULT));
        } catch (Exception e) {
            throw failure(e);
        }
    }

    /**
     * <p>
     *  To decrypt a secure message to a raw message
     * </p>
     *
     * @param privateKey User private key in pem String format
     * @param strEncryptedSecureMessage message to decrypt
     * @return raw message
     */
    @Override
    public String decryptMessage(String privateKey, String strEncryptedSecureMessage)throws InvalidParameterException {
        if (TextUtils.isEmpty(privateKey) || TextUtils.isEmpty(strEncryptedSecureMessage)) {
            throw new InvalidParameterException();
        }

        try {
            //Decode the encoded String into a Byte Array to split the RSA data from AES data
            byte[] encryptedMessage = Base64.decode(strEncryptedSecureMessage, Base64.DEFAULT);
            if (encryptedMessage.length < 255) {
                throw new InvalidParameterException();
            }

            //RSA data takes the first 256 bytes
            byte[] rsaData = Arrays.copyOfRange(encryptedMessage, 0, 256);
            byte[] aesData = Arrays.copyOfRange(encryptedMessage, 256, encryptedMessage.length);

            //Turn into a secret key the byte array obtained by the RSA decryption
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1PADDING");
            cipher.init(Cipher.DECRYPT_MODE, this.getPrivateKeyByPem(privateKey));
            byte[] privat = cipher.doFinal(rsaData);

            //Decrypt the AES cipher text
            return new String(SecurityHelperOne.decrypt(privat, aesData));
        } catch (Exception e) {
            throw failure(e);
        }
    }

    /**
     * <p>
     *  To encrypt a message with RSA algorithm with a given Public Key
     * </p>
     *
     * @param publicKey public key to encrypted the message
     * @param strMessage message to encrypted
     * @return Encrypted String secured to RSA
     */
    @Override
    public String encryptMessage(String publicKey, String strMessage) throws InvalidParameterException {
        if (TextUtils.isEmpty(publicKey) || TextUtils.isEmpty(strMessage)) {
            throw new InvalidParameterException();
        }

        try {
            Key secret = SecurityHelperOne.generateSimmetricKey();
            byte[] encrypted = SecurityHelperOne.encrypt(secret.getEncoded(), strMessage.getBytes());

            //encryption of the password into RSA
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1PADDING");
            cipher.init(Cipher.ENCRYPT_MODE, this.getPublicKeyByPem(publicKey));
            byte[] privat = cipher.doFinal(secret.getEncoded());

            //write buffer and return the full String to send
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(privat);
            out.write(encrypted);

            return new String(Base64.encode(out.toByteArray(), Base64.DEFAULT));
        } catch (Exception e) {
            throw failure(e);
        }
    }

    /**
     * <p>Verify if a message is valid using rsa algorithm</p>
     *
     * @param publicKey public key to verify the message
     * @param strMessage message that was signed
     * @param strSecureMessage Base64 signature to compare
     * @return true if the signature is valid
     */
    @Override
    public boolean checkMessageSignature(String publicKey, String strMessage, String strSecureMessage) throws InvalidParameterException {
        if (TextUtils.isEmpty(publicKey) || TextUtils.isEmpty(strMessage) || TextUtils.isEmpty(strSecureMessage)) {
            throw new InvalidParameterException();
        }

        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initVerify(this.getPublicKeyByPem(publicKey));
            signature.update(this.getByteMessageFromString(strMessage));

            return signature.verify(Base64.decode(strSecureMessage, Base64.DEFAULT));
        } catch (Exception ignored) { }

        return false;
    }
}
