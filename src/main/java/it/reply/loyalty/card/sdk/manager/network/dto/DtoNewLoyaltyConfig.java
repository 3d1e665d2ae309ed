/*
 * Groups three nested parts of a loyalty configuration: an HSM voucher, NFC data and TOTP data.
 * Each part is null until set, so readers must check before reaching into it.
 */
package it.reply.loyalty.card.sdk.manager.network.dto;

import java.io.Serializable;

public class DtoNewLoyaltyConfig implements Serializable {

    private DtoHsmVoucher hsmVoucher;
    private DtoNfcData nfcData;
    private DtoTotpData totpData;

    public DtoHsmVoucher getHsmVoucher() {
        return hsmVoucher;
    }

    public DtoNfcData getNfcData() {
        return nfcData;
    }

    public DtoTotpData getTotpData() {
        return totpData;
    }

    public void setHsmVoucher(DtoHsmVoucher hsmVoucher) {
        this.hsmVoucher = hsmVoucher;
    }

    public void setNfcData(DtoNfcData nfcData) {
        this.nfcData = nfcData;
    }

    public void setTotpData(DtoTotpData totpData) {
        this.totpData = totpData;
    }
}
