/*
 * Reads the reply to confirming an electric transaction. Its only field is the number of PIN-check
 * attempts left.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.google.gson.annotations.SerializedName;

public class ConfirmElectricTransactionResponse extends GenericResponse<ConfirmElectricTransactionResponse.ResponseBody> {

  public static class ResponseBody extends ResponsePayload {

    /**
     * Arrives as a String, not a number, so parse it before comparing or counting with it. It is
     * null when the key is absent.
     */
    @SerializedName("checkPinAttemptsLeft")
    String checkPinAttemptsLeft;

    public String getCheckPinAttemptsLeft() {
      return checkPinAttemptsLeft;
    }

    public void setCheckPinAttemptsLeft(String checkPinAttemptsLeft) {
      this.checkPinAttemptsLeft = checkPinAttemptsLeft;
    }

  }

}
