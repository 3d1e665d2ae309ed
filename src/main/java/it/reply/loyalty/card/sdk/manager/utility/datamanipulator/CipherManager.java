/*
 * Turns digit strings into other digit strings by substituting each character through lookup
 * tables. A numeric password picks one of four tables by its remainder modulo 4. Encoding applies
 * that table and then m5; decoding applies rm5 and then the matching rm table. getUtente splits a
 * code into a four-character key and an inner part, then decodes the inner part with that key. Two
 * private instance helpers build keyed MAC strings over concatenated parameters.
 */
package it.reply.loyalty.card.sdk.manager.utility.datamanipulator;

import java.util.Hashtable;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.spongycastle.util.encoders.Base64;

public class CipherManager {

    public static final String UTF_8_ENCODING = "UTF-8";
    public static final String RSA_ALGORITHM = "RSA";
    public static final String AES_ALGORITHM = "AES";
    public static final String SHA256_ALGORITHM = "SHA-256";
    public static final String SHA256_WITH_RSA = "SHA256withRSA";
    public static final int AES_KEY_SIZE = 128;
    public static final int KEY_LENGTH = 2048;

    // Digit substitution tables: m* encode, rm* decode
    public static Hashtable<Character, Character> m1;
    public static Hashtable<Character, Character> m2;
    public static Hashtable<Character, Character> m3;
    public static Hashtable<Character, Character> m4;
    public static Hashtable<Character, Character> m5;

    public static Hashtable<Character, Character> rm1;
    public static Hashtable<Character, Character> rm2;
    public static Hashtable<Character, Character> rm3;
    public static Hashtable<Character, Character> rm4;
    public static Hashtable<Character, Character> rm5;

    static{

        // The tables are filled once when the class loads. The fields are public and not final, so
        // a change made anywhere affects every later encode and decode.
        m1 = new Hashtable<Character, Character>();
        m1.put('0', '3');
        m1.put('1', '5');
        m1.put('2', '6');
        m1.put('3', '8');
        m1.put('4', '7');
        m1.put('5', '0');
        m1.put('6', '1');
        m1.put('7', '9');
        m1.put('8', '2');
        m1.put('9', '4');

        m2 = new Hashtable<Character, Character>();
        m2.put('0', '4');
        m2.put('1', '9');
        m2.put('2', '8');
        m2.put('3', '1');
        m2.put('4', '5');
        m2.put('5', '3');
        m2.put('6', '2');
        m2.put('7', '0');
        m2.put('8', '6');
        m2.put('9', '7');

        m3 = new Hashtable<Character, Character>();
        m3.put('0', '2');
        m3.put('1', '3');
        m3.put('2', '5');
        m3.put('3', '7');
        m3.put('4', '6');
        m3.put('5', '9');
        m3.put('6', '0');
        m3.put('7', '1');
        m3.put('8', '4');
        m3.put('9', '8');

        m4 = new Hashtable<Character, Character>();
        m4.put('0', '9');
        m4.put('1', '7');
        m4.put('2', '4');
        m4.put('3', '5');
        m4.put('4', '8');
        m4.put('5', '2');
        m4.put('6', '3');
        m4.put('7', '6');
        m4.put('8', '1');
        m4.put('9', '0');

        // m5 is applied to every encoded value, after whichever of m1 to m4 the password selected.
        m5 = new Hashtable<Character, Character>();
        m5.put('0', '3');
        m5.put('1', '0');
        m5.put('2', '7');
        m5.put('3', '1');
        m5.put('4', '9');
        m5.put('5', '4');
        m5.put('6', '2');
        m5.put('7', '3');
        m5.put('8', '6');
        m5.put('9', '8');

        rm1 = new Hashtable<Character, Character>();
        rm1.put('3', '0');
        rm1.put('5', '1');
        rm1.put('6', '2');
        rm1.put('8', '3');
        rm1.put('7', '4');
        rm1.put('0', '5');
        rm1.put('1', '6');
        rm1.put('9', '7');
        rm1.put('2', '8');
        rm1.put('4', '9');

        rm2 = new Hashtable<Character, Character>();
        rm2.put('4', '0');
        rm2.put('9', '1');
        rm2.put('8', '2');
        rm2.put('1', '3');
        rm2.put('5', '4');
        rm2.put('3', '5');
        rm2.put('2', '6');
        rm2.put('0', '7');
        rm2.put('6', '8');
        rm2.put('7', '9');

        rm3 = new Hashtable<Character, Character>();
        rm3.put('2', '0');
        rm3.put('3', '1');
        rm3.put('5', '2');
        rm3.put('7', '3');
        rm3.put('6', '4');
        rm3.put('9', '5');
        rm3.put('0', '6');
        rm3.put('1', '7');
        rm3.put('4', '8');
        rm3.put('8', '9');

        rm4 = new Hashtable<Character, Character>();
        rm4.put('9', '0');
        rm4.put('7', '1');
        rm4.put('4', '2');
        rm4.put('5', '3');
        rm4.put('8', '4');
        rm4.put('2', '5');
        rm4.put('3', '6');
        rm4.put('6', '7');
        rm4.put('1', '8');
        rm4.put('0', '9');

        // rm5 runs first in every decode, before the table the password selects.
        rm5 = new Hashtable<Character, Character>();
        rm5.put('3', '0');
        rm5.put('0', '1');
        rm5.put('7', '2');
        rm5.put('1', '3');
        rm5.put('9', '4');
        rm5.put('4', '5');
        rm5.put('2', '6');
        rm5.put('3', '7');
        rm5.put('6', '8');
        rm5.put('8', '9');

    }



