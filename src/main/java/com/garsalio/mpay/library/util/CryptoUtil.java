/*
 * Collects the app's crypto and device helpers: password scoring, AES-GCM and RSA encryption,
 * request signing, hashing, PBKDF2 derivation and random values. The AES pair turns a passphrase
 * into a key by MD5-hashing it and using the 24 ASCII bytes of the Base64 digest as the key, with
 * the shared gcmIv. aesEncrypt emits uppercase hex, which decryptAes parses back with hexToBytes.
 * signRequest builds a canonical string, Base64-encodes it and passes it to hmacSha256Hex, whose
 * key comes from NativeHelper or MPServiceModule. getOrCreateAesKey keeps a random key in
 * SecureStorage under "encryptedKey", so it is generated only once.
 */
package com.garsalio.mpay.library.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;

import app.session.SessionManager;

import com.garsalio.mpay.library.security.SecureStorage;
import com.garsalio.mpay.library.security.SecureStorageException;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.text.MessageFormat;
import java.util.stream.Collectors;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.spongycastle.crypto.PBEParametersGenerator;
import org.spongycastle.crypto.digests.SHA256Digest;
import org.spongycastle.crypto.generators.PKCS5S2ParametersGenerator;
import org.spongycastle.crypto.params.KeyParameter;

import stubs.mpservice.MPServiceModule;

public class CryptoUtil {

    /**
     * Both aesGcmEncrypt and aesGcmDecrypt use this array, so data decrypts only with the same
     * bytes it was encrypted with.
     */
    public static final byte gcmIv[] = new byte []
    { 0x41, 0x1, 0x2, 0x17, 0x4, 0x5, 0x6, 0x7, 0x20, 0x15, 0xA, 0xB, 0xC, 0xD, 0x54, 0x2D };

    public static String privateKey = "YOUR_RSA_PRIVATE_KEY";

    /**
     * Scores from 0 to 5, one point each for length of at least 10, a special character, a digit,
     * an upper-case letter and a lower-case letter. For example, "Abcdefghi1!" scores 5 and "abc"
     * scores 1. An empty password scores 0, and a null one throws.
     */
    public static int passwordStrength(String password) {
        int score = 0;

        //At least 10
        if (password.length() >= 10){
            score++;
        }

        // Contains at least one special char
        if (password.length() > 0) {
            String s;
            s = "";
            // Tests each one-character substring against the special set and stops at the first
            // match, so several special characters still add only one point.
            for (int x = 0; x < password.length(); x++) {
                //***** “!” “\"” “#” “$” “%” “&” “’” “(“ “)” “*”  “+” “,” “-” “.” “/” “:” “;” “<” “=” “>” “?” “@” “[” “]” “^” “_” “`” “{” “|” “}” “~” “\”

                s = password.substring(x,x+1);
                //contains special chars
                if (("!\"#$%&\'()*+,-./:;<=>?@[]^_`{|}~\\").contains(s)) {
                    score++;
                    break;
                }
            }
        }

        // Contains at least one digit
        boolean flagNum = false;

        // Contains at least one upper case letter
        boolean flagUpper = false;

        // Contains at least one lower case letter
        boolean flagLower = false;

        char c;
        // Each category can add a point only once. The else-if chain is harmless because digit,
        // upper case and lower case never overlap for a single char.
        for (int x=0; x<password.length(); x++) {
            c = password.charAt(x);
            if (!flagNum && Character.isDigit(c)) {
                score++;
                flagNum = true;
            } else if (!flagUpper && Character.isUpperCase(c)) {
                score++;
                flagUpper = true;
            } else if (!flagLower && Character.isLowerCase(c)) {
                score++;
                flagLower = true;
            }
        }

        return score;
    }

    /**
     * ***** STEPS TO BE APPLIED *****
     * 1) md5 key – base64
     * 2) decode binary to new AES instance usinf AES/GCM/NoPadding (Cipher getInstance)
     * 3) decrypted text to be converted to UTF-8 string
     */
    public static String decryptAes(String key, String value) {
        try {
            String hashedKey = md5Base64(key);
            // The value must be hex text of ciphertext followed by the tag. Any failure, including
            // a GCM tag mismatch from a wrong key, is logged and turned into null.
            byte []decryptedAESData = aesGcmDecrypt(hashedKey.getBytes(), hexToBytes(value));
            return new String(decryptedAESData);
        } catch (Exception e) {
            Log.logException(e);
            return null;
        }
    }

