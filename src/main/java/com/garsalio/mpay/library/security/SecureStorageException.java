/*
 * Checked exception that carries, along with its message and cause, an ExceptionType fixed at
 * construction and exposed through the final type field.
 */
package com.garsalio.mpay.library.security;

public class SecureStorageException extends Exception {
    public enum ExceptionType {
        KEYSTORE_EXCEPTION,
        CRYPTO_EXCEPTION,
        KEYSTORE_NOT_SUPPORTED_EXCEPTION,
        INTERNAL_LIBRARY_EXCEPTION
    }

    public final ExceptionType type;

    public SecureStorageException(String detailMessage, Throwable throwable, ExceptionType exceptionType) {
        super(detailMessage, throwable);
        this.type = exceptionType;
    }
}
