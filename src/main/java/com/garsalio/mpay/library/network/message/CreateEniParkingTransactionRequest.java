/*
 * Builds the JSON body for the "createTransaction" operation. The constructor passes that
 * operation name and false to RestRequest and attaches an empty RequestBody, which the setters
 * then fill. Gson writes each field under the key in its @SerializedName, so renaming a Java field
 * keeps the wire format, while editing an annotation changes it. No field is validated or tied to
 * another, and every value is sent as it was set.
 */
package com.garsalio.mpay.library.network.message;

import com.google.gson.annotations.SerializedName;

import app.network.RestRequest;
import app.network.RequestPayload;

import java.util.List;

public class CreateEniParkingTransactionRequest extends RestRequest<CreateEniParkingTransactionRequest.RequestBody> {

    /**
     * The body is created here, so a new request starts with null strings, a null lot id and list,
     * method id 0, coordinates 0.0 and the invoice flag false.
     */
    public CreateEniParkingTransactionRequest() {
        super("createTransaction", false);
        super.setBody(new RequestBody());
    }

    public static class RequestBody implements RequestPayload {
        @SerializedName("billingMode")
        private String billingMode;
        /**
         * This is a boxed Integer, so unlike the int paymentMethodId it stays null when it is
         * never set.
         */
        @SerializedName("idSingleLot")
        private Integer idSingleLot;
        @SerializedName("paymentCryptogram")
        private String paymentCryptogram;
        @SerializedName("paymentMethodId")
        private int paymentMethodId;
        @SerializedName("paymentMode")
        private String paymentMode;
        @SerializedName("plateNum")
        private String plateNum;
        @SerializedName("sourceSystem")
        private String sourceSystem;
        @SerializedName("stationId")
        private String stationId;
        @SerializedName("useElectronicInvoice")
        private boolean useElectronicInvoice;
        /**
         * Both coordinates are primitive doubles that default to 0.0, so an unset position cannot
         * be told apart from a real 0.0 latitude or longitude.
         */
        @SerializedName("userPositionLatitude")
        private double userPositionLatitude;
        @SerializedName("userPositionLongitude")
        private double userPositionLongitude;
        /**
         * The setter stores the caller's list reference itself, not a copy, so later changes to
         * that list show up in this body.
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

        public String getPlateNum() {
            return plateNum;
        }

        public String getSourceSystem() {
            return sourceSystem;
        }

        public String getStationId() {
            return stationId;
        }

        public double getUserPositionLatitude() {
            return userPositionLatitude;
        }

        public double getUserPositionLongitude() {
            return userPositionLongitude;
        }

        public List<String> getVoucherList() {
            return voucherList;
        }

        public boolean isUseElectronicInvoice() {
            return useElectronicInvoice;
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

        public void setPlateNum(String plateNum) {
            this.plateNum = plateNum;
        }

        public void setSourceSystem(String sourceSystem) {
            this.sourceSystem = sourceSystem;
        }

        public void setStationId(String stationId) {
            this.stationId = stationId;
        }

        public void setUseElectronicInvoice(boolean useElectronicInvoice) {
            this.useElectronicInvoice = useElectronicInvoice;
        }

        public void setUserPositionLatitude(double userPositionLatitude) {
            this.userPositionLatitude = userPositionLatitude;
        }

        public void setUserPositionLongitude(double userPositionLongitude) {
            this.userPositionLongitude = userPositionLongitude;
        }

        public void setVoucherList(List<String> voucherList) {
            this.voucherList = voucherList;
        }
    }
}
