/*
 * Serializable pair of strings, an encrypted pin value and its key. It has the same two fields and
 * accessors as the pin half of SecurityCryptogram, but no pan fields and no toString override.
 */
package it.reply.loyalty.card.sdk.manager.network.dto.request;

import java.io.Serializable;

public class DtoPinCryptogram implements Serializable {

    protected String pinEncrypted;
    protected String pinEncryptionKey;

    public String getPinEncrypted() {
        return pinEncrypted;
    }

    public String getPinEncryptionKey() {
        return pinEncryptionKey;
    }

    public void setPinEncrypted(String pinEncrypted) {
        this.pinEncrypted = pinEncrypted;
    }

    public void setPinEncryptionKey(String pinEncryptionKey) {
        this.pinEncryptionKey = pinEncryptionKey;
    }

}
