package it.reply.loyalty.card.sdk.manager.network.dto;

import java.io.Serializable;

/**
 * This class describes the payment cryptogram
 *
 */
public class PaymentCryptogram implements Serializable{

    /**
     * Key to encrypt the PIN
     */
    protected String pinEncryptionKey;

    /**
     * PIN encrypted
     */
    protected String pinEncrypted;

    /**
     *
     * PIN encrypted
     */
    public String getPinEncrypted() { return this.pinEncrypted; }

    /**
     *
     * PIN encryption key
     */

    public String getPinEncryptionKey() { return pinEncryptionKey; }

    /**
     *
     * @param pinEncrypted PIN encrypted
     */
    public void setPinEncrypted(String pinEncrypted){ this.pinEncrypted = pinEncrypted; }

    /**
     *
     * @param pinEncryptionKey PIN encryption key
     */
    public void setPinEncryptionKey(String pinEncryptionKey){ this.pinEncryptionKey = pinEncryptionKey; }

    /**
     * Prints both strings exactly as stored, the encrypted PIN first and the key second, with null
     * shown as null; nothing here encrypts or checks them.
     */
    @Override
    public String toString() {
        return "PaymentCryptogram{" +
                "pinEncrypted='" + pinEncrypted + '\'' +
                ", pinEncryptionKey='" + pinEncryptionKey + '\'' +
                '}';
    }
}
