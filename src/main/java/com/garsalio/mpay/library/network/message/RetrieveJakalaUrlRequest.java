/*
 * Builds the "retrieveJakalaUrl" call. The caller sets an initiative name on the body the
 * constructor attaches, and Gson sends it under initiativeName.
 */
package com.garsalio.mpay.library.network.message;

import com.google.gson.annotations.SerializedName;

import app.network.RequestPayload;
import app.network.RestRequest;

public class RetrieveJakalaUrlRequest extends RestRequest<RetrieveJakalaUrlRequest.RequestBody> {

    public RetrieveJakalaUrlRequest() {
        super("retrieveJakalaUrl", false);
        setBody(new RequestBody());
    }

    public static class RequestBody implements RequestPayload {

        @SerializedName("initiativeName")
        private String initiativeName;

        public String getInitiativeName() {
            return initiativeName;
        }

        /**
         * Returns the body itself so calls can be chained, unlike the void setters of the other
         * request bodies.
         */
        public RequestBody setInitiativeName(String initiativeName) {
            this.initiativeName = initiativeName;
            return this;
        }
    }
}
