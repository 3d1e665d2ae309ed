package com.garsalio.mpay.library.network.message;

import com.google.gson.annotations.SerializedName;

import app.network.RequestPayload;
import app.network.RestRequest;

/**
 * Lists the cities whose name starts with the search key.
 * Sent as "retrieveCities" to the v3/UserJson servlet.
 */
public class RetrieveCitiesRequest extends RestRequest<RetrieveCitiesRequest.RequestBody> {

    public RetrieveCitiesRequest() {
        super("retrieveCities", false);
        super.setBody(new RequestBody());
    }

    public static class RequestBody implements RequestPayload {

        @SerializedName("searchKey")
        private String searchKey;

        public void setSearchKey(String searchKey) {
            this.searchKey = searchKey;
        }
    }
}
