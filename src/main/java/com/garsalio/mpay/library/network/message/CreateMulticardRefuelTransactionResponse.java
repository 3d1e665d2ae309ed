/*
 * Reply to the Multicard refuel request, exposing only the number of PIN-check attempts left.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.google.gson.annotations.SerializedName;

public class CreateMulticardRefuelTransactionResponse extends GenericResponse<CreateMulticardRefuelTransactionResponse.ResonseBody> {

    public static class ResonseBody extends ResponsePayload {
        @SerializedName("checkPinAttemptsLeft")
        private int checkPinAttemptsLeft = -1;

        public int getCheckPinAttemptsLeft() {
            return checkPinAttemptsLeft;
        }

        public void setCheckPinAttemptsLeft(int checkPinAttemptsLeft) {
            this.checkPinAttemptsLeft = checkPinAttemptsLeft;
        }
    }
}
