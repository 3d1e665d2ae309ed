package it.evroza.xpay.Models.WebApi.Config;

import it.evroza.xpay.WebApi.Utils.ApiUtils;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Computes the gateway MAC of a request or response: its MAC parameters as name=value pairs in
 * priority order, then SHA-1 (hex) of that string followed by the secret key, or the MAC the
 * MacProvider returns for that string.
 */
public class MacConfig {

    private final String secretKey;
    private final MacProvider macProvider;

    public MacConfig(String secretKey) {
        this.secretKey = secretKey;
        this.macProvider = null;
    }

    public MacConfig(MacProvider macProvider) {
        this.secretKey = null;
        this.macProvider = macProvider;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getParametricMAC(Object apiObject) throws UnsupportedEncodingException {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = apiObject.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            Collections.addAll(fields, c.getDeclaredFields());
        }
        StringBuilder macString = new StringBuilder();
        for (MacPair pair : ApiUtils.getParametersByAPI(fields.toArray(new Field[0]), apiObject)) {
            macString.append(pair);
        }
        if (secretKey == null || secretKey.isEmpty()) {
            return macProvider == null ? null : macProvider.getMac(macString.toString());
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest((macString + secretKey).getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
