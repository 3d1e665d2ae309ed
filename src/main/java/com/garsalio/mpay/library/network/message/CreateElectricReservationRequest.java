/*
 * Builds the createElectricReservation request. The constructor attaches an empty body. Callers
 * then set the source system, billing and payment mode, payment method id, payment cryptogram,
 * start-transaction data and a list of voucher strings through setters that store each value as
 * given. The body has the same fields and JSON keys as the one in
 * CreateElectricTransactionRequest, so the two stay in step only if they are edited together.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.message.model.StartTransactionData;
import com.google.gson.annotations.SerializedName;

import app.network.RestRequest;
import app.network.RequestPayload;

import java.util.List;

public class CreateElectricReservationRequest extends RestRequest<CreateElectricReservationRequest.RequestBody> {

  public CreateElectricReservationRequest() {
    super("createElectricReservation", false);
    super.setBody(new RequestBody());
  }

  public static class RequestBody implements RequestPayload {

    @SerializedName("sourceSystem")
    private String sourceSystem;
    @SerializedName("billingMode")
    private String billingMode;
    @SerializedName("paymentMode")
    private String paymentMode;
    /**
     * Boxed so that it can stay null when no method is set. With Gson's default settings, a null
     * field is left out of the JSON instead of being sent as 0.
     */
    @SerializedName("paymentMethodId")
    private Integer paymentMethodId;
    @SerializedName("paymentCryptogram")
    private String paymentCryptogram;
    @SerializedName("startTransactionData")
    private StartTransactionData startTransactionData;
    /**
     * Holds the caller's list reference unchanged. It is null when no vouchers were set.
     */
    @SerializedName("voucherList")
    private List<String> voucherList;

    public String getBillingMode() {
      return billingMode;
    }

    public String getPaymentCryptogram() {
      return paymentCryptogram;
    }

    /**
     * Returns int while the field is an Integer. Call it only after setPaymentMethodId has stored
     * a non-null value, because unboxing null throws NullPointerException.
     */
    public int getPaymentMethodId() {
      return paymentMethodId;
    }

    public String getPaymentMode() {
      return paymentMode;
    }

    public String getSourceSystem() {
      return sourceSystem;
    }

    public StartTransactionData getStartTransactionData() {
      return startTransactionData;
    }

    public List<String> getVoucherList() {
      return voucherList;
    }

    public void setBillingMode(String billingMode) {
      this.billingMode = billingMode;
    }

    public void setPaymentCryptogram(String paymentCryptogram) {
      this.paymentCryptogram = paymentCryptogram;
    }

    public void setPaymentMethodId(Integer paymentMethodId) {
      this.paymentMethodId = paymentMethodId;
    }

    public void setPaymentMode(String paymentMode) {
      this.paymentMode = paymentMode;
    }

    public void setSourceSystem(String sourceSystem) {
      this.sourceSystem = sourceSystem;
    }

    public void setStartTransactionData(StartTransactionData startTransactionData) {
      this.startTransactionData = startTransactionData;
    }

    public void setVoucherList(List<String> voucherList) {
      this.voucherList = voucherList;
    }
  }
}
