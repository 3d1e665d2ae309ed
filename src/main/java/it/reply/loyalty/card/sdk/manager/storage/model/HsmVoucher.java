/*
 * Holds four hsm key strings: the key, its checksum, its CsPubKey and its version. These are plain
 * getters and setters. The class has no @SerializedName annotations, so Gson maps each field by
 * its Java field name.
 */
package it.reply.loyalty.card.sdk.manager.storage.model;

public class HsmVoucher {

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
