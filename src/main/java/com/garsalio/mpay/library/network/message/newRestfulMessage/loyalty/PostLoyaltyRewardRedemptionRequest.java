/*
 * Builds the POST that redeems a loyalty reward. The URL is a fixed path after the session's
 * apiKey value. The body inherits OrderDetail's fields and adds the chosen customizations, a
 * street number and a voucher code. The constructor attaches an empty body, which callers fill
 * through its setters before the request is sent.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage.loyalty;

import com.garsalio.mpay.library.network.GenericPostRequest;
import com.garsalio.mpay.library.network.message.model.CustomizationItem;
import com.garsalio.mpay.library.network.message.model.OrderDetail;
import com.google.gson.annotations.SerializedName;

import app.session.SessionManager;

import app.network.RequestPayload;

import java.util.List;

public class PostLoyaltyRewardRedemptionRequest extends GenericPostRequest<PostLoyaltyRewardRedemptionRequest.RequestBody> {

    @Override
    public String getRequestUrl() {
        String apiKey = SessionManager.getInstance().apiKey;
        return apiKey + "crm/app/loyalty/v2024/reward/redemption";
    }

    public PostLoyaltyRewardRedemptionRequest() {
        super();
        setBody(new RequestBody());
    }

    /**
     * Extending OrderDetail puts the order fields and the three added keys into one JSON object.
     * The redemption reply uses the same base type.
     */
    public static class RequestBody extends OrderDetail implements RequestPayload {

        /**
         * The Java name differs from the JSON key; the key sent is customizations.
         */
        @SerializedName("customizations")
        private List<CustomizationItem> customizationsSelected;

        @SerializedName("street_number")
        private String streetNumber;

        /**
         * Stays null unless a caller sets it; nothing here checks its format.
         */
        @SerializedName("voucher_code")
        private String voucherCode;

        public RequestBody() {}

        public List<CustomizationItem> getCustomizationsSelected() {
            return customizationsSelected;
        }

        public String getStreetNumber() {
            return streetNumber;
        }

        public String getVoucherCode() {
            return voucherCode;
        }

        public void setCustomizationsSelected(List<CustomizationItem> customizationsSelected) {
            this.customizationsSelected = customizationsSelected;
        }

        public void setStreetNumber(String streetNumber) {
            this.streetNumber = streetNumber;
        }

        public void setVoucherCode(String voucherCode) {
            this.voucherCode = voucherCode;
        }
    }


}
