/*
 * Wallet payload holding three separate lists, one each of DtoVoucherBSD, DtoVoucher and
 * DtoVoucherPartner. Each list stays null until its setter is called, and no empty list is created
 * on demand, so callers check for null before iterating.
 */
package it.reply.loyalty.card.sdk.manager.network.dto.response;

import it.reply.loyalty.card.sdk.manager.network.dto.DtoVoucher;
import it.reply.loyalty.card.sdk.manager.network.dto.DtoVoucherBSD;
import it.reply.loyalty.card.sdk.manager.network.dto.DtoVoucherPartner;

import java.io.Serializable;
import java.util.List;

public class DtoGetInfoWalletResponse implements Serializable {
    private List<DtoVoucherBSD> walletBSD;

    private List<DtoVoucher> walletCoupon;

    private List<DtoVoucherPartner> walletPartner;

    public List<DtoVoucherBSD> getWalletBSD() {
        return walletBSD;
    }

    public List<DtoVoucher> getWalletCoupon() {
        return walletCoupon;
    }

    public List<DtoVoucherPartner> getWalletPartner() {
        return walletPartner;
    }

    /**
     * Stores the given list reference, so later changes to that list show through the getter.
     */
    public void setWalletBSD(List<DtoVoucherBSD> walletBSD) {
        this.walletBSD = walletBSD;
    }

    public void setWalletCoupon(List<DtoVoucher> walletCoupon) {
        this.walletCoupon = walletCoupon;
    }

    public void setWalletPartner(List<DtoVoucherPartner> walletPartner) {
        this.walletPartner = walletPartner;
    }

    @Override
    public String toString() {
        // Each list prints through its own toString, or as null when unset.
        return "DtoGetInfoWalletResponse{" +
                "walletBSD=" + walletBSD +
                ", walletCoupon=" + walletCoupon +
                ", walletPartner=" + walletPartner +
                '}';
    }
}
