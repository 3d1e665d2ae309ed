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
     * Prints the encrypted PIN exactly as stored first and the key, masked, second, with null
     * shown as null; nothing here encrypts or checks them.
     */
    @Override
    public String toString() {
        return "PaymentCryptogram{" +
                "pinEncrypted='" + pinEncrypted + '\'' +
                ", pinEncryptionKey=" + (pinEncryptionKey == null ? "null" : "'***'") +
                '}';
    }
}
