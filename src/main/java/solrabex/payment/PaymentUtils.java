/*
 * Groups the cryptographic and device helpers used by the payment flow. Outgoing requests go
 * through buildJwtClaims and encryptJwe with the server's RSA key. Incoming replies go through
 * decryptPayload, which loads the device private key from SecureKeyStore and hands it to
 * decryptJweToJson. Key parsing, hashing and key-pair generation ask for the provider named "SC",
 * which the static block registers when the class loads. createCertificate hides arbitrary bytes
 * in a self-signed certificate's extension, which is how SecureKeyStore persists keys, while
 * collectDeviceInfo and createPaymentSession assemble a device description that includes a root
 * check.
 */
package solrabex.payment;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import com.nimbusds.jose.EncryptionMethod;
import com.nimbusds.jose.JOSEObjectType;
import com.nimbusds.jose.JWEAlgorithm;
import com.nimbusds.jose.JWEHeader;
import com.nimbusds.jose.JWEObject;
import com.nimbusds.jose.Payload;
import com.nimbusds.jose.crypto.RSADecrypter;
import com.nimbusds.jose.crypto.RSAEncrypter;
import com.nimbusds.jwt.JWTClaimsSet;

import java.io.File;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import javax.security.auth.x500.X500Principal;

import model.DeviceInfo;
import model.PaymentSession;
import otp.OtpGenerator;
import provider.AppContextProvider;

import org.syroto.mobile.android.m2ppay.M2PPayLibrary;
import org.json.JSONObject;
import org.spongycastle.asn1.x509.Extension;
import org.spongycastle.jce.provider.BouncyCastleProvider;
import org.spongycastle.util.encoders.Hex;
import org.spongycastle.x509.X509V3CertificateGenerator;

/**
 * Every method is static, and the only state is the provider registration done once when the class
 * loads.
 */
@SuppressWarnings("deprecation")
public class PaymentUtils {

    static {
        // Inserting at position 1 puts this provider first for lookups that name no provider. The
        // getInstance calls here that pass "SC" depend on it being registered at all.
        Security.insertProviderAt(new BouncyCastleProvider(), 1);
    }

