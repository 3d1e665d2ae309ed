/*
 * Request holding three strings: hsmKeyVersion, initVector and voucherEncrypted. It does not
 * implement Serializable and has no toString override.
 */
package it.reply.loyalty.card.sdk.manager.network.dto.request;

public class DtoInsertVoucherRequest {
    private String hsmKeyVersion;
    /**
     * initVector and voucherEncrypted are stored independently; nothing here checks that one is
     * set when the other is.
     */
    private String initVector;
    private String voucherEncrypted;

    public String getHsmKeyVersion() {
        return hsmKeyVersion;
    }

    public String getInitVector() {
        return initVector;
    }

    public String getVoucherEncrypted() {
        return voucherEncrypted;
    }

    public void setHsmKeyVersion(String hsmKeyVersion) {
        this.hsmKeyVersion = hsmKeyVersion;
    }

    public void setInitVector(String initVector) {
        this.initVector = initVector;
    }

    public void setVoucherEncrypted(String voucherEncrypted) {
        this.voucherEncrypted = voucherEncrypted;
    }
}
