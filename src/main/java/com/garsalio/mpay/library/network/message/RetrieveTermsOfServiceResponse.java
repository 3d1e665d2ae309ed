/*
 * Typed response for the terms of service call. GenericResponse carries ResonseBody, which holds
 * the TermsOfService list, a message, a label for mandatory terms and two info texts. Both info
 * getters rewrite escaped line breaks into real newlines in place before returning, and the
 * remaining accessors pass fields through unchanged. The body holds every field of the by-group
 * response body, plus the label and the second info text.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.TermsOfService;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RetrieveTermsOfServiceResponse extends GenericResponse<RetrieveTermsOfServiceResponse.ResonseBody> {

    /* ============================================================================================
     * Body
     * ============================================================================================ */

    public class ResonseBody extends ResponsePayload {

        @SerializedName("mandatoryTermsLabel")
        private String mandatoryTermsLabel;

        @SerializedName("termsOfServiceInfo")
        private String termsOfServiceInfo;

        /**
         * Second info text, read from its own key and converted the same way as
         * termsOfServiceInfo.
         */
        @SerializedName("termsOfServiceInfoEniLive")
        private String termsOfServiceInfoEniLive;

        @SerializedName("termsOfServiceList")
        private List<TermsOfService> termsOfServiceList;

        @SerializedName("termsOfServiceMessage")
        private String termsOfServiceMessage;

        /* ========================================================================================
         * Getter
         * ======================================================================================== */

        public String getMandatoryTermsLabel() {
            return mandatoryTermsLabel;
        }


        public String getTermsOfServiceInfo() {
            // Each literal backslash-n pair becomes a newline, and the field keeps the converted
            // text. Repeated calls still run replace but return the same text. The null check
            // keeps replace from being called on null, so null is returned as null.
            if(termsOfServiceInfo!=null){
                termsOfServiceInfo = termsOfServiceInfo.replace("\\n", "\n");
            }
            return termsOfServiceInfo;
        }

        public String getTermsOfServiceInfoEniLive() {
            // Same in-place conversion as the other info getter. For example, text holding two
            // escaped breaks comes back with two newline characters and two fewer characters in
            // total.
            if(termsOfServiceInfoEniLive!=null){
                termsOfServiceInfoEniLive = termsOfServiceInfoEniLive.replace("\\n", "\n");
            }
            return termsOfServiceInfoEniLive;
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

        public void setMandatoryTermsLabel(String mandatoryTermsLabel) {
            this.mandatoryTermsLabel = mandatoryTermsLabel;
        }

        /**
         * Setters store raw text, so a value set here is converted only on the next matching
         * getter call.
         */
        public void setTermsOfServiceInfo(String termsOfServiceInfo) {
            this.termsOfServiceInfo = termsOfServiceInfo;
        }

        public void setTermsOfServiceInfoEniLive(String termsOfServiceInfoEniLive) {
            this.termsOfServiceInfoEniLive = termsOfServiceInfoEniLive;
        }

        public void setTermsOfServiceList(List<TermsOfService> termsOfServiceList) {
            this.termsOfServiceList = termsOfServiceList;
        }

        public void setTermsOfServiceMessage(String termsOfServiceMessage) {
            this.termsOfServiceMessage = termsOfServiceMessage;
        }

    }

}