    /**
     * Costruisce il JWT Claim Set sulla base dei parametri forniti.
     *
     * @param issuer      <code>String</code> identificativo dell'applicazione chiamante
     * @param subject     <code>String</code> Servizio chiamato. (Esempio: createOrder)
     * @param jti         <code>String</code> UUID univoco per la sessione.
     * @param customParam <code>Map</code> claim strutturati da inserire nel payload.
     * @param otpSpecs    <code>Map</code> claim aggiuntivi di tipo stringa.
     * @return <code>JWTClaimsSet</code> oggetto che costituisce il payload del messaggio da inviare,
     * null in caso di errore
     */
    public static final JWTClaimsSet buildJwtClaims(String issuer, String subject, String jti,
                                                    Map<String, ?> customParam, Map<String, String> otpSpecs) throws Exception {
        // Any exception is printed and null is returned, so callers receive null instead of an
        // exception.
        JWTClaimsSet claimset = null;
        try {
            // With now = T ms, nbf and iat are both T, and exp is T + 60000 ms. The locale picks
            // only the calendar type, and getTimeInMillis is the same epoch instant either way.
            long now = Calendar.getInstance(Locale.ITALY).getTimeInMillis();

            Calendar expCal = Calendar.getInstance(Locale.ITALY);
            expCal.add(Calendar.SECOND, 60);

            long expire = expCal.getTimeInMillis();

            Date expirationDate = new Date(expire);
            Date notBefore = new Date(now);
            Date issueTime = new Date(now);

            JWTClaimsSet.Builder builder = new JWTClaimsSet.Builder()
                    .issuer(issuer)
                    .subject(subject)
                    .jwtID(jti)
                    .expirationTime(expirationDate)
                    .notBeforeTime(notBefore)
                    .issueTime(issueTime);
            // Custom claims are added after the standard ones, so a key such as "iss" or "exp" in
            // either map replaces the standard value. The second map is applied last, so for a key
            // present in both maps its value wins.
            if (customParam != null) {
                Iterator<String> keys = customParam.keySet().iterator();
                while (keys.hasNext()) {
                    String key = keys.next();
                    Object val = customParam.get(key);
                    builder.claim(key, val);
                }
            }
            if (otpSpecs != null) {
                Iterator<String> keys = otpSpecs.keySet().iterator();
                while (keys.hasNext()) {
                    String key = keys.next();
                    String val = otpSpecs.get(key);
                    builder.claim(key, val);
                }
            }
            claimset = builder.build();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return claimset;
    }

    /**
     * Throws NameNotFoundException when the package manager does not know the package;
     * collectDeviceInfo catches it.
     */
    public static final String getAppVersion(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    }

    /**
     * Decritta il payload della risposta al messaggio ricevuto
     */
    public static final String decryptPayload(String payload) throws Exception {

        // Null or empty input returns null without opening the key store. Otherwise the result is
        // the decrypted payload's data member as JSON text, and any failure is rethrown as a plain
        // Exception whose message starts with CODE_J02 and ends with the cause's message.
        Context context = AppContextProvider.getInstance().getContext();

        if (payload != null && !"".equals(payload)) {
            try {
                JSONObject data = null;
                // recupera la chiave privata in formato DER
                SecureKeyStore storage = new SecureKeyStore(context);
                data = decryptJweToJson(payload, storage.getAppPrivateKeyBytes());
                return data.toString();
            } catch (Exception e) {
                throw new Exception("CODE_J02:Fallita l'estrazione del payload:  - " + e.getLocalizedMessage());
            }
        }

        return null;
    }

    /**
     * Returns null instead of throwing when OtpGenerator fails, so callers get a null OTP rather
     * than an exception.
     */
    public static final String generateOtp(String b64SecretKey, int movingFactor) {
        try {
            OtpGenerator otpGenerator = new OtpGenerator();
            return otpGenerator.generate(b64SecretKey, movingFactor);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Encrypts the text under the X.509-encoded RSA key with RSA-OAEP-256 key wrapping and
     * A256CBC-HS512 content encryption, returning the five-part compact serialization. cty is set
     * to "JWE", the exact value decryptJweToJson requires, and kid is added only when non-null.
     */
    public static final String encryptJwe(String kid, String payload, byte[] publicKey, JOSEObjectType type) throws Exception {
        String jweString = null;

        try {
            PublicKey pubKey = parsePublicKey(publicKey);

            // Create header & payload
            JWEHeader.Builder headerBuilder = new JWEHeader.Builder(JWEAlgorithm.RSA_OAEP_256, EncryptionMethod.A256CBC_HS512)
                    .contentType("JWE").type(type);

            if (kid != null) {
                headerBuilder.keyID(kid);
            }
            JWEHeader header = headerBuilder.build();
            JWEObject jweObject = new JWEObject(header, new Payload(payload));

            // Encrypt with the recipient's public key
            jweObject.encrypt(new RSAEncrypter((RSAPublicKey) pubKey));

            // Serialize to JWE compact form
            jweString = jweObject.serialize();
        } catch (Exception e) {
            throw e;
        }

        return jweString;
    }

    /**
     * Genera una coppia di chiavi RSA a 2048 bit.
     *
     * @return coppia di chiavi, null in caso di errore
     */
    public static final KeyPair generateRsaKeyPair() {
        // Uses the "SC" provider with a fresh SecureRandom. Any failure is printed and null
        // returned, which makes createCertificate throw a NullPointerException when it reads the
        // public key.
        KeyPairGenerator kpGen;
        try {
            kpGen = KeyPairGenerator.getInstance("RSA", "SC");
            kpGen.initialize(2048, new SecureRandom());
            KeyPair pair = kpGen.generateKeyPair();

            PrivateKey priv = pair.getPrivate();
            PublicKey pub = pair.getPublic();

            KeyPair keyPair = new KeyPair(pub, priv);

            return keyPair;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Genera un certificato autofirmato che contiene i byte forniti in un'estensione
     */
    public static final X509Certificate createCertificate(byte[] derKeyBytes, String certName) throws Exception {
        // Each call generates a new 2048-bit key pair that signs this one certificate and is then
        // dropped; only the extension carries the caller's data. The issuer and subject are both
        // CN=certName, and the serial is the current time in milliseconds.
        X509V3CertificateGenerator certGen = new X509V3CertificateGenerator();

        KeyPair keyPair = PaymentUtils.generateRsaKeyPair();
        Calendar now = Calendar.getInstance();
        Calendar future = Calendar.getInstance();
        future.add(Calendar.YEAR, 30);

        certGen.setSerialNumber(BigInteger.valueOf(System.currentTimeMillis()));
        certGen.setIssuerDN(new X500Principal("CN=" + certName));
        certGen.setNotBefore(now.getTime());
        certGen.setNotAfter(future.getTime());
        certGen.setSubjectDN(new X500Principal("CN=" + certName));
        certGen.setPublicKey(keyPair.getPublic());
        certGen.setSignatureAlgorithm("SHA256WithRSAEncryption");

        // The bytes are stored, non-critical, under the cRLNumber OID. getExtensionValue with the
        // same OID returns them inside a DER OCTET STRING header, which the SecureKeyStore getters
        // strip off.
        certGen.addExtension(Extension.cRLNumber.getId(), false, derKeyBytes);

        X509Certificate cert = certGen.generate(keyPair.getPrivate(), "SC");

        return cert;
    }

    /**
     * Parses a compact JWE, checks its header, decrypts it with the PKCS#8 DER private key and
     * returns only the data object of the JSON payload. A header missing cty, enc or alg, or a
     * payload without a data object, throws JSONException.
     */
    public static final JSONObject decryptJweToJson(String jwe, byte[] derPrivKey) throws Exception {
        JSONObject jsonObject = null;
        try {
            // create a JWE object from input string
            JWEObject jweObject = JWEObject.parse(jwe);

            // Create an RSA decrypter with the specified private key
            PrivateKey privKey = parsePrivateKey(derPrivKey);

            RSADecrypter decrypter = new RSADecrypter(privKey);

            String headerContent = jweObject.getHeader().toString();

            org.json.JSONObject headerJson = new org.json.JSONObject(headerContent);
            String cty = headerJson.getString("cty");
            String enc = headerJson.getString("enc");
            String alg = headerJson.getString("alg");

            // All three checks run before decryption. cty must equal "JWE", enc only needs to
            // contain "A256CBC" (so "A256CBC-HS512" passes), and alg must equal "RSA-OAEP-256".
            if (!"JWE".equals(cty)) {

                throw new Exception("JWT EXPIRED OR NOT VALID TIME!");
            }

            if (enc.indexOf("A256CBC") < 0) {
                throw new Exception("ENCRYPTION METHOD NOT VALID!");
            }

            if (!"RSA-OAEP-256".equals(alg)) {
                throw new Exception("ENCRYPTION ALGORITHM NOT VALID!");
            }

            jweObject.decrypt(decrypter);

            String payloadContent = jweObject.getPayload().toString();

            org.json.JSONObject payloadJson = new org.json.JSONObject(payloadContent);
            // Every other top-level claim in the payload, such as iss or exp, is dropped here.
            jsonObject = payloadJson.getJSONObject("data");
        } catch (Exception e) {
            throw e;
        }
        return jsonObject;
    }

    /**
     * Returns null after printing the stack trace when the provider or algorithm is unavailable or
     * data is null, since update throws on null and that is caught.
     */
    public static final byte[] sha256(byte[] data) {
        byte[] hashed = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256", "SC");
            digest.update(data);
            hashed = digest.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hashed;
    }

    /**
     * Raccoglie informazioni sul device in uso
     *
     * @return <code>DeviceInfo</code> informazioni sullo strumento in uso
     */
    public static final DeviceInfo collectDeviceInfo(Context context) {
        // The OS version and model fall back to empty strings through the finally blocks. An
        // unknown package leaves the app version unset instead of failing.
        DeviceInfo devInfo = new DeviceInfo();

        // imposta la piattaforma
        devInfo.setPlatform("Android");


        // raccogli informazioni su versione di Android
        String osVersion = "";
        try {
            osVersion = Build.VERSION.RELEASE; // e.g. myVersion := "1.6"
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            devInfo.setOsVersion(osVersion);
        }

        //add model device
        String deviceModel = "";
        try {
            deviceModel = Build.MODEL;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            devInfo.setModel(deviceModel);
        }

        try {
            devInfo.setAppVersion(PaymentUtils.getAppVersion(context));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The root check reads the build tags and probes file paths on every call; nothing is
        // cached.
        devInfo.setRooted(RootDetector.isRooted());

        return devInfo;
    }

    /**
     * Expects PKCS#8 DER bytes of an RSA key; other input throws InvalidKeySpecException.
     */
    public static final PrivateKey parsePrivateKey(byte[] privateKey)
            throws NoSuchAlgorithmException, InvalidKeySpecException, NoSuchProviderException {
        KeyFactory kf = KeyFactory.getInstance("RSA", "SC");
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(privateKey);
        return kf.generatePrivate(keySpec);
    }

    /**
     * Returns the 36-character textual UUID in the platform default charset (36 bytes), not the 16
     * raw UUID bytes.
     */
    public static final byte[] generateUuidBytes() {
        UUID uuid = UUID.randomUUID();
        String uuidString = uuid.toString();
        return uuidString.getBytes();
    }

    /**
     * Crea una nuova istanza di PaymentSession configurata con il numero di versione di libreria utilizzata
     * e impostata sul device in uso.
     *
     * @param context Contesto dell'Applicazione
     * @return PaymentSession oggetto con le informazioni sulla sessione
     */
    public static final PaymentSession createPaymentSession(Context context) {
        // Device info is gathered before the try, so its own failures are handled inside
        // collectDeviceInfo. A failure while building the session is printed and null is returned.
        DeviceInfo devInfo = collectDeviceInfo(context);
        PaymentSession session = null;
        try {
            session = new PaymentSession(devInfo);
            session.setLibVersion(M2PPayLibrary.libVersion);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return session;
    }

    /**
     * Recupera l'hash, in formato HEX, SHA-256 applicato sull'id fornito dall'installazione
     *
     * @return <code>String</code> con l'id in formato esadecimale, stringa vuota in caso di errore
     */
    public static String getHashedAndroidId() {
        // On success returns 64 lowercase hex characters. A null id, or a null hash from sha256,
        // throws inside the try and yields the empty string.
        String androidId = "";
        try {
            androidId = Settings.Secure.getString(
                    AppContextProvider.getInstance().getContext().getContentResolver(),
                    Settings.Secure.ANDROID_ID);

            return Hex.toHexString(PaymentUtils.sha256(androidId.getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Expects X.509 SubjectPublicKeyInfo DER bytes, the form that getServerPublicKey returns for
     * the stored server key.
     */
    public static final PublicKey parsePublicKey(byte[] publicKey)
            throws NoSuchProviderException, NoSuchAlgorithmException, InvalidKeySpecException {
        KeyFactory kf = KeyFactory.getInstance("RSA", "SC");
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicKey);
        return kf.generatePublic(keySpec);
    }

    /**
     * Verifica se è installata l'app che espone l'activity Masterpass
     */
    public static final boolean isMasterpassAvailable(Context context) {
        // Looks up one fixed package together with its activities and returns true only when one
        // activity has exactly the fixed class name. A package that is not installed, or one with
        // no activities, gives false.
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo("com.posteitaliane.spim", PackageManager.GET_ACTIVITIES);
            if (packageInfo != null) {
                ActivityInfo[] activities = packageInfo.activities;
                if (activities != null) {
                    for (ActivityInfo info : activities) {
                        String name = info.name;
                        if (name != null && name.equals("it.posteitaliane.df_masterpass.MasterpassActivity")) {
                            return true;
                        }
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * A device counts as rooted when its build tags contain "test-keys" or when any of the listed
     * su-related paths exists.
     */
    public static class RootDetector {

        public static boolean isTestBuild() {
            String tags = Build.TAGS;
            return tags != null && tags.contains("test-keys");
        }

        public static boolean hasSuBinary() {
            String[] paths = {
                    "/system/app/Superuser.apk",
                    "/sbin/su",
                    "/system/bin/su",
                    "/system/xbin/su",
                    "/data/local/xbin/su",
                    "/data/local/bin/su",
                    "/system/sd/xbin/su",
                    "/system/bin/failsafe/su",
                    "/data/local/su"
            };
            // The scan stops at the first path that exists.
            boolean result = false;
            for (String path : paths) {
                if ((new File(path)).exists()) {
                    result = true;
                    break;
                }
            }
            return result;
        }

        public static boolean isRooted() {
            return isTestBuild() || hasSuBinary();
        }
    }
}
