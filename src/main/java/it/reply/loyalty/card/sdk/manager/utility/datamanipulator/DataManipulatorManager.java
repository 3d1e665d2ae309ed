/*
 * Produces time-based one-time codes and then mixes a user identifier into them. The current time
 * step is MACed with the seed using SHA1, SHA256 or SHA512, and the result is truncated to the
 * requested number of digits. offuscaTOTP encodes the zero-padded identifier with
 * CipherManager.encodeCodice, using the code as password, and interleaves the two strings. getOtp
 * and getPrefixCode read the even positions back out, and getPrefixCode decodes the remaining
 * characters with them.
 */
package it.reply.loyalty.card.sdk.manager.utility.datamanipulator;

import it.reply.loyalty.card.sdk.manager.utility.CustomLogger;

import java.lang.reflect.UndeclaredThrowableException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.security.GeneralSecurityException;
import java.sql.Timestamp;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.spongycastle.util.encoders.Hex;

public class DataManipulatorManager {

    private static String TAG = "DataManipulatorManager";

    /**
     * Indexed by digits, so the modulus is 10^digits. A digits value outside 0 to 9 throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final int [] DIGITS_POWER
            // 0 1  2   3    4     5      6       7        8         9    (number of digits)
            = {1,10,100,1000,10000,100000,1000000,10000000,100000000,1000000000 };

    private DataManipulatorManager() {
    }

    /**
     * The three public generators differ only in the Mac algorithm name passed on.
     */
    public static String generateCode(String seed, double intervallo, int digits, String userUuid) {
        return offuscaTOTP(generateTOTPTecnico(seed, intervallo, digits, "HmacSHA1"), userUuid);
    }

    public static String generateTOTP256(String seed, double intervallo, int digits, String userUuid) {
        return offuscaTOTP(generateTOTPTecnico(seed, intervallo, digits, "HmacSHA256"), userUuid);
    }

    public static String generateTOTP512(String seed, double intervallo, int digits, String userUuid) {
        return offuscaTOTP(generateTOTPTecnico(seed, intervallo, digits, "HmacSHA512"), userUuid);
    }

    private static String generateTOTPTecnico(final String seed, final double intervallo, int digits, final String crypto) {

        CustomLogger.d(TAG, "TOTPTecnico: intervallo = "+ intervallo + ", codeDigits = "+digits + ", crypto = "+crypto);

        Timestamp nowTimestamp = new Timestamp(System.currentTimeMillis());

        // Number of seconds rounded down to a multiple of the interval
        double T = nowTimestamp.getTime()/1000/intervallo;
        // Milliseconds are integer-divided by 1000 before dividing by intervallo. For 95000 ms and
        // intervallo 30: 95 / 30 = 3.166…, truncated to 3, times 30 gives 90, which is hex "5A",
        // padded to "000000000000005A".
        T = round(T,0);
        T = T * intervallo;
        String time = Long.toHexString((long)T).toUpperCase();

        // Ensure the T value is a byte array of size 8.
        while (time.length() < 16 ) {
            time = "0" + time;
        }
        while (time.length() < 16 ) {
            time = "0" + time;
        }
        // The 16 hex digits become an 8-byte big-endian counter.
        byte[] msg = hexStr2Bytes(time);

        // Hex-encoding and decoding the seed gives back its default-charset bytes. An empty seed
        // yields an empty key, which SecretKeySpec rejects with IllegalArgumentException.
        byte[] k = hexStr2Bytes(new String(Hex.encode(seed.getBytes())));
        byte[] hash = hmac_sha1(crypto, k, msg);

        // offset could be between 0 and 15.
        int offset = hash[hash.length - 1] & 0xf;

        // The dynamic binary code (DBC) is generated from the HMAC value with a simple procedure.
        int binCode = ((hash[offset] & 0x7f) << 24) //	mask [01111111]xxx  -->   0111 1111 0000 0000 0000 0000 0000 0000
                | ((hash[offset + 1] & 0xff) << 16) 	//	mask xxxx[1111xxxx]xxxx  -->   0000 0000 1111 1111 0000 0000 0000 0000
                | ((hash[offset + 2] & 0xff) << 8)     //	mask xxxxxxxx[1111xxxx]xxxx  -->   0000 0000 0000 0000 1111 1111 0000 0000
                | (hash[offset + 3] & 0xff);         //	mask xxxxxxxxxxxx[1111xxxx]  -->   0000 0000 0000 0000 0000 0000 1111 1111

        // Bit 31 is masked off, so binCode is never negative. With digits 6, a binCode of 1012345
        // gives otp 12345.
        int otp = binCode % DIGITS_POWER[digits];

        // Left-pads with zeros to exactly digits characters, so 12345 becomes "012345".
        String result = Integer.toString(otp);
        while (result.length() < digits) {
            result = "0" + result;
        }

        CustomLogger.d(TAG, "TOTPTecnico: code length = " + result.length());

        return result;
    }


