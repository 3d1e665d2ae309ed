/*
 * Bundles three voucher lists for a wallet, one each of VoucherBSD, Voucher and VoucherPartner,
 * with plain accessors and a toString that renders JSON.
 */
package it.reply.loyalty.card.sdk.manager.task.model;

import com.google.gson.GsonBuilder;

import java.io.Serializable;
import java.util.List;

public class LoyaltyWalletVoucher implements Serializable {
    private List<VoucherBSD> walletBSD;
    private List<Voucher> walletCoupon ;
    private List<VoucherPartner> walletPartner;

    public List<VoucherBSD> getWalletBSD() {
        return walletBSD;
    }

    public List<Voucher> getWalletCoupon() {
        return walletCoupon;
    }

    public List<VoucherPartner> getWalletPartner() {
        return walletPartner;
    }

    public void setWalletBSD(List<VoucherBSD> walletBSD) {
        this.walletBSD = walletBSD;
    }

    public void setWalletCoupon(List<Voucher> walletCoupon) {
        this.walletCoupon = walletCoupon;
    }

    public void setWalletPartner(List<VoucherPartner> walletPartner) {
        this.walletPartner = walletPartner;
    }

    @Override
    public String toString() {
        // Builds a new Gson on each call and returns pretty-printed JSON of the three lists. With
        // Gson's default settings a null list is left out of the output rather than written as
        // null.
        return new GsonBuilder().setPrettyPrinting().create().toJson(this);
    }
}