    /**
     * Substitutes each character by position, so the output has the same length as the input, and
     * an empty input returns an empty string. A character missing from the table (any non-digit)
     * looks up null, and unboxing it throws NullPointerException. For example, "012" through m1
     * gives "356".
     */
    public static String changeWithTable(String codice, Hashtable<Character, Character> table) throws Exception{
        char[] codiceChar = codice.toCharArray();
        char[] codiceCriptatoChar = new char[codiceChar.length];
        char ch;
        for (int i = 0; i< codiceChar.length; i++) {
            ch = codiceChar[i];
            codiceCriptatoChar[i] = table.get(ch);
        }

        return String.valueOf(codiceCriptatoChar);
    }

    /**
     * For password "1234": 1234 % 4 = 2, so tabella is 3, and rm5 then rm3 are applied. Java keeps
     * the sign of the remainder, so "-1" gives tabella 0, no case matches, and only rm5 is
     * applied. A password that is non-numeric or outside int range throws NumberFormatException.
     */
    public static String decodeCodice(String codice, String password)  throws Exception{

        int tabella = (Integer.parseInt(password) % 4) + 1;
        // Undoing m5 first reverses the order used by encodeCodice.
        String codiceDec0 = changeWithTable(codice, rm5);

        switch (tabella){

            case 1 :
                return changeWithTable(codiceDec0, rm1);
            case 2 :
                return changeWithTable(codiceDec0, rm2);
            case 3 :
                return changeWithTable(codiceDec0, rm3);
            case 4 :
                return changeWithTable(codiceDec0, rm4);
        }

        return codiceDec0;

    }




    /**
     * Uses the same table choice as decodeCodice. For example, password "5" gives 5 % 4 = 1, so
     * tabella is 2 and m2 is applied before m5. A negative password matches no case and leaves
     * encodedCodice empty, so the method returns an empty string.
     */
    public static String encodeCodice(String codice, String password)  throws Exception{

        int tabella = (Integer.parseInt(password) % 4) + 1;

        String encodedCodice = "";
        switch (tabella){

            case 1 :
                encodedCodice = changeWithTable(codice, m1);
                break;
            case 2 :
                encodedCodice = changeWithTable(codice, m2);
                break;
            case 3 :
                encodedCodice = changeWithTable(codice, m3);
                break;
            case 4 :
                encodedCodice = changeWithTable(codice, m4);
                break;
        }

        encodedCodice = changeWithTable(encodedCodice, m5);

        return encodedCodice;
    }

    /**
     * Joins the toString of each non-null parameter with no separator, so ("ab","c") and
     * ("a","bc") sign the same input. The key and the input are both encoded with the platform
     * default charset. The HMAC-SHA256 result is returned as 64 lowercase hex characters.
     */
    private String getSHA256SignatureHex(String pass, Object... params) throws Exception {
        final String HMAC_SHA256 = "HmacSHA256";

        StringBuilder sb = new StringBuilder();
        for (Object object : params) {
            if (object != null) {
                sb.append(object.toString());
            }
        }

        byte[] input = sb.toString().getBytes();
        byte[] key = pass.getBytes();

        SecretKeySpec skey = new SecretKeySpec(key, HMAC_SHA256);

        Mac mac = Mac.getInstance(HMAC_SHA256);
        mac.init(skey);
        byte[] rawHmac = mac.doFinal(input);

        sb = new StringBuilder();
        // Adding 0x100 forces three hex digits, and dropping the first keeps a leading zero. For
        // example, byte 0x0A gives 10 + 256 = 266, which becomes "10a" and then "0a".
        for (int i = 0; i < rawHmac.length; ++i)
            sb.append(Integer.toString((rawHmac[i] & 0xff) + 0x100, 16).substring(1));

        return new String(sb);
    }

    /**
     * Concatenates the parameters and takes the key bytes the same way as getSHA256SignatureHex,
     * but passes "MD5" as both the key algorithm and the Mac name, and returns the raw MAC as
     * Base64 text.
     */
    private String getSHAMD5Signature(String pass, Object... params) throws Exception {
        final String MD5 = "MD5";

        StringBuilder sb = new StringBuilder();
        for (Object object : params) {
            if (object != null) {
                sb.append(object.toString());
            }
        }

        byte[] input = sb.toString().getBytes();
        byte[] key = pass.getBytes();

        SecretKeySpec skey = new SecretKeySpec(key, MD5);

        Mac mac = Mac.getInstance(MD5);
        mac.init(skey);
        return new String(Base64.encode(mac.doFinal(input)));
    }

    /**
     * For "1290456734": key1 is "12" and key2 is "34", so the key is "1234". in_codice is
     * substring(3, 8), which is "04567", decoded with tabella 3.
     */
    public static String getUtente(String codice) throws Exception {

        String key1 = codice.substring(0,  2);
        String key2 = codice.substring(codice.length() - 2, codice.length());

        // The character at index 2 is not part of either the key or the decoded part. The input
        // must have at least five characters, or substring throws StringIndexOutOfBoundsException,
        // and the four key characters must be digits.
        String in_codice = codice.substring(3, codice.length() - 2);

        String key = key1 + key2;

        String decodedCodice = decodeCodice(in_codice, key);

        return decodedCodice;
    }
}
