package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to createElectricTransaction: the new charge and, when the card needs it, the PSD2 page to show.
 */
public class CreateElectricTransactionResponse extends GenericResponse<CreateElectricTransactionResponse.ResonseBody> {

    public class ResonseBody extends ResponsePayload {

        @SerializedName("transactionID")
        private String transactionId;

        @SerializedName("psd2HtmlPage")
        private String psd2HtmlPage;

        public String getTransactionId() {
            return transactionId;
        }

        public String getPsd2HtmlPage() {
            return psd2HtmlPage;
        }
    }
}
