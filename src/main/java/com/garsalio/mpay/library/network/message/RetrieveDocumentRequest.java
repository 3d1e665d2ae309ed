package com.garsalio.mpay.library.network.message;

import com.google.gson.annotations.SerializedName;

import app.network.RequestPayload;
import app.network.RestRequest;

/**
 * Asks for a document by its id.
 * Sent as "retrieveDocument" to the v3/UserJson servlet.
 */
public class RetrieveDocumentRequest extends RestRequest<RetrieveDocumentRequest.RequestBody> {

    public RetrieveDocumentRequest() {
        super("retrieveDocument", false);
        super.setBody(new RequestBody());
    }

    public static class RequestBody implements RequestPayload {

        @SerializedName("documentID")
        private String documentId;

        public void setDocumentId(String documentId) {
            this.documentId = documentId;
        }
    }
}
