/*
 * Holds the reply to the PoP approval call: an HTML page under the "html" key and the number of
 * PIN attempts left.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.google.gson.annotations.SerializedName;

public class ApprovePopTransactionResponse extends GenericResponse<ApprovePopTransactionResponse.ResonseBody> {

    public static class ResonseBody extends ResponsePayload {

        @SerializedName("html")
        private String psd2HtmlPage;

        /**
         * Starts at -1, so if the reply has no checkPinAttemptsLeft key and Gson builds the body
         * through its no-argument constructor, it reads -1 rather than zero attempts.
         */
        @SerializedName("checkPinAttemptsLeft")
        private int checkPinAttemptsLeft = -1;

        public int getCheckPinAttemptsLeft() {
            return checkPinAttemptsLeft;
        }

        public String getPsd2HtmlPage() {
            return psd2HtmlPage;
        }

        public void setCheckPinAttemptsLeft(int checkPinAttemptsLeft) {
            this.checkPinAttemptsLeft = checkPinAttemptsLeft;
        }

    }


}