    /**
     * With a 128-bit tag, the last 16 bytes of value are the authentication tag. doFinal checks it
     * and throws instead of returning unverified plaintext.
     */
    private static byte[] aesGcmDecrypt(byte[] hashedKey, byte[] value) throws Exception {
        SecretKeySpec key = new SecretKeySpec(hashedKey, "AES");
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        final GCMParameterSpec gcmParameterSpec = new GCMParameterSpec(128, gcmIv);
        cipher.init(Cipher.DECRYPT_MODE, key, gcmParameterSpec);
        return cipher.doFinal(value);
    }
    /**
     * ***** STEPS TO BE APPLIED *****
     * 1) Parse private key in base64 to generate a PrivateKey object
     * 2) Initialize RSA/ECB/PKCS1Padding (Cipher getInstance)
     * 3) decode received data from base64 to binary and using the Cipher decrypt the binary data
     * 4) decrypted data is a string already
     */
    public static String rsaDecrypt(String encryptedValue, String privateKey) throws Exception {
        // Expects a Base64 PKCS#8 key. Unlike decryptAes, every parse or decrypt error propagates
        // to the caller.
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT));
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PrivateKey key = keyFactory.generatePrivate(keySpec);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        byte[] decryptedBytes = cipher.doFinal(Base64.decode(encryptedValue, Base64.DEFAULT));
        return new String(decryptedBytes);
    }

    private static byte[] hexToBytes(String value) {
        // An odd trailing character is ignored. For example, "0AFF" gives {0x0A, (byte)0xFF},
        // because byteValue wraps 255 to -1. Non-hex text throws NumberFormatException.
        byte[] bytes = new byte[(value.length() / 2)];
        for (int i = 0; i < bytes.length; i++) {
            int hexIndex = i * 2;
            bytes[i] = Integer.valueOf(value.substring(hexIndex, hexIndex + 2), 16).byteValue();
        }
        return bytes;
    }

    private static void appendHexByte(StringBuffer stringbuffer, byte value) {
        // The shift sign-extends negative bytes, and the & 0xf masks the result back to 0 to 15.
        // For example, (byte)0xAB is -85, -85 >> 4 is -6, and -6 & 0xf is 10, giving 'A' and then
        // 'B'.
        stringbuffer.append("0123456789ABCDEF".charAt(value >> 4 & 0xf));
        stringbuffer.append("0123456789ABCDEF".charAt(value & 0xf));
    }

    private static String hexEncode(byte data[])
    {
        // The digit alphabet is kept in Base64 and decoded on each call. The loop indexes it from
        // 0 to 15.
        byte[] bytes = Base64.decode("MDEyMzQ1Njc4OWFiY2RlZg==", Base64.NO_WRAP);
        char[] hexDigits = new String(bytes, StandardCharsets.UTF_8).toCharArray();
        char[] hexChars = new char[data.length * 2];
        for (int j = 0; j < data.length; j++) {
            // The & 0xFF makes the byte unsigned, so v >>> 4 is the high nibble and v & 0xF the
            // low one, giving two characters per input byte.
            int v = data[j] & 0xFF;
            hexChars[j * 2] = hexDigits[v >>> 4];
            hexChars[j * 2 + 1] = hexDigits[v & 0xF];
        }
        return new String(hexChars);
    }

    private static String base64Encode(String s) {
        return Base64.encodeToString(s.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    private static String hmacSha256Hex(String data) {
        try {
            boolean gigyaEnabled = SessionManager.getInstance().gigyaEnabled;
            // The key source depends on whether NativeHelper loaded, and both sources receive the
            // gigyaEnabled flag. The value returned is Base64 text of the key.
            String nativeKey = NativeHelper.loaded ? new NativeHelper().getString(gigyaEnabled) : MPServiceModule.getString(gigyaEnabled);
            byte[] bytes = Base64.decode(nativeKey, Base64.NO_WRAP);
            String hmacKey = new String(bytes, StandardCharsets.UTF_8);
            // The Mac algorithm name is Base64-decoded at runtime and used both for
            // Mac.getInstance and the key spec.
            String algorithm = new String(Base64.decode("SG1hY1NIQTI1Ng==", Base64.NO_WRAP), StandardCharsets.UTF_8);
            return hexEncode(hmacBytes(algorithm, hmacKey.getBytes(), data.getBytes()));
        } catch (Exception e) {
            // Any failure, such as a missing key or a bad Base64 value, returns null silently, and
            // signRequest passes that null on to its caller.
            return null;
        }
    }

    private static byte[] hmacBytes(String algorithm, byte[] keyBytes, byte[] message) throws NoSuchAlgorithmException, InvalidKeyException {
        Mac mac = Mac.getInstance(algorithm);
        // The key spec is labelled with the same algorithm string, so the Mac accepts it.
        mac.init(new SecretKeySpec(keyBytes, algorithm));
        return mac.doFinal(message);
    }

    public static String signRequest(String username, String deviceId, String nonce, String data) throws NoSuchAlgorithmException {
        java.util.List<Character> list = new java.util.ArrayList<>();
        // Line breaks are removed first so that the signature does not depend on how the payload
        // was wrapped.
        String payload= data.replaceAll("\r", "")
                .replaceAll("\n", "");

        // keep every second character of the request payload
        for (int i=0; i<payload.length(); i++) {
            // Keeps the characters at even indexes, so "abcde" becomes "ace".
            if (i % 2 == 0) {
                list.add(payload.charAt(i));
            }
        }

        // The fields are joined with no separators, giving for example
        // "username=udevice_id=drequest=n" followed by the sampled payload. The server must
        // rebuild exactly this string to check the signature.
        String value = MessageFormat.format("username={0}device_id={1}request={2}{3}", username, deviceId, nonce, String.join("", list.stream().map(String::valueOf).collect(Collectors.toList())));

        return hmacSha256Hex(base64Encode(value));
    }

    private static String hexString(byte[] bytes) {
        // A null input gives an empty string instead of throwing.
        if (bytes == null) {
            return "";
        }
        StringBuffer stringBuffer = new StringBuffer(bytes.length * 2);
        for (byte value : bytes) {
            appendHexByte(stringBuffer, value);
        }
        return stringBuffer.toString();
    }

    private static String generateAesKey() {
        try {
            byte[] bytes = new byte[16];
            SecureRandom ranGen = new SecureRandom();
            ranGen.nextBytes(bytes);
            // ISO-8859-1 maps each byte from 0 to 255 to exactly one char, so getBytes(ISO_8859_1)
            // on the stored string returns the original 16 bytes.
            SecureStorage.putValue("encryptedKey", new String(bytes, StandardCharsets.ISO_8859_1));
            return new String(bytes, StandardCharsets.ISO_8859_1);
        } catch (SecureStorageException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getOrCreateAesKey() {
        // Returns the stored key when one exists. Only the first call, or a call after a failed
        // store, generates a new key.
        String key = SecureStorage.getValue("encryptedKey", null);
        if (key != null) {
            Log.logDebug("AES KEY RETRIEVED");
            return key;
        }
        Log.logDebug("AES KEY GENERATED");
        return generateAesKey();
    }

    public static String sha256Base64(String input) throws NoSuchAlgorithmException {
        // Characters outside ASCII become '?' before hashing, so they all hash alike.
        byte[] bytes = input.getBytes(StandardCharsets.US_ASCII);
        MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
        messageDigest.update(bytes);
        byte[] digested = messageDigest.digest();
        // The 32-byte digest becomes 43 URL-safe characters once the trailing '=' is dropped.
        return Base64.encodeToString(digested, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    public static String randomBase64(int size) {
        SecureRandom secureRandom = new SecureRandom();
        byte[] bytes = new byte[size];
        secureRandom.nextBytes(bytes);
        // Produces about 4 * size / 3 characters without padding, so a size of 32 gives 43 and a
        // size of 0 gives "".
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING );
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceModel() {
        // Device model truncated to 40 characters, or "UNKNOWN DEVICE" when not available
        String model = Build.MODEL;
        if (model != null) {
            return model.substring(0, Math.min(model.length(), 40));
        }
        return "UNKNOWN DEVICE";
    }

    /**
     * The 16-byte digest encodes to 24 Base64 characters with "==" padding. The AES helpers use
     * those 24 ASCII bytes as a 192-bit key. On error, including a null value, it logs and returns
     * null.
     */
    public static String md5Base64(String value) {
        try {
            Charset charset = StandardCharsets.UTF_8;
            byte[] valueBytes = value.getBytes(charset);

            MessageDigest mdEnc = MessageDigest.getInstance("MD5");

            //Create md5
            byte[] digested = mdEnc.digest(valueBytes);

            //Convert to base64
            byte[] base64 = Base64.encode(digested, Base64.NO_WRAP);

            return new String(base64, StandardCharsets.UTF_8);
        } catch (Exception e) {
            Log.logException(e);
            return null;
        }
    }

    public static String deriveKeyPbkdf2(String testPin) {
            try {
                PKCS5S2ParametersGenerator generator = new PKCS5S2ParametersGenerator(new SHA256Digest());
                // Derives the key with PBKDF2 using HMAC-SHA256, the fixed salt "mobilepayment"
                // and 1000 iterations, so the same PIN always yields the same key.
                generator.init(PBEParametersGenerator.PKCS5PasswordToUTF8Bytes(testPin.toCharArray()), "mobilepayment".getBytes(), 1000);
                // The requested 128 bits are 16 bytes, which encode to a 24-character Base64
                // string.
                byte[] digested = ((KeyParameter) generator.generateDerivedParameters(128)).getKey();
                byte[] base64 = Base64.encode(digested, Base64.NO_WRAP);

                return new String(base64, StandardCharsets.UTF_8);
            } catch (Exception e) {
                Log.logException(e);
            }

            return null;
    }

    public static String rsaEncrypt(String value, String publicKey) {
        String encoded = "";
        try {
            // The "SC" provider must be registered. If it is not, the call throws and the method
            // returns "".
            KeyFactory factory = KeyFactory.getInstance("RSA", "SC");

            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(Base64.decode(publicKey.trim().getBytes(), Base64.DEFAULT));
            PublicKey pub = factory.generatePublic(keySpec);

            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, pub);
            // With PKCS#1 padding, the input must be at least 11 bytes shorter than the key, for
            // example at most 245 bytes for a 2048-bit key. Longer values fail, and the method
            // then returns "".
            byte[] encoding = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));

            encoded = new String(Base64.encode(encoding, Base64.DEFAULT));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // remove \n and \r from the encoded string
        return encoded.replaceAll("(\\r|\\n)", "");
    }

    public static String aesEncrypt(String key, String value) throws Exception {
        String hashedKey = md5Base64(key);
        // Errors propagate here, unlike in decryptAes. The hex output is ciphertext plus the
        // 16-byte tag, so a 5-byte value gives 2 * (5 + 16) = 42 characters.
        byte []encryptedData = aesGcmEncrypt(hashedKey.getBytes(), value.getBytes());
        return hexString(encryptedData);
    }

    private static byte[] aesGcmEncrypt(byte[] hashedKey, byte[] value) throws Exception {
        SecretKeySpec key = new SecretKeySpec(hashedKey, "AES");
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        final GCMParameterSpec gcmParameterSpec = new GCMParameterSpec(128, gcmIv);
        cipher.init(Cipher.ENCRYPT_MODE, key, gcmParameterSpec);
        byte []result = cipher.doFinal(value);

        // In GCM encrypt mode, the output is the input length plus 16 tag bytes. A different size
        // means the result cannot be trusted, so it is rejected.
        if (result.length != cipher.getOutputSize(value.length)) {
            throw new GeneralSecurityException("Encrypted Output Size does not match cipher.getOutputSize");
        }

        return result;
    }
}
