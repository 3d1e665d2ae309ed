package com.garsalio.mpay.library.security;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import session.StringResources;

/**
 * Facade class for SecureStorageProvider and SecureCipher. Provides a simple
 * way to save and retrieve values, in most things failures are handled
 * internally.
 */
public final class SecureStorage {
    /**
     * Returns null when the key was never stored. Reads and writes both use the
     * "SecurePreferences" file in private mode (Context.MODE_PRIVATE).
     */
    private static String readStoredValue(@androidx.annotation.NonNull String key) {
        return SecureStorageProvider.contextRef.get().getSharedPreferences("SecurePreferences", Context.MODE_PRIVATE).getString(key, null);
    }

    /**
     * Save a value as it is into secure shared preferences
     * 
     * @see SecureStorage#readStoredValue(String)
     * 
     * @param key   Preference key
     * @param value Preference value
     */
    @SuppressLint("ApplySharedPref")
    private static void storeValue(@androidx.annotation.NonNull String key, @androidx.annotation.NonNull String value) {
        // commit() writes synchronously, so the value is on disk before putValue returns.
        SecureStorageProvider.contextRef.get().getSharedPreferences("SecurePreferences", Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    /**
     * Retrieve the value in secure shared preferences using the key and decrypt it
     * 
     * @see SecureStorage#storeValue(String, String)
     * 
     * @param key      Preference key
     * @param nullable Value returned when nothing can be decrypted
     * @return value
     */
    public static String getValue(@androidx.annotation.NonNull String key, String nullable) {
        // A null, empty or undecryptable stored value all yield the caller's fallback. Decryption
        // errors are absorbed here and never thrown.
        String cipherText = readStoredValue(key);
        try {
            if (!TextUtils.isEmpty(cipherText)) {
                return SecureCipher.decrypt(cipherText);
            }
        } catch (SecureStorageException e) {
            // Error during decryption, return the default value
            return nullable;
        }
        return nullable;
    }

    /**
     * Store value encrypted in secure shared preferences
     * 
     * @see SecureStorage#storeValue(String, String)
     * 
     * @param preferenceKey   Preference key
     * @param preferenceValue Preference value
     * @throws SecureStorageException SecureStorageException
     */
    public static void putValue(@androidx.annotation.NonNull String preferenceKey, @androidx.annotation.NonNull String preferenceValue)
            throws SecureStorageException {
        // The key is created lazily on the first write. Until then nothing is stored, so getValue
        // returns the fallback.
        if (!SecureCipher.isKeyAvailable()) {
            SecureCipher.generateKey();
        }
        String cipherText = SecureCipher.encrypt(preferenceValue);
        // A null or empty result counts as a crypto failure. Nothing is stored then, so any
        // earlier value for the key is kept.
        if (TextUtils.isEmpty(cipherText)) {
            throw new SecureStorageException(
                    SecureStorageProvider.contextRef.get().getString(StringResources.message_problem_encryption), null,
                    SecureStorageException.ExceptionType.CRYPTO_EXCEPTION);
        }
        storeValue(preferenceKey, cipherText);
    }

}
