/*
 * Builds the checkPromoCode request, which sends a promo code together with a fiscal code under
 * the keys "promoCode" and "fiscalCode". The constructor attaches an empty body, and callers fill
 * both fields through its setters. Neither value is checked here, so whatever text is given,
 * including null, goes into the body as is.
 */
package com.garsalio.mpay.library.network.message;

import com.google.gson.annotations.SerializedName;

import app.network.RestRequest;
import app.network.RequestPayload;

public class CheckPromoCodeRequest extends RestRequest<CheckPromoCodeRequest.RequestBody> {
  public CheckPromoCodeRequest() {
    super("checkPromoCode", false);
    super.setBody(new RequestBody());
  }

  public static class RequestBody implements RequestPayload {
    @SerializedName("fiscalCode")
    private String fiscalCode;
    @SerializedName("promoCode")
    private String promoCode;

    public String getFiscalCode() {
      return fiscalCode;
    }

    public String getPromoCode() {
      return promoCode;
    }

    public void setFiscalCode(String fiscalCode) {
      this.fiscalCode = fiscalCode;
    }

    public void setPromoCode(String promoCode) {
      this.promoCode = promoCode;
    }
  }
}
