/*
 * Builds the createElectricTransaction request. The constructor attaches an empty body, and
 * callers fill it through setters that store values unchanged. The fields are the source system,
 * billing and payment mode, payment method id, payment cryptogram, start-transaction data and
 * voucher strings. Fields and JSON keys match those of CreateElectricReservationRequest one for
 * one, so a change to one body needs the same change in the other to keep them alike.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.message.model.StartTransactionData;
import com.google.gson.annotations.SerializedName;

import app.network.RestRequest;
import app.network.RequestPayload;

import java.util.List;

public class CreateElectricTransactionRequest extends RestRequest<CreateElectricTransactionRequest.RequestBody> {

  public CreateElectricTransactionRequest() {
    super("createElectricTransaction", false);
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
     * Boxed, so it can be null. With Gson's default settings a null value drops the key from the
     * JSON, whereas an int field would always be written.
     */
    @SerializedName("paymentMethodId")
    private Integer paymentMethodId;

    @SerializedName("paymentCryptogram")
    private String paymentCryptogram;

    @SerializedName("startTransactionData")
    private StartTransactionData startTransactionData;

    /**
     * Holds the list reference the caller passed. It is null when no vouchers were set.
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
     * Unboxes the Integer field, so it throws NullPointerException if setPaymentMethodId was never
     * called or was given null.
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
