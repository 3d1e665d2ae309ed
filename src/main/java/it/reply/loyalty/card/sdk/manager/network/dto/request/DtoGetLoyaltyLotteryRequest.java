/*
 * A serializable request holding one shop id, null until set; toString prints it, or "null" when
 * unset.
 */
package it.reply.loyalty.card.sdk.manager.network.dto.request;

import java.io.Serializable;

public class DtoGetLoyaltyLotteryRequest implements Serializable {

    private String shopId;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    @Override
    public String toString() {
        return "DtoGetLoyaltyLotteryRequest{" +
                "shopId=" + shopId +
                '}';
    }
}
