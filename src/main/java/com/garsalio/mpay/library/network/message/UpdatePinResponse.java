/*
 * Response of updatePin that reports how many PIN attempts are left.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.google.gson.annotations.SerializedName;

public class UpdatePinResponse extends GenericResponse<UpdatePinResponse.ResonseBody> {
    public static class ResonseBody extends ResponsePayload {
        /**
         * Starts at -1 and keeps that value when the reply has no such key, because Gson builds
         * this static class through its no-argument constructor.
         */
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
