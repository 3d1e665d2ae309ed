/*
 * Serializable holder of four strings for an HSM key: the key, its checksum, a public key and a
 * version. All are kept as text with no parsing or checks. DtoNewLoyaltyConfig nests one of these
 * beside its NFC and TOTP data.
 */
package it.reply.loyalty.card.sdk.manager.network.dto;

public class DtoHsmVoucher implements java.io.Serializable {

    private String hsmKey;
    private String hsmKeyChecksum;
    private String hsmKeyCsPubKey;
    private String hsmKeyVersion;

    public String getHsmKey() {
        return hsmKey;
    }

    public String getHsmKeyChecksum() {
        return hsmKeyChecksum;
    }

    public String getHsmKeyCsPubKey() {
        return hsmKeyCsPubKey;
    }

    public String getHsmKeyVersion() {
        return hsmKeyVersion;
    }

    public void setHsmKey(String hsmKey) {
        this.hsmKey = hsmKey;
    }

    public void setHsmKeyChecksum(String hsmKeyChecksum) {
        this.hsmKeyChecksum = hsmKeyChecksum;
    }

    public void setHsmKeyCsPubKey(String hsmKeyCsPubKey) {
        this.hsmKeyCsPubKey = hsmKeyCsPubKey;
    }

    public void setHsmKeyVersion(String hsmKeyVersion) {
        this.hsmKeyVersion = hsmKeyVersion;
    }
}
