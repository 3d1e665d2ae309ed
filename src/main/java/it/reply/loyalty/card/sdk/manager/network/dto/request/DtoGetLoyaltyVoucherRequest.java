/*
 * Serializable request holding a shopId and a list of voucher strings.
 */
package it.reply.loyalty.card.sdk.manager.network.dto.request;

import java.io.Serializable;
import java.util.List;

public class DtoGetLoyaltyVoucherRequest implements Serializable {
    private String shopId;
    /**
     * The setter keeps the caller's list object as is, so later changes to that list show here.
     * Java serialization also needs the list's own class to be Serializable.
     */
    private List<String> voucherList;

    public String getShopId() {
        return shopId;
    }

    public List<String> getVoucherList() {
        return voucherList;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setVoucherList(List<String> voucherList) {
        this.voucherList = voucherList;
    }
}
