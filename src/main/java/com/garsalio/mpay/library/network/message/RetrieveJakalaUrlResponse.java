/*
 * Maps the RetrieveJakalaUrl reply. Its body holds a single string that Gson reads from the key
 * urlRedirect.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.google.gson.annotations.SerializedName;

public class RetrieveJakalaUrlResponse extends GenericResponse<RetrieveJakalaUrlResponse.ResponseBody> {

    public class ResponseBody extends ResponsePayload {

        @SerializedName("urlRedirect")
        private String urlRedirect;

        public String getUrlRedirect() {
            return urlRedirect;
        }

        /**
         * Returns this body so setter calls can be chained. The field is null when the reply lacks
         * urlRedirect.
         */
        public ResponseBody setUrlRedirect(String urlRedirect) {
            this.urlRedirect = urlRedirect;
            return this;
        }
    }
}
