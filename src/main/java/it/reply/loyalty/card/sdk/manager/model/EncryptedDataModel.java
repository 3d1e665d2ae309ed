/*
 * Pairs an encrypted payload string with the key string that goes with it. Both are plain mutable
 * fields with no checks, so either may be null.
 */
package it.reply.loyalty.card.sdk.manager.model;

public class EncryptedDataModel {

    private String encryptedData;
    private String encryptionKey;

    public String getEncryptedData() {
        return encryptedData;
    }

    public void setEncryptedData(String encryptedData) {
        this.encryptedData = encryptedData;
    }

    public String getEncryptionKey() {
        return encryptionKey;
    }

    public void setEncryptionKey(String encryptionKey) {
        this.encryptionKey = encryptionKey;
    }

    /**
     * Each value is wrapped in single quotes, and a null field prints as null inside them, so an
     * unset field reads the same as the text null.
     */
    @Override
    public String toString() {
        return "EncryptedDataModel{" +
            "encryptedData='" + encryptedData + '\'' +
            ", encryptionKey='" + encryptionKey + '\'' +
            '}';
    }
}
