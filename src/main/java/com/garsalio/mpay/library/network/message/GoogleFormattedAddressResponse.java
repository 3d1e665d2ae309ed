/*
 * Holds a reply payload whose "results" key maps to a list of Result objects, read through a
 * getter only.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.Result;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GoogleFormattedAddressResponse extends GenericResponse<GoogleFormattedAddressResponse.ResponseBody> {

    public GoogleFormattedAddressResponse() {
    }

    // Response Body
    public static class ResponseBody extends ResponsePayload {

        @SerializedName("results")
        private List<Result> results;

        public ResponseBody() { }

        public List<Result> getResults() {
            // No setter exists, so the list comes only from deserialization and is null when
            // "results" is absent.
            return results;
        }
    }
}
