/*
 * POST request that submits checkout data for an existing transaction identified by integer id.
 * The data covers the billing type, payment method and type, a payment cryptogram, cart products,
 * a timeslot and vouchers. The constructor creates an empty RequestBody for callers to fill
 * through its setters. The transient id only shapes the URL and must be set before getRequestUrl
 * runs, because the path is rebuilt from it on each call.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage.alt;

import com.garsalio.mpay.library.network.GenericPostRequest;
import com.garsalio.mpay.library.network.message.model.alt.AltCartProduct;
import com.google.gson.annotations.SerializedName;

import app.session.SessionManager;

import app.network.RequestPayload;

import java.util.List;

public class PostAltTransactionIdRequest extends GenericPostRequest<PostAltTransactionIdRequest.RequestBody> {

    /**
     * Transient, so it is never written into the JSON body; it defaults to 0, which gives
     * ".../transaction/0" if it is never set.
     */
    private transient int transactionId;

    public PostAltTransactionIdRequest() {
        super();
        super.setBody(new RequestBody());
    }

    @Override
    public String getRequestUrl() {
        String url = SessionManager.getInstance().baseUrl + "alt/app/transaction/{id}";
        // Example: id 15 turns the template into base URL + "alt/app/transaction/15"; the
        // substitution runs after the base URL is joined, so the whole string is scanned.
        url = url.replace("{id}", String.valueOf(getTransactionId()));
        return url;
    }

    /**
     * paymentCryptogram and voucherList have setters but no getters here; they still reach the
     * JSON because Gson reads fields directly rather than through accessors. The boxed
     * paymentMethod stays null when unset, instead of being sent as 0.
     */
    public static class RequestBody implements RequestPayload {

        @SerializedName("billing_transaction_type")
        private String billingTransactionType;

        @SerializedName("payment_cryptogram")
        private String paymentCryptogram;

        @SerializedName("payment_method")
        private Integer paymentMethod;

        @SerializedName("payment_method_type")
        private String paymentMethodType;

        @SerializedName("product_list")
        private List<AltCartProduct> productList;

        /**
         * The Java name timeSlotId maps to the JSON key "timeslot_id"; PostAltTransactionRequest
         * sends the same key from a field called timeSlot.
         */
        @SerializedName("timeslot_id")
        private String timeSlotId;

        @SerializedName("voucher_list")
        private List<String> voucherList;

        public String getBillingTransactionType() {
            return billingTransactionType;
        }

        public Integer getPaymentMethod() {
            return paymentMethod;
        }

        public String getPaymentMethodType() {
            return paymentMethodType;
        }

        public List<AltCartProduct> getProductList() {
            return productList;
        }

        public String getTimeSlotId() {
            return timeSlotId;
        }

        public void setBillingTransactionType(String billingTransactionType) {
            this.billingTransactionType = billingTransactionType;
        }

        public void setPaymentCryptogram(String paymentCryptogram) {
            this.paymentCryptogram = paymentCryptogram;
        }

        public void setPaymentMethod(Integer paymentMethod) {
            this.paymentMethod = paymentMethod;
        }

        public void setPaymentMethodType(String paymentMethodType) {
            this.paymentMethodType = paymentMethodType;
        }

        public void setProductList(List<AltCartProduct> productList) {
            this.productList = productList;
        }

        public void setTimeSlotId(String timeSlotId) {
            this.timeSlotId = timeSlotId;
        }

        public void setVoucherList(List<String> voucherList) {
            this.voucherList = voucherList;
        }
    }


    public int getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(int transactionId) {
        this.transactionId = transactionId;
    }
}
