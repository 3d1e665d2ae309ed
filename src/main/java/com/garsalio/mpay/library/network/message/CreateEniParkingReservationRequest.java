/*
 * Builds a parking reservation request that the constructor registers under the key
 * "createReservation". Its body names the lot and station and the plate number. It also holds the
 * payment details (source system, billing and payment mode, method id, cryptogram, vouchers) and
 * an electronic-invoice flag. Callers fill it through setters that store values unchanged.
 */
package com.garsalio.mpay.library.network.message;

import com.google.gson.annotations.SerializedName;

import app.network.RestRequest;
import app.network.RequestPayload;

import java.util.List;

public class CreateEniParkingReservationRequest extends RestRequest<CreateEniParkingReservationRequest.RequestBody> {

  public CreateEniParkingReservationRequest(){
    // The key passed here is "createReservation", not a name built from the class, so search for
    // that string when tracing this call.
    super("createReservation", false);
    super.setBody(new RequestBody());
  }

  public static class RequestBody implements RequestPayload {
    /**
     * Boxed, so it can be left null and, with Gson's default settings, omitted from the JSON.
     */
    @SerializedName("idSingleLot")
    private Integer idSingleLot;

    @SerializedName("stationId")
    private String stationId;

    /**
     * The JSON key is "plateNum". The subscription request spells its plate key "plateNumber", so
     * take care when copying code between the two.
     */
    @SerializedName("plateNum")
    private String plateNum;

    @SerializedName("sourceSystem")
    private String sourceSystem;

    @SerializedName("billingMode")
    private String billingMode;

    @SerializedName("paymentMode")
    private String paymentMode;

    /**
     * A primitive here, unlike in the electric requests, so it is always sent and reads 0 when
     * never set. The getter and setter both use int.
     */
    @SerializedName("paymentMethodId")
    private int paymentMethodId;

    @SerializedName("paymentCryptogram")
    private String paymentCryptogram;

    /**
     * Holds the caller's list as given. It is null when no vouchers are passed.
     */
    @SerializedName("voucherList")
    private List<String> voucherList;

    /**
     * Starts as false, and as a primitive it is written to the JSON even when the caller never
     * sets it.
     */
    @SerializedName("useElectronicInvoice")
    private boolean useElectronicInvoice;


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

    public void setVoucherList(List<String> voucherList) {
      this.voucherList = voucherList;
    }
  }
}
