package it.reply.loyalty.card.sdk.manager.security;

/**
 * AES cipher text together with the initialisation vector it was made with.
 */
public class EncryptedIVAndText {

    private final byte[] encrypted;
    private final byte[] iv;

    public EncryptedIVAndText(byte[] encrypted, byte[] iv) {
        this.encrypted = encrypted;
        this.iv = iv;
    }

    public byte[] getEncrypted() {
        return encrypted;
    }

    public byte[] getIv() {
        return iv;
    }
}
