/*
 * Builds the createSubscription request for parking. The constructor attaches an empty body.
 * Callers set the lot, station, plate number, subscription code, two boolean options and the
 * payment details through setters that store values unchanged. Compared with the reservation
 * request, it adds subscriptionCode and useSpotReserved, has no sourceSystem, and sends the plate
 * under the key "plateNumber".
 */
package com.garsalio.mpay.library.network.message;

import com.google.gson.annotations.SerializedName;

import app.network.RestRequest;
import app.network.RequestPayload;

import java.util.List;

public class CreateEniParkingSubscriptionRequest extends RestRequest<CreateEniParkingSubscriptionRequest.RequestBody> {

    public CreateEniParkingSubscriptionRequest() {
        // Registered under the key "createSubscription" with the same false flag as the other
        // requests here.
        super("createSubscription", false);
        super.setBody(new RequestBody());
    }

    public static class RequestBody implements RequestPayload {

        /**
         * A boxed Integer, so it can be null and, with Gson's default settings, its key is then
         * left out.
         */
        @SerializedName("idSingleLot")
        private Integer idSingleLot;

        @SerializedName("stationId")
        private String stationId;

        /**
         * Sent under "plateNumber", while the reservation request uses "plateNum" for its plate
         * field.
         */
        @SerializedName("plateNumber")
        private String plateNumber;

        /**
         * A plain string with no check here. It is null in the JSON, or dropped under Gson's
         * defaults, when never set.
         */
        @SerializedName("subscriptionCode")
        private String subscriptionCode;

        /**
         * Both boolean options are primitives, so each is sent as false unless its setter is
         * called with true.
         */
        @SerializedName("useElectronicInvoice")
        private boolean useElectronicInvoice;

        @SerializedName("useSpotReserved")
        private boolean useSpotReserved;

        @SerializedName("billingMode")
        private String billingMode;

        @SerializedName("paymentMode")
        private String paymentMode;

        /**
         * An int, so it has no null state and is sent as 0 when never set.
         */
        @SerializedName("paymentMethodId")
        private int paymentMethodId;

        @SerializedName("paymentCryptogram")
        private String paymentCryptogram;

        /**
         * Stores the caller's list reference as given. It is null when no vouchers are passed.
         */
        @SerializedName("voucherList")
        private List<String> voucherList;

        public String getBillingMode() {
            return billingMode;
        }

        public Integer getIdSingleLot() {
            return idSingleLot;
        }

        public String getPaymentCryptogram() {
            return paymentCryptogram;
        }

        public int getPaymentMethodId() {
            return paymentMethodId;
        }

        public String getPaymentMode() {
            return paymentMode;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public String getStationId() {
            return stationId;
        }

        public String getSubscriptionCode() {
            return subscriptionCode;
        }

        public List<String> getVoucherList() {
            return voucherList;
        }

        public boolean isUseElectronicInvoice() {
            return useElectronicInvoice;
        }

        public boolean isUseSpotReserved() {
            return useSpotReserved;
        }

        public void setBillingMode(String billingMode) {
            this.billingMode = billingMode;
        }

        public void setIdSingleLot(Integer idSingleLot) {
            this.idSingleLot = idSingleLot;
        }

        public void setPaymentCryptogram(String paymentCryptogram) {
            this.paymentCryptogram = paymentCryptogram;
        }

        public void setPaymentMethodId(int paymentMethodId) {
            this.paymentMethodId = paymentMethodId;
        }

        public void setPaymentMode(String paymentMode) {
            this.paymentMode = paymentMode;
        }

        public void setPlateNumber(String plateNumber) {
            this.plateNumber = plateNumber;
        }

        public void setStationId(String stationId) {
            this.stationId = stationId;
        }

        public void setSubscriptionCode(String subscriptionCode) {
            this.subscriptionCode = subscriptionCode;
        }

        public void setUseElectronicInvoice(boolean useElectronicInvoice) {
            this.useElectronicInvoice = useElectronicInvoice;
        }

        public void setUseSpotReserved(boolean useSpotReserved) {
            this.useSpotReserved = useSpotReserved;
        }

        public void setVoucherList(List<String> voucherList) {
            this.voucherList = voucherList;
        }
    }

}
