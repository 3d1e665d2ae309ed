/*
 * Serializable holder for two pairs of strings, an encrypted pan value with its key and an
 * encrypted pin value with its key. Each field is read and written through a plain getter and
 * setter with no checks.
 */
package it.reply.loyalty.card.sdk.manager.network.dto;

import java.io.Serializable;

public class SecurityCryptogram implements Serializable {

    /**
     * These fields are protected, so subclasses can set them directly without the setters. All
     * four start null until set.
     */
    protected String panEncrypted;
    protected String panEncryptionKey;

    protected String pinEncrypted;
    protected String pinEncryptionKey;

    public String getPanEncrypted() {
        return panEncrypted;
    }

    public String getPanEncryptionKey() {
        return panEncryptionKey;
    }

    public String getPinEncrypted() {
        return pinEncrypted;
    }

    public String getPinEncryptionKey() {
        return pinEncryptionKey;
    }

    public void setPanEncrypted(String panEncrypted) {
        this.panEncrypted = panEncrypted;
    }

    public void setPanEncryptionKey(String panEncryptionKey) {
        this.panEncryptionKey = panEncryptionKey;
    }

    public void setPinEncrypted(String pinEncrypted) {
        this.pinEncrypted = pinEncrypted;
    }

    public void setPinEncryptionKey(String pinEncryptionKey) {
        this.pinEncryptionKey = pinEncryptionKey;
    }
}
