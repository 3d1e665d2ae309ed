/*
 * Computes a six-digit one-time code from a Base64 shared secret and an integer counter, keeping
 * no state between calls.
 */
package otp;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * HOTP (RFC 4226, HMAC-SHA1, six digits) with the moving factor as the counter.
 */
public class OtpGenerator {

    public String generate(String b64SecretKey, int movingFactor) throws GeneralSecurityException {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(Base64.decode(b64SecretKey, Base64.NO_WRAP), "HmacSHA1"));
        // The int counter is widened to the eight-byte big-endian block that is HMACed.
        byte[] h = mac.doFinal(ByteBuffer.allocate(8).putLong(movingFactor).array());
        // The low four bits of the last byte pick where four bytes are read. Masking their top bit
        // keeps the number non-negative.
        int offset = h[h.length - 1] & 0x0f;
        int binary = ((h[offset] & 0x7f) << 24) | ((h[offset + 1] & 0xff) << 16)
                | ((h[offset + 2] & 0xff) << 8) | (h[offset + 3] & 0xff);
        // %06d left-pads, so a remainder of 42 becomes "000042".
        return String.format("%06d", binary % 1_000_000);
    }
}
