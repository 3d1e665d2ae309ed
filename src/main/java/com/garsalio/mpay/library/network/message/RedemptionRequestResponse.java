/*
 * Maps the reply to the redemption call. Its body carries only the PIN check attempts left, read
 * from checkPinAttemptsLeft.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.google.gson.annotations.SerializedName;

public class RedemptionRequestResponse extends GenericResponse<RedemptionRequestResponse.ResonseBody> {

    public static class ResonseBody extends ResponsePayload {

        /**
         * Stays -1 when the reply lacks this key, which keeps an absent count apart from a real 0.
         */
        @SerializedName("checkPinAttemptsLeft")
        private int checkPinAttemptsLeft = -1;

        public int getCheckPinAttemptsLeft() { return checkPinAttemptsLeft; }

        public void setCheckPinAttemptsLeft(int checkPinAttemptsLeft) { this.checkPinAttemptsLeft = checkPinAttemptsLeft; }
    }
}