    // Collects the first n characters found at even positions
    public static String getOtp(String codice, int n) throws Exception{

        // For "a1b2c3" and n = 2 the result is "ab". If n exceeds the number of even positions,
        // all of them are returned, and n ≤ 0 returns an empty string.
        String otp = "";
        int i = 0, p=0, o = 0;

        for (i = 0; i <codice.length(); i++){
            if ((o< n)&& (i==p)) {
                otp += codice.substring(i, i + 1);
                o++;
                p = p + 2;
            }
        }

        return otp;
    }

    /**
     * For "102938" and n = 2: positions 0 and 2 give the prefix "12", and the other characters
     * give "0938". Once n characters are taken, every later character goes into newCodice.
     */
    public static String getPrefixCode(String codice, int n) throws Exception{
        int i = 0, p=0, o = 0;
        String prefixCode = "";
        String newCodice = "";

        for (i = 0; i<codice.length(); i++ ) {
            if ((o < n) && (i == p)) {
                prefixCode += codice.substring(i, i + 1);
                o++;
                p = p + 2;
            }
            else		newCodice += codice.substring(i,i+1);

        }

        // The prefix serves as the numeric password, matching offuscaTOTP, which encodes with the
        // code.
        return CipherManager.decodeCodice(newCodice, prefixCode);
    }

    /**
     * The "10" prefix keeps leading zero bytes in BigInteger and adds one positive leading byte
     * that the loop drops. For "005A": "10005A" gives {0x10, 0x00, 0x5A}, which becomes {0x00,
     * 0x5A}. The hex input must have an even length for this to hold.
     */
    private static byte[] hexStr2Bytes(String hex){
        // Adding one byte to get the right conversion
        // values starting with "0" can be converted
        byte[] bArray = new BigInteger("10" + hex,16).toByteArray();

        // Copy all the REAL bytes, not the "first"
        byte[] ret = new byte[bArray.length - 1];
        for (int i = 0; i < ret.length; i++)
            ret[i] = bArray[i+1];
        return ret;
    }


    /**
     * Uses whichever algorithm name crypto holds. The checked GeneralSecurityException is wrapped
     * so callers need no throws clause.
     */
    private static byte[] hmac_sha1(String crypto, byte[] keyBytes, byte[] text){
        try	{
            Mac hmac;
            hmac = Mac.getInstance(crypto);
            SecretKeySpec macKey = new SecretKeySpec(keyBytes, "RAW");
            hmac.init(macKey);
            return hmac.doFinal(text);
        } catch (GeneralSecurityException gse)	{
            throw new UndeclaredThrowableException(gse);
        }
    }

    // Interleaves the otp digits with the encoded uuid digits
    public static String offuscaTOTP(String otp, String uuid) {

        // Pads the identifier to at least five characters, so "42" becomes "00042".
        while (uuid.length()< 5) {
            uuid = "0" + uuid;
        }

        // If encoding throws, for instance on a non-digit identifier, the exception is ignored and
        // the padded, unencoded uuid is used.
        try {
            uuid = CipherManager.encodeCodice(uuid, otp);
        } catch (Exception e) {
        }

        int i = 0;
        int j = 0;
        String totpString = "";
        // Appends one code character, while any remain, before each uuid character. Code "123"
        // with uuid "abcde" gives "1a2b3cde", and the loop ends when the uuid characters run out.
        while(j < uuid.length()){
            if(i<otp.length()){
                totpString += otp.substring(i, ++i);
            }
            totpString += uuid.substring(j, ++j);
        }

        return totpString;
    }

    /**
     * Goes through Double.toString to avoid binary artifacts. RoundingMode.DOWN truncates toward
     * zero, so 3.1666 becomes 3.0 and -2.7 becomes -2.0.
     */
    public static double round(double value, int places) {
        BigDecimal bd = new BigDecimal(Double.toString(value));
        bd = bd.setScale(places, RoundingMode.DOWN);
        return bd.doubleValue();
    }

}
