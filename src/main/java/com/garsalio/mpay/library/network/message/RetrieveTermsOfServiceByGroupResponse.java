/*
 * Typed response for terms of service requested by group. GenericResponse carries ResonseBody,
 * which holds a list of TermsOfService items, an info text and a message text. The info getter
 * turns escaped line breaks into real ones before returning, while every other accessor passes its
 * field through unchanged.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.TermsOfService;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RetrieveTermsOfServiceByGroupResponse extends GenericResponse<RetrieveTermsOfServiceByGroupResponse.ResonseBody> {

    /* ============================================================================================
     * Body
     * ============================================================================================ */

    public class ResonseBody extends ResponsePayload {

        @SerializedName("termsOfServiceInfo")
        private String termsOfServiceInfo;

        @SerializedName("termsOfServiceList")
        private List<TermsOfService> termsOfServiceList;

        @SerializedName("termsOfServiceMessage")
        private String termsOfServiceMessage;

        /* ========================================================================================
         * Getter
         * ======================================================================================== */

        public String getTermsOfServiceInfo() {
            // Replaces each literal backslash followed by n with a newline character and writes
            // the result back into the field. For example, the four characters A, backslash, n, B
            // become the three characters A, newline, B. A second call finds no such pair and
            // returns the same text, and null is returned as null.
            if(termsOfServiceInfo!=null){
                termsOfServiceInfo = termsOfServiceInfo.replace("\\n", "\n");
            }
            return termsOfServiceInfo;
        }

        public List<TermsOfService> getTermsOfServiceList() {
            return termsOfServiceList;
        }

        public String getTermsOfServiceMessage() {
            return termsOfServiceMessage;
        }

        /* ========================================================================================
         * Setter
         * ======================================================================================== */

        public void setTermsOfServiceInfo(String termsOfServiceInfo) {
            // Stores the raw text; the conversion happens on the next getTermsOfServiceInfo call,
            // not here.
            this.termsOfServiceInfo = termsOfServiceInfo;
        }

        public void setTermsOfServiceList(List<TermsOfService> termsOfServiceList) {
            this.termsOfServiceList = termsOfServiceList;
        }

        public void setTermsOfServiceMessage(String termsOfServiceMessage) {
            this.termsOfServiceMessage = termsOfServiceMessage;
        }

    }

}
