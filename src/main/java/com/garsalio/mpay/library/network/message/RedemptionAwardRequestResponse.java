/*
 * Maps the reply to the award redemption call. Its body holds only the number of PIN check
 * attempts left, which Gson reads from the key checkPinAttemptsLeft.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.google.gson.annotations.SerializedName;

public class RedemptionAwardRequestResponse extends GenericResponse<RedemptionAwardRequestResponse.ResonseBody> {

    public static class ResonseBody extends ResponsePayload {

        /**
         * Starts at -1 and stays there when the reply omits the key, so callers can tell a missing
         * count from a real 0.
         */
        @SerializedName("checkPinAttemptsLeft")
        private int checkPinAttemptsLeft = -1;

        public int getCheckPinAttemptsLeft() { return checkPinAttemptsLeft; }

        public void setCheckPinAttemptsLeft(int checkPinAttemptsLeft) { this.checkPinAttemptsLeft = checkPinAttemptsLeft; }
    }
}
